/*
 * Receives a string result and raises a shared float state to it only when the result is larger,
 * so repeated results can only grow the stored value.
 */
package app.tutor.ui;

import android.webkit.ValueCallback;

import androidx.compose.runtime.MutableState;

public final class FloatParseCallback implements ValueCallback {
    public final int mode;
    public final MutableState state;

    public FloatParseCallback(MutableState mutableState, int i) {
        this.mode = i;
        this.state = mutableState;
    }

    @Override
    public final void onReceiveValue(Object obj) {
        float f;
        String trimmed;
        Float parsed;
        int i = this.mode;
        String str = (String) obj;
        MutableState mutableState = this.state;
        switch (i) {
            case 0:
                // A null string, or a null from ma.w_2.A0, gives f = 0. Both mode branches run the
                // same steps on the one state.
                if (str != null && (trimmed = ma.q_2.v1(str).toString()) != null
                        && (parsed = ma.w_2.A0(trimmed)) != null) {
                    f = parsed;
                } else {
                    f = 0.0f;
                }
                // The comparison is strictly greater: with the state at 120.0, an f of 95.0 or
                // 120.0 leaves it as is, and the 0 fallback can never lower it. The state must
                // hold a non-null Number.
                if (f > ((Number) mutableState.getValue()).floatValue()) {
                    mutableState.setValue(Float.valueOf(f));
                    return;
                }
                return;
            default:
                if (str != null && (trimmed = ma.q_2.v1(str).toString()) != null
                        && (parsed = ma.w_2.A0(trimmed)) != null) {
                    f = parsed;
                } else {
                    f = 0.0f;
                }
                if (f > ((Number) mutableState.getValue()).floatValue()) {
                    mutableState.setValue(Float.valueOf(f));
                    return;
                }
                return;
        }
    }
}
