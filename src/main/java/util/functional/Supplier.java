package util.functional;

/**
 * An interface that can provide a value independent of any arguments.
 */
public interface Supplier {
    /**
     * Takes no arguments. The memoizing implementations return the first result on every call.
     */
    Object get();
}
