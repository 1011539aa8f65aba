/*
 * On dispose, reads the function currently held in the shared state and, if one is there, calls it
 * with 0.0f so that listener is handed a zero value.
 */
package app.chapter;

import w0.g0_2;
import androidx.compose.runtime.MutableState;

public final class DisposeCallback implements g0_2 {
    public final int variant;
    public final MutableState $valueState$delegate;

    public DisposeCallback(MutableState mutableState, int i) {
        this.variant = i;
        this.$valueState$delegate = mutableState;
    }

    @Override
    public final void dispose() {
        // Variant 0 and every other value run the same steps, so the variant chosen at
        // construction does not change the outcome.
        switch (this.variant) {
            case 0: {
                // The state may hold null when no listener is set, and then nothing is called.
                ea.c_2 function1 = (ea.c_2) this.$valueState$delegate.getValue();
                if (function1 != null) {
                    function1.invoke(Float.valueOf(0.0f));
                }
                return;
            }
            default: {
                ea.c_2 function1 = (ea.c_2) this.$valueState$delegate.getValue();
                if (function1 != null) {
                    function1.invoke(Float.valueOf(0.0f));
                }
                return;
            }
        }
    }
}
