// Stands in for wrappers.CallbackWrapper, a library type under a readable name that the first commit only
// constructs (AuthStateUpdater's case 11, around the Function1 that its state holds) and never reads back:
// it holds that callback.
package wrappers;

import kotlin.jvm.functions.Function1;

public final class CallbackWrapper {
    public final Function1 callback;

    public CallbackWrapper(Function1 callback) {
        this.callback = callback;
    }
}
