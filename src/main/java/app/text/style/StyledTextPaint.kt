/*
 * Extends the platform TextPaint with cached copies of the last applied color, brush, draw style,
 * shadow and decoration. Each setter returns early when handed the same value and touches the
 * paint only on a change. A solid color and a shader brush exclude each other: setting a color
 * clears the shader state, and applying a shader brush clears the cached color. Native operations
 * go through a NativeTextPaint wrapper around this paint, built on first use and reused
 * afterwards.
 */
package app.text.style

import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint

import app.brush.TextDecorationStyle

import coroutines.IllegalBrushException

import drawing.DrawStyle
import drawing.Fill
import drawing.Stroke

import geometry.Size

import graphics.BrushValue
import graphics.ColorFactory
import graphics.ColorValue
import graphics.NativePaintHolder
import graphics.ShaderBrush
import graphics.ShadowValue
import graphics.SolidBrush

import paint.NativeTextPaint

import runtime.Composables
import runtime.ContentHolder

import units.Dimensions

class StyledTextPaint(flags: Int) : TextPaint(flags) {
    /**
     * Holds the last value passed to setNativeAlpha; because it starts at 0, a first call with 0
     * changes nothing.
     */
    @JvmField
    var colorInt = 0
    @JvmField
    var brush: BrushValue? = null
    /**
     * Derived state that yields the current shader; it is rebuilt only when the brush, or the size
     * the shader was made for, changes.
     */
    @JvmField
    var shaderState: ContentHolder<Shader?>? = null
    @JvmField
    var sizeState: Size? = null
    @JvmField
    var composeColor: ColorValue? = null
    @JvmField
    var shadow: ShadowValue? = null
    @JvmField
    var drawStyle: DrawStyle? = null
    @JvmField
    var textDecoration: TextDecorationStyle? = null
    @JvmField
    var nativePaintHolder: NativeTextPaint? = null

    /**
     * Created lazily on the first read and cached in nativePaintHolder, so every later read
     * returns the same wrapper.
     */
    val nativePaint: NativePaintHolder
        get() = nativePaintHolder ?: NativeTextPaint(this).also {
            nativePaintHolder = it
        }

    fun setNativeAlpha(alpha: Int) {
        if (alpha == colorInt) return
        (nativePaint as NativeTextPaint).setBlendMode(alpha)
        colorInt = alpha
    }

    /**
     * A null brush clears all shader state but leaves the cached solid color as it was. Any brush
     * that is neither solid nor shader is rejected with an exception.
     */
    fun setBrush(brush: BrushValue?, size: Long, alpha: Float) {
        when (brush) {
            null -> {
                shaderState = null
                this.brush = null
                sizeState = null
                shader = null
            }
            is SolidBrush -> {
                // For solid colors, just set the color directly with alpha
                setComposeColor(Dimensions.modulateAlpha(brush.value, alpha))
            }
            is ShaderBrush -> {
                // Only update shader if brush or size changed
                val shouldUpdateShader = this.brush != brush ||
                    sizeState?.let { Size.areEqual(it.packedValue, size) } != true

                // 0x7FC000007FC00000 is the packed value of an unspecified size
                if (shouldUpdateShader && size != 0x7FC000007FC00000L) {
                    // Example: the same brush at the same size keeps the existing shader, and a
                    // new size or brush rebuilds it. An unspecified size never triggers a rebuild,
                    // so the previous shader, or none, is applied below.
                    this.brush = brush
                    sizeState = Size(size)
                    shaderState = Composables.derivedState(ShaderStateFactory(brush, 0, size))
                }

                // Apply the shader, then the alpha
                (nativePaint as NativeTextPaint).setShader(shaderState?.value)
                composeColor = null
                TextPaintAlpha.apply(this, alpha)
            }
            else -> throw IllegalBrushException(0)
        }
    }

    fun setComposeColor(color: Long) {
        // Only update if the color actually changed. Explicitly check for
        // the unspecified color (16) in order to avoid wrapping up that color unnecessarily.
        if (composeColor?.let { ColorValue.areEqual(it.value, color) } != true && color != 16L) {
            composeColor = ColorValue(color)
            setColor(ColorFactory.toArgb(color))

            // Also clear shader-related properties when setting solid color
            shaderState = null
            brush = null
            sizeState = null
            shader = null
        }
    }

    fun setDrawStyle(drawStyle: DrawStyle?) {
        // A null style is ignored, so the previous style stays in effect rather than being reset.
        if (drawStyle == null || this.drawStyle == drawStyle) {
            return
        }
        this.drawStyle = drawStyle

        if (drawStyle == Fill.INSTANCE) {
            style = Paint.Style.FILL
        } else if (drawStyle is Stroke) {
            (nativePaint as NativeTextPaint).setStyle(1)
            (nativePaint as NativeTextPaint).setStrokeWidth(drawStyle.width)
            ((nativePaint as NativeTextPaint).internalPaint as Paint).strokeMiter = drawStyle.miter
            (nativePaint as NativeTextPaint).setStrokeJoin(drawStyle.join)
            (nativePaint as NativeTextPaint).setStrokeCap(drawStyle.cap)
            (nativePaint as NativeTextPaint).setPathEffect(drawStyle.pathEffect)
        } else {
            throw IllegalBrushException(0)
        }
    }

    fun setShadow(shadow: ShadowValue?) {
        if (shadow == null || this.shadow == shadow) return
        this.shadow = shadow

        // NONE clears the shadow layer, and any other shadow sets one. A zero blur radius is
        // raised to the smallest positive float, because the platform's setShadowLayer removes the
        // layer when the radius is 0.
        if (shadow == ShadowValue.NONE) {
            clearShadowLayer()
        } else {
            // The offset packs x in the high 32 bits and y in the low 32 bits
            setShadowLayer(
                if (shadow.blurRadius == 0f) Float.MIN_VALUE else shadow.blurRadius,
                Float.fromBits((shadow.offset shr 32).toInt()),
                Float.fromBits((shadow.offset and 0xffffffffL).toInt()),
                ColorFactory.toArgb(shadow.color)
            )
        }
    }

    fun setTextDecoration(textDecoration: TextDecorationStyle?) {
        if (textDecoration == null || this.textDecoration == textDecoration) return
        this.textDecoration = textDecoration
        // Bit 1 is underline, bit 2 is line-through
        val mask = textDecoration.mask
        // Example: mask 3 turns on both underline and strike-through, mask 2 turns on only
        // strike-through, and mask 0 clears both.
        isUnderlineText = (mask or 1) == mask
        isStrikeThruText = (textDecoration.mask or 2) == textDecoration.mask
    }
}
