/*
 * Callback that inverts a Boolean held in a MutableState and then passes the new value, along with
 * the context, to SessionScreenKt.setSubtitlesEnabled. Every kind runs the same steps, so kind
 * only selects which branch executes.
 */
package app.session.ui;

import android.content.Context;
import androidx.compose.runtime.MutableState;

/**
 * Flips the boolean toggle state and persists the new value via
 * setSubtitlesEnabled.
 */
public final class ToggleSettingAction implements ea.a_2 {
    public final int kind;
    public final Context context;
    public final MutableState toggleState;

    /**
     * The type parameter is stored as kind.
     */
    public ToggleSettingAction(Context context, MutableState toggleState, int type) {
        this.kind = type;
        this.context = context;
        this.toggleState = toggleState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MutableState mutableState = this.toggleState;
                // The state must already hold a non-null Boolean, or unboxing fails. The value is
                // read back after the write, so the flipped value is the one saved: true becomes
                // false, and false is what gets persisted.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                Boolean bl = (Boolean) mutableState.getValue();
                // The in-memory state is changed before this call runs, so the flip stays in place
                // even if persisting throws.
                SessionScreenKt.setSubtitlesEnabled(this.context, bl.booleanValue());
                return r9.z_2.a;
            case 1:
                MutableState mutableState2 = this.toggleState;
                mutableState2.setValue(Boolean.valueOf(!((Boolean) mutableState2.getValue()).booleanValue()));
                Boolean bl2 = (Boolean) mutableState2.getValue();
                SessionScreenKt.setSubtitlesEnabled(this.context, bl2.booleanValue());
                return r9.z_2.a;
            default:
                MutableState mutableState3 = this.toggleState;
                mutableState3.setValue(Boolean.valueOf(!((Boolean) mutableState3.getValue()).booleanValue()));
                Boolean bl3 = (Boolean) mutableState3.getValue();
                SessionScreenKt.setSubtitlesEnabled(this.context, bl3.booleanValue());
                return r9.z_2.a;
        }
    }
}
