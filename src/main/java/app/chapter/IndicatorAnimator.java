/*
 * Coroutine body that, unless the expanded state is true, works out where an indicator should rest
 * inside its container and starts two animations toward that point, one on the x Animatable and
 * one on the y Animatable. In single-column mode the corner only decides the vertical edge: x is
 * the padding, and y is either the padding or the bottom edge less the indicator height and
 * padding. Otherwise the target comes from AssignmentUiHelpers.calculateCellOffset for the current
 * corner. create copies every captured value into a fresh instance tied to a new continuation and
 * scope, and invoke builds that copy and runs its body once.
 */
package app.chapter;

import app.practice.ui.AssignmentUiHelpers;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class IndicatorAnimator extends SuspendLambda implements ea.e_2 {
    /**
     * Set by create on the copy it returns and cast back to CoroutineScope in invokeSuspend, so it
     * must hold a CoroutineScope before the body runs.
     */
    public Object scope;
    public final boolean singleColumn;
    public final float containerHeight;
    public final float indicatorHeight;
    public final float padding;
    public final float containerWidth;
    public final float indicatorWidth;
    public final MutableState expandedState;
    public final MutableState cornerState;
    public final androidx.compose.animation.core.Animatable xAnim;
    public final androidx.compose.animation.core.Animatable yAnim;

    public IndicatorAnimator(boolean z, float f, float f2, float f3, float f4, float f5, MutableState mutableState, MutableState cornerState, androidx.compose.animation.core.Animatable animatable, androidx.compose.animation.core.Animatable animatable2, Continuation continuation) {
        super(2, continuation);
        this.singleColumn = z;
        this.containerHeight = f;
        this.indicatorHeight = f2;
        this.padding = f3;
        this.containerWidth = f4;
        this.indicatorWidth = f5;
        this.expandedState = mutableState;
        this.cornerState = cornerState;
        this.xAnim = animatable;
        this.yAnim = animatable2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        IndicatorAnimator indicatorAnimator = new IndicatorAnimator(this.singleColumn, this.containerHeight, this.indicatorHeight, this.padding, this.containerWidth, this.indicatorWidth, this.expandedState, this.cornerState, this.xAnim, this.yAnim, continuation);
        // Only the new instance gets the scope, so the instance that runs the body is the one
        // whose scope the animations are handed to.
        indicatorAnimator.scope = obj;
        return indicatorAnimator;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        IndicatorAnimator indicatorAnimator = (IndicatorAnimator) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = r9.z_2.a;
        indicatorAnimator.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        r0.a_2.E(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        boolean expanded = (Boolean) this.expandedState.getValue();
        Unit unit = r9.z_2.a;
        // While expanded, the indicator is left where it is and no animation is started.
        if (expanded) {
            return unit;
        }
        State cornerState = this.cornerState;
        Pair offsets;
        if (this.singleColumn) {
            int corner = ((Number) cornerState.getValue()).intValue();
            float padding = this.padding;
            float y;
            // Corner values below 2 keep y at the padding, and 2 or more move it to the bottom
            // edge. Example: container height 400, indicator height 80 and padding 16 give y = 400
            // - 80 - 16 = 304.
            if (corner < 2) {
                y = padding;
            } else {
                y = this.containerHeight - this.indicatorHeight - padding;
                // Clamped so the target never goes above the container. Example: height 100,
                // indicator 90 and padding 16 give -6, which becomes 0.
                if (y < 0.0f) {
                    y = 0.0f;
                }
            }
            // In single-column mode x stays at the padding whatever the corner is.
            Float first = padding;
            Float second = y;
            offsets = new Pair(first, second);
        } else {
            int corner = ((Number) cornerState.getValue()).intValue();
            offsets = AssignmentUiHelpers.calculateCellOffset(this.containerWidth, this.containerHeight, this.indicatorWidth, this.indicatorHeight, this.padding, corner);
        }
        float targetX = ((Number) offsets.getFirst()).floatValue();
        float targetY = ((Number) offsets.getSecond()).floatValue();
        // The two AnimateAlphaSuspend objects differ only in the Animatable, the target and the
        // final int. The values returned by pa.a0_2.s are not kept, and the body returns as soon
        // as both calls return.
        pa.a0_2.s(coroutineScope, null, new AnimateAlphaSuspend(this.xAnim, targetX, null, 0), 3);
        pa.a0_2.s(coroutineScope, null, new AnimateAlphaSuspend(this.yAnim, targetY, null, 1), 3);
        return unit;
    }
}
