// Stands in for wa.d_2, R8's name for kotlinx.coroutines.scheduling.DefaultIoScheduler: j is its INSTANCE,
// which is Dispatchers.IO, read from the real library.
package wa;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class d_2 {
    public static final CoroutineDispatcher j = Dispatchers.getIO();

    private d_2() {
    }
}
