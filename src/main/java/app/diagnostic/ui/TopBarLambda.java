/*
 * Composable content for two fixed top bar pieces: kind 0 emits the text "Recalibration" with
 * weight u_2.r, and any other kind passes l7.e_2.M() with the label "Back" to m4_2.b. Both
 * branches pass a9.c_2.k(composer) and emit nothing when the composer allows skipping.
 */
package app.diagnostic.ui;

import r9.z_2;

import t0.la_2;
import t0.m4_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;

import z2.u_2;

public final class TopBarLambda implements ea.e_2 {
    public static final TopBarLambda recalibrationInstance;
    public static final TopBarLambda backInstance;
	public final int kind;

    static {
        // Built once; ComposableSingletons wraps these shared instances, so kind 0 backs
        // recalibrationTitle and kind 1 backs backIcon.
        recalibrationInstance = new TopBarLambda(0);
        backInstance = new TopBarLambda(1);
    }

    public TopBarLambda(int kind) {
		this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
		switch(this.kind) {
			case 0: {
				Composer composer = (Composer)composerObj;
				Composer composerImpl;
				// skip when nothing changed and the composer allows skipping
				if((((Number)changedObj).intValue() & 3) == 2 && (composerImpl = (Composer)composer).getSkipping()) {
					composerImpl.skipToGroupEnd();
				}
				else {
					androidx.compose.ui.text.font.FontWeight weight = u_2.r;
					la_2.b("Recalibration", null, a9.c_2.k(composer), 0L, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1572870, 0, 262074);
				}
                return z_2.a;
			}
			// Every kind other than 0 lands here, including 1 for backInstance.
			default: {
				Composer composer = (Composer)composerObj;
				Composer composerImpl;
				if((((Number)changedObj).intValue() & 3) == 2 && (composerImpl = (Composer)composer).getSkipping()) {
					composerImpl.skipToGroupEnd();
				}
				else {
					m4_2.b(l7.e_2.M(), "Back", null, a9.c_2.k(composer), composer, 48, 4);
				}
				return z_2.a;
			}
        }
    }
}
