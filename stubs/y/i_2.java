// Stands in for foundation's internal LazyGridItemScopeImpl (R8's y.i_2), which has no public form: a is its one
// instance, the scope a grid item's content runs in; only the library hands it on.
package y;

public final class i_2 {
    public static final i_2 a = new i_2();

    private i_2() {
    }
}
