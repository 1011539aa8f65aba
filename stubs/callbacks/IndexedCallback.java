// Stands in for callbacks.IndexedCallback, an R8-merged lambda class; the code creates only index 27, the
// onChangedExecutor that androidx.compose.animation.core (Transition.kt, SeekableStateObserver) hands its
// SnapshotStateObserver: it runs each change command at once, on the calling thread, as the library's { it() } does.
package callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IndexedCallback implements Function1<Function0<?>, Unit> {
    public final int index;

    public IndexedCallback(int index) {
        this.index = index;
    }

    @Override
    public Unit invoke(Function0<?> command) {
        command.invoke();
        return Unit.INSTANCE;
    }
}
