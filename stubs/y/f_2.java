// Stands in for foundation's internal LazyGridInterval (R8's y.f_2), which has no public form; only the library creates
// it, so nothing in the app reaches these members: b is the item's content, a composable lambda.
package y;

public final class f_2 {
    public final e1.h_2 b;

    public f_2(e1.h_2 content) {
        this.b = content;
    }
}
