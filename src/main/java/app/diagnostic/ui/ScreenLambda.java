/*
 * Compose content for a diagnostic screen's top bar, chosen by kind. Kind 0 emits the back
 * control, whose click resets the store and calls onReset. Any other kind emits the bar itself,
 * with ComposableSingletons.recalibrationTitle as title and a nested kind 0 ScreenLambda, sharing
 * the same store and callback, as navigation icon.
 */
package app.diagnostic.ui;

import com.beltedex.shared.store.DiagnosticStore;

import r1.u_2;

import r9.z_2;

import t0.i7_2;
import t0.xa_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class ScreenLambda implements ea.e_2 {
	public final int kind;
    public final DiagnosticStore store;
    public final ea.a_2 onReset;

    public ScreenLambda(DiagnosticStore store, ea.a_2 onReset, int kind) {
		this.kind = kind;
        this.store = store;
        this.onReset = onReset;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
		int kind = this.kind;
		Unit unit = z_2.a;
		ea.a_2 onReset = this.onReset;
		DiagnosticStore store = this.store;
        switch(kind) {
			case 0: {
				Composer composer = (Composer)composerObj;
				// When the low two bits of the changed mask equal 2 and the composer reports
				// skipping, the group is skipped and nothing is emitted.
				if((((Number)changedObj).intValue() & 3) == 2) {
					Composer impl = (Composer)composer;
					if(impl.getSkipping()) {
						impl.skipToGroupEnd();
						return unit;
					}
				}
				Composer impl = (Composer)composer;
				impl.startReplaceGroup(-1366624494);
				// The click handler is remembered and rebuilt only when the store instance or
				// onReset changes, or the slot still holds w0.l_2.a. Using | rather than || makes
				// both changed checks run every time.
				boolean changed = impl.changedInstance(store) | impl.changed(onReset);
				Object remembered = impl.rememberedValue();
				if(changed || remembered == w0.l_2.a) {
					remembered = new ResetAction(store, onReset, 0);
					impl.updateRememberedValue(remembered);
				}
				ea.a_2 onClick = (ea.a_2)remembered;
				impl.endReplaceGroup();
				i7_2.h(onClick, null, false, null, null, ComposableSingletons.backIcon, impl, 1572864, 62);
                return unit;
			}
			default: {
				Composer composer = (Composer)composerObj;
				if((((Number)changedObj).intValue() & 3) == 2) {
					Composer impl = (Composer)composer;
					if(impl.getSkipping()) {
						impl.skipToGroupEnd();
						return unit;
					}
				}
				e1.h_2 title = ComposableSingletons.recalibrationTitle;
				e1.h_2 navigationIcon = e1.i_2.c(-75337395, new ScreenLambda(store, onReset, 0), composer);
				float defaultValue = xa_2.a;
				t0.q_2.b(title, null, navigationIcon, null, 0.0F, null, xa_2.b(u_2.l, 0L, composer, 62), composer, 390, 186);
                return unit;
			}
        }
    }
}
