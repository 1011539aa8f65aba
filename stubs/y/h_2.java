// Stands in for foundation's private LazyGridItemProviderImpl (R8's y.h_2), which has no public form; only the library
// creates it, so nothing in the app reaches these members: b holds its intervals (b.c).
package y;

public final class h_2 extends z.z_2 {
    public final Intervals b = new Intervals();

    public static final class Intervals {
        public final z.i_2.List c = new z.i_2.List();
    }
}
