/*
 * Presents a slice of an int array, from start up to but not including end, as a fixed-size List
 * of Integer without copying it. Reads box the elements, set writes straight into the backing
 * array, and subList returns another view over the same array. Search results are offset by start,
 * so callers see positions counted from 0.
 */
package app.assessment.ui;

import app.util.MathUtils;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class IntArrayView extends AbstractList implements RandomAccess, Serializable {
    public final int[] array;
    public final int end;
    public final int start;

    /**
     * Size is end minus start, so callers must keep start no greater than end and both within the
     * array.
     */
    public IntArrayView(int[] array, int start, int end) {
        this.array = array;
        this.start = start;
        this.end = end;
    }

    public final boolean contains(Object element) {
        return element instanceof Integer ? indexOf(element) != -1 : false;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof IntArrayView) {
            IntArrayView view = (IntArrayView) obj;
            int size = size();
            if (view.size() != size) {
                return false;
            }
            for (int i = 0; i < size; i = i + 1 | 0) {
                if (this.array[this.start + i] != view.array[view.start + i]) {
                    return false;
                }
            }
            return true;
        }
        // Any other object goes to AbstractList.equals, which compares element by element with any
        // List.
        return super.equals(obj);
    }

    public final Object get(int i) {
        MathUtils.checkElementIndex(i, size());
        return Integer.valueOf(this.array[this.start + i]);
    }

    public final int hashCode() {
        int i = 1;
        for (int i2 = this.start; i2 < this.end; i2 = i2 + 1 | 0) {
            // Follows the List.hashCode rule, since an Integer hashes to its own value, so a view
            // and an equal list of Integers give the same hash.
            i = (i * 31) + this.array[i2];
        }
        return i;
    }

    public final int indexOf(Object element) {
       	 if (!(element instanceof Integer)) {
             return -1;
         }
         int index = -1;
         for (int i = this.start; i < this.end; i = i + 1 | 0) {
             if (this.array[i] == ((Number) element).intValue()) {
                 index = i;
                 break;
             }
         }
         int i2 = index;
         if (i2 >= 0) {
             // Converts the array position back to a view position: with array {4, 7, 9, 7}, start
             // 1 and end 4, indexOf(7) finds array index 1 and returns 0.
             return i2 - this.start;
         }
         return -1;
    }

    public final boolean isEmpty() {
        return false;
    }

    public final int lastIndexOf(Object element) {
        if (element instanceof Integer) {
            int index = -1;
            int i = this.end;
            while (true) {
                i = (i - 1) | 0;
                if (i < this.start) {
                    i = -1;
                    break;
                } else if (this.array[i] == ((Number) element).intValue()) {
                    break;
                }
            }
            int i2 = i;
            if (i2 >= 0) {
                // Scanning down from end minus 1, lastIndexOf(7) in the same example stops at
                // array index 3 and returns 2.
                index = i2 - this.start;
            }
            return index;
        }
        return -1;
    }

    public final Object set(int i, Object obj) {
        // A non-Integer argument throws ClassCastException, and null throws NullPointerException
        // when it is unboxed for the store.
        Integer value = (Integer) obj;
        MathUtils.checkElementIndex(i, size());
        int i2 = this.array[this.start + i];
        this.array[this.start + i] = value;
        return Integer.valueOf(i2);
    }

    public final int size() {
        return this.end - this.start;
    }

    public final List subList(int i, int i2) {
        MathUtils.checkPositionIndexes(i, i2, size());
        if (i == i2) {
            // An empty range returns the shared immutable empty list instead of a view.
            return Collections.EMPTY_LIST;
        }
        return new IntArrayView(this.array, this.start + i, this.start + i2);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder(size() * 5);

        sb.append('[');
        int[] array = this.array;
        int i = this.start;
        sb.append(array[i]);
        while (true) {
        	i = i + 1 | 0;
       		if (i < this.end) {
           		sb.append(", ");
             	sb.append(array[i]);
       		} else {
       			break;
       		}
        }
        sb.append(']');

        return sb.toString();
    }
}
