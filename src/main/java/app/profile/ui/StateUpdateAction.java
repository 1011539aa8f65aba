/*
 * Writes a captured string into one MutableState and then sets a second state, with the behaviour
 * chosen by mode.
 */
package app.profile.ui;

import r9.z_2;

import androidx.compose.runtime.MutableState;

public final class StateUpdateAction implements ea.a_2 {
    public final int mode;
    public final String value;
    public final MutableState target;
    public final MutableState flag;

    public StateUpdateAction(String str, MutableState mutableState, MutableState mutableState2, int i) {
        this.mode = i;
        this.value = str;
        this.target = mutableState;
        this.flag = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // Mode 0 writes the value even when it is null, then sets the flag to Boolean
                // TRUE.
                this.target.setValue(this.value);
                this.flag.setValue(Boolean.TRUE);
                return z_2.a;
            default:
                String str = this.value;
                // Other modes keep the old target when the value is null and store Integer 2 in
                // flag, so the flag state's type depends on mode.
                if (str != null) {
                    this.target.setValue(str);
                }
                this.flag.setValue(2);
                return z_2.a;
        }
    }
}
