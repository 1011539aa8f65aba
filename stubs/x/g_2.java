// Stands in for foundation's private LazyListItemProviderImpl (R8's x.g_2), which has no public form; only the library
// creates it, so nothing in the app reaches these members: b holds its intervals (b.b), c its item scope.
package x;

public final class g_2 extends z.z_2 {
    public final Intervals b = new Intervals();
    public Object c;

    public static final class Intervals {
        public final z.i_2.List b = new z.i_2.List();
    }
}
