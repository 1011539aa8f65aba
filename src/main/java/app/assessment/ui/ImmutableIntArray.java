/*
 * Wraps an int array whose length is fixed at construction and gives it value semantics: equals
 * compares the length and then each element in order, hashCode folds the elements with the
 * multiplier 31, and toString prints them in brackets.
 */
package app.assessment.ui;

import app.util.MathUtils;

import java.io.Serializable;

public final class ImmutableIntArray implements Serializable {
    public static final int ZERO = 0;

    static {
        new ImmutableIntArray(new int[0]);
    }

    public final int[] array;
    public final int length;

    /**
     * Keeps a reference to the given array rather than a copy, so the caller shares it; a null
     * array throws NullPointerException when its length is read.
     */
    public ImmutableIntArray(int[] array) {
        this.length = array.length;
        this.array = array;
    }

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        int length = this.length;
        if (o instanceof ImmutableIntArray) {
            ImmutableIntArray first = (ImmutableIntArray) o;
            if (first.length == length) {
                for (int index = 0; index < length; ++index) {
                    MathUtils.checkElementIndex(index, length);
                    int value = this.array[index];
                    MathUtils.checkElementIndex(index, first.length);

                    if (value != first.array[index]) {
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        int length = this.length;
        int hash = 1;
        for (int index = 0; index < length; ++index) {
            // Uses the same formula as java.util.Arrays.hashCode for int arrays: for {1, 2}, hash
            // goes from 1 to 32 to 994.
            hash = hash * 31 + this.array[index];
        }
        return hash;
    }

    public final String toString() {
        int length = this.length;
        if (length == 0) {
            return "[]";
        }
        StringBuilder sb = new StringBuilder(length * 5);
        sb.append('[');

        int[] array = this.array;
        sb.append(array[0]);

        for (int i = 1; i < length; i++) {
        	sb.append(", ");
            sb.append(array[i]);
       	}
        sb.append(']');
        return sb.toString();
    }
}
