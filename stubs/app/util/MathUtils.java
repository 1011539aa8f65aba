// Stands in for app.util.MathUtils, the index checks (Guava's Preconditions) that the int-array views call: each throws
// IndexOutOfBoundsException when the index or range lies outside a list of the given size.
package app.util;

public final class MathUtils {
    private MathUtils() {}

    /** An element index: 0 <= index < size. */
    public static int checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be in [0, " + size + ")");
        }
        return index;
    }

    /** A range of positions: 0 <= start <= end <= size. */
    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException("range [" + start + ", " + end + ") must lie in [0, " + size + "]");
        }
    }
}
