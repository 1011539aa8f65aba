package app.util;

public abstract class IntMath {

    /**
     * Returns {@code n - 1}; a value of zero is rejected with a NullPointerException.
     */
    public static int decrement(int n) {
        // Only zero is refused; Integer.MIN_VALUE - 1 wraps to Integer.MAX_VALUE.
        if (n == 0) {
            throw null;
        }
        return n - 1;
    }
}
