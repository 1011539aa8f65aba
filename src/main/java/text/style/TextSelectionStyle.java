/*
 * Span that draws text with a fixed alpha and a shader taken from a derived state. As an
 * UpdateAppearance CharacterStyle, it changes how characters are drawn, not their metrics.
 */
package text.style;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;
import app.tasks.CallbackAction;
import app.text.style.TextPaints;
import geometry.SizeValue;
import graphics.ShaderBrush;
import runtime.BooleanState;
import runtime.Composables;
import runtime.DerivedState;

public final class TextSelectionStyle extends CharacterStyle implements UpdateAppearance {
    public final ShaderBrush textStyle;
    public final float alpha;
    public final BooleanState colorState;
    public final DerivedState shaderState;

    public TextSelectionStyle(ShaderBrush textStyle, float alpha) {
        this.textStyle = textStyle;
        this.alpha = alpha;
        // packed size with both halves NaN, i.e. not yet known
        this.colorState = Composables.mutableStateOf(new SizeValue(9205357640488583168L));
        // The derived value is computed by a CallbackAction bound to this span, and
        // updateDrawState casts it to Shader.
        this.shaderState = Composables.derivedStateOf(new CallbackAction(this, 12));
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        TextPaints.setAlpha(textPaint, this.alpha);
        // The shader is read from the derived state on each draw call rather than cached in a
        // field.
        textPaint.setShader((Shader) this.shaderState.getValue());
    }
}
