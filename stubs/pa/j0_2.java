// Stands in for pa.j0_2 = kotlinx.coroutines.Dispatchers: a = Dispatchers.Default.
package pa;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class j0_2 {
    public static final CoroutineDispatcher a = Dispatchers.getDefault();

    private j0_2() {
    }
}
