/*
 * Composable content for the buttons of a scope dialog, chosen by mode. Each branch remembers a
 * ScopeDialogAction built from the same repository, scope and state holders, and uses it as the
 * click callback. Mode 0 uses action 0 with i7_2.q and ScheduleComposables.DAY_LIST as content.
 * Any other mode uses action 1 with i7_2.b, colours taken from ThemeColors.current and
 * BodyTypography.titleStyle as content.
 */
package app.plan.ui;

import app.assessment.ui2.BodyTypography;
import app.assessment.ui2.ColorPalette;
import app.repo.BelteDexRepo;
import app.theme.ThemeColors;

import t0.i7_2;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class ScopeDialogHost implements ea.e_2 {
    public final int mode;
    public final CoroutineScope scope;
    public final BelteDexRepo repository;
    public final MutableState dialogOpen;
    public final MutableState resultState;
    public final MutableState busyState;
    public final MutableState errorState;
    public final MutableState navigationState;

    public ScopeDialogHost(int mode, BelteDexRepo repository, CoroutineScope scope, MutableState dialogOpen, MutableState resultState, MutableState busyState, MutableState errorState, MutableState navigationState) {
        this.mode = mode;
        this.scope = scope;
        this.repository = repository;
        this.dialogOpen = dialogOpen;
        this.resultState = resultState;
        this.busyState = busyState;
        this.errorState = errorState;
        this.navigationState = navigationState;
    }

    @Override
    public final Object invoke(Object composerParam, Object changedBits) {
        int mode = this.mode;
        Unit unit = r9.z_2.a;
        Object emptyValue = w0.l_2.a;
        CoroutineScope scope = this.scope;
        switch (mode) {
            case 0: {
                Composer composer = (Composer) composerParam;
                // When the low two bits of changedBits equal 2 and the composer allows skipping,
                // the body is skipped and the earlier button stays as it was.
                if ((((Number) changedBits).intValue() & 3) == 2) {
                    Composer impl = (Composer) composer;
                    if (impl.getSkipping()) {
                        impl.skipToGroupEnd();
                        return unit;
                    }
                }
                Composer impl = (Composer) composer;
                // Each branch wraps its remembered callback in its own replace group key, so one
                // mode's cached action is never read back as the other's.
                impl.startReplaceGroup(-258064378);
                boolean scopeChanged = impl.changedInstance(scope);
                BelteDexRepo repository = this.repository;
                // The non-short-circuit | makes both changedInstance checks run on every pass.
                // This keeps the composer's slot reads in the same order each time.
                boolean changedAny = scopeChanged | impl.changedInstance(repository);
                Object cached = impl.rememberedValue();
                // The action is rebuilt only on first composition (cached is still the empty
                // sentinel) or when the scope or repository instance changes. New MutableState
                // holders alone do not replace the cached action.
                if (changedAny || cached == emptyValue) {
                    cached = new ScopeDialogAction(0, repository, this.scope, dialogOpen, resultState, busyState, this.errorState, navigationState);
                    impl.updateRememberedValue(cached);
                }
                ea.a_2 callback = (ea.a_2) cached;
                impl.endReplaceGroup();
                i7_2.q(callback, null, false, null, null, null, ScheduleComposables.DAY_LIST, impl, 805306368, 510);
                return unit;
            }
            default: {
                Composer composer = (Composer) composerParam;
                if ((((Number) changedBits).intValue() & 3) == 2) {
                    Composer impl = (Composer) composer;
                    if (impl.getSkipping()) {
                        impl.skipToGroupEnd();
                        return unit;
                    }
                }
                Composer impl = (Composer) composer;
                impl.startReplaceGroup(856539725);
                boolean scopeChanged = impl.changedInstance(scope);
                BelteDexRepo repository = this.repository;
                boolean changedAny = scopeChanged | impl.changedInstance(repository);
                Object cached = impl.rememberedValue();
                if (changedAny || cached == emptyValue) {
                    // Action 1 sets dialogOpen to false, records "quit" in resultState and then
                    // hands off the load. This makes it the quit-side button of the dialog.
                    ScopeDialogAction action = new ScopeDialogAction(1, repository, this.scope, dialogOpen, resultState, busyState, this.errorState, navigationState);
                    impl.updateRememberedValue(action);
                    cached = action;
                }
                ea.a_2 callback = (ea.a_2) cached;
                impl.endReplaceGroup();
                PaddingValues shape = t0.a0_2.a;
                androidx.compose.foundation.shape.RoundedCornerShape brush = ColorPalette.brush;
                i7_2.b(callback, null, false, null, t0.a0_2.a(ThemeColors.current(impl), 0L, 0L, 0L, impl, 14), null, null, null, BodyTypography.titleStyle, impl, 805306368, 494);
                return unit;
            }
        }
    }
}
