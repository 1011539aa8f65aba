/*
 * Supplies content for one of two controls, chosen by mode; each passes a remembered
 * DataLoadAction, an enabled flag and inner content to i7_2.q. Mode 0 builds the action from the
 * scope and three states with code 4, and derives its enabled flag from two states. Any other mode
 * reads nameState as a Boolean, enables the control when that value is false, and builds the
 * action with code 6. Both modes first check whether the composer can skip.
 */
package app.profile.ui;

import kotlinx.coroutines.CoroutineScope;

import r9.z_2;

import t0.i7_2;

import w0.l_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.navigation.routes.DataLoadAction;
import app.dispatch.TutorContentLambda;
import app.billing.SubscriptionComposables;

public final class ToggleSectionContent implements ea.e_2 {
    public final int mode;
    public final CoroutineScope viewModel;
    public final MutableState nameState;
    public final MutableState enabledState;
    public final MutableState visibleState;

    public ToggleSectionContent(CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, int i) {
        this.mode = i;
        this.viewModel = coroutineScope;
        this.nameState = mutableState;
        this.enabledState = mutableState2;
        this.visibleState = mutableState3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                }
                else {
                    // Enabled only while not busy and the name is not blank
                    boolean z = !((Boolean) this.enabledState.getValue()).booleanValue() && !ma.q_2.a1((String) this.nameState.getValue());
                    Composer composerImpl = (Composer) composer;
                    composerImpl.startReplaceGroup(1372510747);
                    // The action is keyed on the scope instance and on the nameState object
                    // itself.
                    boolean zChangedInstance = composerImpl.changedInstance(this.viewModel) | composerImpl.changed(this.nameState);
                    Object objRememberedValue = composerImpl.rememberedValue();
                    if (zChangedInstance || objRememberedValue == l_2.a) {
                        // The argument order here is enabledState, nameState, visibleState; the
                        // other mode passes the first two swapped.
                        objRememberedValue = new DataLoadAction(this.viewModel, this.enabledState, this.nameState, this.visibleState, 4);
                        composerImpl.updateRememberedValue(objRememberedValue);
                    }
                    composerImpl.endReplaceGroup();
                    // Inner content is created on each pass through e1.i_2.c, using a fixed key
                    // and a TutorContentLambda over enabledState.
                    i7_2.q((ea.a_2) objRememberedValue, null, z, null, null, null, e1.i_2.c(-425610354, new TutorContentLambda(this.enabledState, 19), composerImpl), composerImpl, 805306368, 506);
                }
                return z_2.a;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((Composer) composer2).getSkipping()) {
                    ((Composer) composer2).skipToGroupEnd();
                }
                else {
                    // In this mode the field named nameState must hold a Boolean; any other value
                    // makes this cast throw.
                    boolean zBooleanValue = ((Boolean) this.nameState.getValue()).booleanValue();
                    Composer composerImpl2 = (Composer) composer2;
                    composerImpl2.startReplaceGroup(-946499246);
                    // Only the scope keys this action, so the same object is reused while the same
                    // scope is passed, whatever the states hold.
                    boolean zChangedInstance2 = composerImpl2.changedInstance(this.viewModel);
                    Object objRememberedValue2 = composerImpl2.rememberedValue();
                    if (zChangedInstance2 || objRememberedValue2 == l_2.a) {
                        objRememberedValue2 = new DataLoadAction(this.viewModel, this.nameState, this.enabledState, this.visibleState, 6);
                        composerImpl2.updateRememberedValue(objRememberedValue2);
                    }
                    composerImpl2.endReplaceGroup();
                    // The control is enabled while that Boolean is false, and its content is the
                    // shared SubscriptionComposables.cancelPromptLambda.
                    i7_2.q((ea.a_2) objRememberedValue2, null, !zBooleanValue, null, null, null, SubscriptionComposables.cancelPromptLambda, composerImpl2, 805306368, 506);
                }
                return z_2.a;
        }
    }
}
