// Stands in for holders.CallbackHolder, a library type under a readable name that the first commit only
// constructs (AuthStateUpdater's case 7, around the Function1 that its state holds) and never reads back:
// it holds that callback.
package holders;

import kotlin.jvm.functions.Function1;

public final class CallbackHolder {
    public final Function1 callback;

    public CallbackHolder(Function1 callback) {
        this.callback = callback;
    }
}
