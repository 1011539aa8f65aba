/*
 * Coroutine body that keeps a micro check's visibility, shown flag and remembered check id in line
 * with whether the check should be visible and which check the display holds. invoke builds a
 * fresh copy through create and runs invokeSuspend once; the body never suspends, so every state
 * write happens before invoke returns. Hiding resets all three states, while a new check id is
 * either only recorded or also changes the shown flag and visibility, depending on the current
 * visibility.
 */
package app.session.ui;

import chapter.CheckVisibility;
import com.beltedex.shared.store.McDisplay;
import com.beltedex.shared.voice.SnapshotMicroCheck;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;

public final class MicroCheckVisibility extends SuspendLambda implements Function2<Object, Object, Object> {
    public final McDisplay display;
    public final boolean visible;
    public final MutableState visibilityState;
    public final MutableState shownState;
    public final MutableState checkIdState;
    public final MutableState hasCheckState;

    public MicroCheckVisibility(McDisplay display, boolean visible, MutableState visibilityState, MutableState shownState, MutableState checkIdState, MutableState hasCheckState, Continuation continuation) {
        super(2, continuation);
        this.display = display;
        this.visible = visible;
        this.visibilityState = visibilityState;
        this.shownState = shownState;
        this.checkIdState = checkIdState;
        this.hasCheckState = hasCheckState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new MicroCheckVisibility(this.display, this.visible, this.visibilityState, this.shownState, this.checkIdState, this.hasCheckState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        MicroCheckVisibility lambda = (MicroCheckVisibility) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        r0.a_2.E(result);
        McDisplay mcDisplay = this.display;
        // A null display or check yields a null id, which still counts as a change below because
        // of the null test.
        SnapshotMicroCheck check = mcDisplay != null ? mcDisplay.getCheck() : null;
        String checkId = check != null ? check.getCheckId() : null;
        boolean visible = this.visible;
        MutableState shownState = this.shownState;
        MutableState visibilityState = this.visibilityState;
        MutableState checkIdState = this.checkIdState;
        if (!visible) {
            visibilityState.setValue(CheckVisibility.HIDDEN);
            shownState.setValue(Boolean.FALSE);
            checkIdState.setValue(null);
        } else if (checkId == null || !checkId.equals(checkIdState.getValue())) {
            if (visibilityState.getValue() == CheckVisibility.HIDDEN) {
                checkIdState.setValue(checkId);
                // hasCheckState must hold a non-null Boolean. Example: remembered id "a", new id
                // "b", visibility HIDDEN and hasCheck false give id "b", shown false and
                // visibility FULL.
                if (((Boolean) this.hasCheckState.getValue()).booleanValue()) {
                    shownState.setValue(Boolean.TRUE);
                } else {
                    shownState.setValue(Boolean.FALSE);
                    visibilityState.setValue(CheckVisibility.FULL);
                }
            } else {
                checkIdState.setValue(checkId);
            }
        }
        return Unit.INSTANCE;
    }
}
