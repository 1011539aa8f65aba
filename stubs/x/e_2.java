// Stands in for foundation's internal LazyListInterval (R8's x.e_2), which has no public form; only the library creates
// it, so nothing in the app reaches these members: c is the item's content (scope, index, composer, changed).
package x;

import androidx.compose.runtime.Composer;

public final class e_2 {
    public interface Item {
        void a(Object scope, int index, Composer composer, int changed);
    }

    public final Item c;

    public e_2(Item content) {
        this.c = content;
    }
}
