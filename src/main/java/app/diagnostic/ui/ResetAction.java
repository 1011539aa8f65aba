/*
 * A no-argument callback that resets a DiagnosticStore, then runs a follow-up callback and returns
 * z_2.a.
 */
package app.diagnostic.ui;

import com.beltedex.shared.store.DiagnosticStore;

import r9.z_2;

public final class ResetAction implements ea.a_2 {
	public final int kind;
    public final DiagnosticStore store;
    public final ea.a_2 onReset;

    public ResetAction(DiagnosticStore store, ea.a_2 onReset, int kind) {
		this.kind = kind;
        this.store = store;
        this.onReset = onReset;
    }

    @Override
    public final Object invoke() {
		// Every kind runs the same two steps in the same order, so onReset always sees the store
		// after its reset.
		switch(this.kind) {
			case 0: {
				store.reset();
				onReset.invoke();
				break;
			}
			case 1: {
				store.reset();
				onReset.invoke();
				break;
			}
			default: {
				store.reset();
				onReset.invoke();
				break;
			}
		}
		return z_2.a;
    }
}
