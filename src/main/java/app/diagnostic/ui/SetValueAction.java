/*
 * A no-argument callback that writes into a MutableState: every kind except 3 stores the fixed
 * string value, and kind 3 treats the state as a Set and flips whether value is in it.
 */
package app.diagnostic.ui;

import java.util.Set;

import r9.z_2;

import s9.c0_2;

import androidx.compose.runtime.MutableState;

public final class SetValueAction implements ea.a_2 {
	public final int kind;
    public final String value;
    public final MutableState state;

    public SetValueAction(String value, MutableState state, int kind) {
		this.kind = kind;
        this.value = value;
        this.state = state;
    }

    @Override
    public final Object invoke() {
		switch(this.kind) {
			case 0: {
				String value = this.value;
				this.state.setValue(value);
				break;
			}
			case 1: {
				String value = this.value;
				this.state.setValue(value);
				break;
			}
			case 2: {
				String value = this.value;
				this.state.setValue(value);
				break;
			}
			case 3: {
				MutableState state = this.state;
				Set current = (Set) state.getValue();
				String value = this.value;
				// toggle membership of the value in the set
				state.setValue(current.contains(value) ? c0_2.G(current, value) : c0_2.I(current, value));
				break;
			}
			case 4: {
				String value = this.value;
				this.state.setValue(value);
				break;
			}
			default: {
				String value = this.value;
				this.state.setValue(value);
				break;
			}
        }
        return z_2.a;
    }
}
