// Stands in for foundation's internal IntervalList.Interval (R8's z.i_2), which has no public form; only the library
// creates it, so nothing in the app reaches these members: a is the interval's start index, c its content. List is
// the interval list that the item providers read (f = the interval holding an index).
package z;

import java.util.ArrayList;

public final class i_2 {
    public final int a;
    public final int b;
    public final Object c;

    public i_2(int start, int size, Object content) {
        this.a = start;
        this.b = size;
        this.c = content;
    }

    public static final class List {
        public final ArrayList<i_2> intervals = new ArrayList<>();

        public i_2 f(int index) {
            for (i_2 interval : intervals) {
                if (index >= interval.a && index < interval.a + interval.b) return interval;
            }
            throw new IndexOutOfBoundsException("Index " + index);
        }
    }
}
