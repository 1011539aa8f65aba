/*
 * Wraps a shader brush and an alpha as a foreground style that reports no solid color and exposes
 * the brush instead; equality and hashing use both the brush and the alpha.
 */
package app.brush

import app.graphics.BrushValue
import app.graphics.ColorValue
import app.graphics.ShaderBrush

class BrushStyle(val value: ShaderBrush, override val alpha: Float) : ForegroundStyle {

    override val color: ColorValue
        get() = ColorValue.unspecified

    override val brush: BrushValue
        get() = value

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BrushStyle) {
            return false
        }
        if (value != other.value) {
            return false
        }
        // Float.compareTo treats NaN as equal to NaN and tells 0.0 from -0.0, which keeps equals
        // consistent with Float.hashCode.
        return alpha.compareTo(other.alpha) == 0
    }

    override fun hashCode(): Int {
        return value.hashCode() * 31 + alpha.hashCode()
    }

    override fun toString(): String {
        return "BrushStyle(value=$value, alpha=$alpha)"
    }
}
