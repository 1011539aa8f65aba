package app.profile.ui;

import pa.y_2;

import r9.z_2;

import t0.i7_2;

import w0.l_2;
import w0.m_2;
import w0.q_2;
import w0.x0_2;

import app.navigation.routes.DataLoadAction;
import app.dispatch.TutorContentLambda;
import app.billing.SubscriptionComposables;

/**
 * In mode 0, nameState holds a String and enabledState a Boolean. In any other mode, nameState
 * holds a Boolean. Callers must pair the states with the mode, or the casts throw.
 */
public final class ToggleSectionContent implements ea.e_2 {
    public final int mode;
    public final y_2 viewModel;
    public final x0_2 nameState;
    public final x0_2 enabledState;
    public final x0_2 visibleState;

    public ToggleSectionContent(y_2 coroutineScope, x0_2 mutableState, x0_2 mutableState2, x0_2 mutableState3, int i) {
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
                m_2 composer = (m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((q_2) composer).F()) {
                    ((q_2) composer).W();
                }
                else {
                    // Enabled only while not busy and the name is not blank
                    boolean z = !((Boolean) this.enabledState.getValue()).booleanValue() && !ma.q_2.a1((String) this.nameState.getValue());
                    q_2 composerImpl = (q_2) composer;
                    composerImpl.c0(1372510747);
                    // The action is rebuilt only when viewModel or nameState differs, or nothing
                    // is stored yet. Swapping only the enabledState or visibleState objects keeps
                    // the old action.
                    boolean zChangedInstance = composerImpl.h(this.viewModel) | composerImpl.f(this.nameState);
                    Object objRememberedValue = composerImpl.Q();
                    if (zChangedInstance || objRememberedValue == l_2.a) {
                        // The argument order differs from the other mode: here enabledState comes
                        // before nameState.
                        objRememberedValue = new DataLoadAction(this.viewModel, this.enabledState, this.nameState, this.visibleState, 4);
                        composerImpl.n0(objRememberedValue);
                    }
                    composerImpl.p(false);
                    i7_2.q((ea.a_2) objRememberedValue, null, z, null, null, null, e1.i_2.c(-425610354, new TutorContentLambda(this.enabledState, 19), composerImpl), composerImpl, 805306368, 506);
                }
                return z_2.a;
            default:
                m_2 composer2 = (m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((q_2) composer2).F()) {
                    ((q_2) composer2).W();
                }
                else {
                    // The button is enabled only while nameState holds false.
                    boolean zBooleanValue = ((Boolean) this.nameState.getValue()).booleanValue();
                    q_2 composerImpl2 = (q_2) composer2;
                    composerImpl2.c0(-946499246);
                    // Only viewModel is compared, so new state objects alone keep the earlier
                    // action.
                    boolean zChangedInstance2 = composerImpl2.h(this.viewModel);
                    Object objRememberedValue2 = composerImpl2.Q();
                    if (zChangedInstance2 || objRememberedValue2 == l_2.a) {
                        objRememberedValue2 = new DataLoadAction(this.viewModel, this.nameState, this.enabledState, this.visibleState, 6);
                        composerImpl2.n0(objRememberedValue2);
                    }
                    composerImpl2.p(false);
                    i7_2.q((ea.a_2) objRememberedValue2, null, !zBooleanValue, null, null, null, SubscriptionComposables.cancelPromptLambda, composerImpl2, 805306368, 506);
                }
                return z_2.a;
        }
    }
}
