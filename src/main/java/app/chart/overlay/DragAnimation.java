/*
 * Applies one transform-gesture update to shared float states. It stamps the current time into
 * xAnim, multiplies the offsetX state by the incoming factor and clamps it, and adds the drag's
 * two components to offsetY and offsetZ. It then shifts those two offsets by whatever
 * AbstractBinaryEncoder.adjustRadius returns for the scaled box's edge. PointerDragHandler builds
 * an instance per detection run and hands it to TransformGestures, which calls invoke with four
 * arguments. The three offset states must be MutableFloatState at runtime, because invoke casts
 * them before writing.
 */
package app.chart.overlay;

import kotlin.jvm.functions.Function4;
import app.ui.AbstractBinaryEncoder;
import util.MathUtils;
import highlight.ScreenSpec;
import androidx.compose.ui.geometry.Offset;
import kotlin.Unit;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.FloatState;
import androidx.compose.runtime.MutableState;

public final class DragAnimation implements Function4 {
    public final ScreenSpec bounds;
    public final float width;
    public final float height;
    public final MutableState xAnim;
    public final FloatState offsetX;
    public final FloatState offsetY;
    public final FloatState offsetZ;
    public final State scaleX;
    public final State scaleY;
    public final State scaleZ;

    public DragAnimation(ScreenSpec bounds, float width, float height,
                         MutableState xAnim, FloatState offsetX, FloatState offsetY,
                         FloatState offsetZ, State scaleX, State scaleY,
                         State scaleZ) {
        this.bounds = bounds;
        this.width = width;
        this.height = height;
        this.xAnim = xAnim;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.offsetZ = offsetZ;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.scaleZ = scaleZ;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        Offset startOffset = (Offset) first;
        Offset dragOffset = (Offset) second;
        float scaleDelta = (Float) third;
        ((Float) fourth).getClass();

        // Each update writes a boxed Long of the wall-clock time into xAnim, replacing the
        // previous stamp.
        Long now = System.currentTimeMillis();
        this.xAnim.setValue(now);

        MutableFloatState xProv = (MutableFloatState) this.offsetX;
        // Scale is applied by multiplication and kept within 0.5 and bounds.maxScale; for example
        // 3.0 times 0.1 gives 0.3, which is raised to 0.5. It is written before interp is read, so
        // the edge correction below uses this update's scale.
        xProv.setFloatValue(MathUtils.coerceIn(xProv.getFloatValue() * scaleDelta, 0.5f, this.bounds.maxScale));

        // the drag offset packs x in the high and y in the low 32 bits
        MutableFloatState yProv = (MutableFloatState) this.offsetY;
        yProv.setFloatValue(yProv.getFloatValue() + Float.intBitsToFloat((int) (dragOffset.getPackedValue() >> 32)));

        MutableFloatState zProv = (MutableFloatState) this.offsetZ;
        zProv.setFloatValue(zProv.getFloatValue() + Float.intBitsToFloat((int) (dragOffset.getPackedValue() & 0xFFFFFFFFL)));

        // interp is the new scale times scaleX's value, while scaleY and scaleZ act as base
        // positions that the panned offsets are added to.
        float interp = xProv.getFloatValue() * ((Number) this.scaleX.getValue()).floatValue();
        float centerX = ((Number) this.scaleY.getValue()).floatValue() + yProv.getFloatValue();
        float centerY = ((Number) this.scaleZ.getValue()).floatValue() + zProv.getFloatValue();

        float halfW = this.width * 0.5f;
        // This is where the left edge of a width-wide box lands when scaled by interp about its
        // centre; with width 200 and interp 1.5, rawX is (1 - 1.5) * 100 + centerX = centerX - 50.
        float rawX = (1.0f - interp) * halfW + centerX;

        float halfH = this.height * 0.5f;
        float rawY = (1.0f - interp) * halfH + centerY;

        float extentX = this.width * interp;
        // offsetY moves by adjustRadius(rawX, extentX, width) minus rawX, so a result equal to
        // rawX leaves it as it is; in the example above extentX is 300.
        yProv.setFloatValue(AbstractBinaryEncoder.adjustRadius(rawX, extentX, this.width) - rawX + yProv.getFloatValue());

        float extentY = this.height * interp;
        // The same correction on the vertical axis, using height and offsetZ.
        zProv.setFloatValue(AbstractBinaryEncoder.adjustRadius(rawY, extentY, this.height) - rawY + zProv.getFloatValue());

        return Unit.INSTANCE;
    }
}
