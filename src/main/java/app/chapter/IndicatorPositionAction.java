/*
 * Clears the dragging flag, then finds the container quadrant that holds the indicator's centre,
 * stores it as the corner, and starts x and y animations toward the offset that
 * AssignmentUiHelpers.calculateCellOffset gives for that corner. The corner written here is the
 * value the corner state holds afterwards, so any reader of that state sees the quadrant chosen at
 * the last call.
 */
package app.chapter;

import app.practice.ui.AssignmentUiHelpers;
import androidx.compose.runtime.MutableState;
import kotlin.Pair;
import kotlinx.coroutines.CoroutineScope;

public final class IndicatorPositionAction implements ea.a_2 {
    public final androidx.compose.animation.core.Animatable xAnim;
    public final float indicatorWidth;
    public final androidx.compose.animation.core.Animatable yAnim;
    public final float indicatorHeight;
    public final float containerWidth;
    public final float containerHeight;
    public final float padding;
    public final CoroutineScope scope;
    public final MutableState draggingState;
    public final MutableState cornerState;

    public IndicatorPositionAction(androidx.compose.animation.core.Animatable xAnim, float indicatorWidth, androidx.compose.animation.core.Animatable yAnim, float indicatorHeight, float containerWidth, float containerHeight, float padding, CoroutineScope scope, MutableState draggingState, MutableState cornerState) {
        this.xAnim = xAnim;
        this.indicatorWidth = indicatorWidth;
        this.yAnim = yAnim;
        this.indicatorHeight = indicatorHeight;
        this.containerWidth = containerWidth;
        this.containerHeight = containerHeight;
        this.padding = padding;
        this.scope = scope;
        this.draggingState = draggingState;
        this.cornerState = cornerState;
    }

    @Override
    public final Object invoke() {
        Boolean b = Boolean.FALSE;
        // Cleared first, so the dragging state is already false when the corner changes and the
        // animations are started.
        this.draggingState.setValue(b);
        androidx.compose.animation.core.Animatable xAnim = this.xAnim;
        float floatValue = ((Number) xAnim.getValue()).floatValue();
        float width = this.indicatorWidth;
        androidx.compose.animation.core.Animatable yAnim = this.yAnim;
        float floatValue2 = ((Number) yAnim.getValue()).floatValue();
        float height = this.indicatorHeight;
        // Centre of the indicator: its current animated top edge plus half its height. The x
        // centre is worked out the same way on the next lines.
        float centerY = height / 2.0f + floatValue2;
        float containerWidth = this.containerWidth;
        // Corner index: bit 0 = right half, bit 1 = bottom half
        int horizontal = width / 2.0f + floatValue >= containerWidth / 2.0f ? 1 : 0;
        float containerHeight = this.containerHeight;
        // Example: container 400 by 800 and indicator 80 by 80 at x 300, y 100. The centre x is
        // 340, at least 200, which gives 1. The centre y is 140, below 400, which adds 0, so the
        // corner is 1. A centre exactly on a midline counts as right or bottom.
        int corner = (centerY >= containerHeight / 2.0f ? 2 : 0) + horizontal;
        Integer cornerValue = corner;
        // Stored before the offsets are computed, so the saved corner and the animation target
        // always come from the same value.
        this.cornerState.setValue(cornerValue);
        Pair offsets = AssignmentUiHelpers.calculateCellOffset(containerWidth, containerHeight, width, height, this.padding, corner);
        float targetX = ((Number) offsets.getFirst()).floatValue();
        float targetY = ((Number) offsets.getSecond()).floatValue();
        AnimateAlphaSuspend animateX = new AnimateAlphaSuspend(xAnim, targetX, null, 2);
        CoroutineScope scope = this.scope;
        // Neither animation's result is kept. Both are handed to pa.a0_2.s on the captured scope,
        // and invoke returns once both calls return.
        pa.a0_2.s(scope, null, animateX, 3);
        pa.a0_2.s(scope, null, new AnimateAlphaSuspend(yAnim, targetY, null, 3), 3);
        return r9.z_2.a;
    }
}
