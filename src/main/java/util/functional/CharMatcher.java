package util.functional;

/**
 * A {@link Predicate} which considers a {@code char} value as a match.
 *
 */
public abstract class CharMatcher implements Predicate {

    /** Determines a true or false value for the given character. */
    public abstract boolean matches(char c);

    /**
     * Unboxing the cast argument throws ClassCastException for a non-Character input and
     * NullPointerException for null.
     */
    @Override public final boolean apply(Object e) {
        return matches((Character) e);
    }
}
