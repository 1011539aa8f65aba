package util.functional;

/**
 * A simple interface representing a predicate (boolean-valued function) of one
 * argument.
 */
public interface Predicate {
    /**
     * Returns whether input satisfies the predicate. CharMatcher casts input to Character.
     */
    boolean apply(Object input);
}
