// Stands in for a.a_2, R8's name for the app's math-text composables (c0 is the math text that
// app.ui.AbstractBinaryEncoder.drawMathText draws), in the compiled form that explicit-composer Kotlin calls: Y is a
// math line no wider than maxWidth, handed on to KatexMathView (the text in display form, see there).
@file:Suppress("ClassName")

package a

import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.notebook.ui.d
import app.ui.AbstractBinaryEncoder

object a_2 {
    /** Math text at fontSize sp in color, filling modifier (the quiz option's text); lineHeight as a TextUnit, 0 if null. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun c0(
        text: String, modifier: Modifier, fontSize: Float, color: androidx.compose.ui.graphics.Color, lineHeight: TextUnit?,
        minHeight: Float, composer: Composer, changed: Int, defaults: Int,
    ) = AbstractBinaryEncoder.KatexMathView(
        text, modifier, fontSize, color.value.toLong(), lineHeight?.value ?: 0f, false, minHeight, composer, changed, 0,
    )

    /** The selected part of a text field's value (TextFieldValue.getSelectedText): its text between the selection's ends. */
    @JvmStatic fun E0(value: o0.v0_2.Value): androidx.compose.ui.text.AnnotatedString {
        val start = (value.b ushr 32).toInt(); val end = value.b.toInt()
        return value.a.subSequence(minOf(start, end), maxOf(start, end))
    }

    /**
     * Math text at fontSize (a packed TextUnit) with lineHeight, no wider than maxWidth dp; inline and minHeight as in
     * KatexMathView. Bit 1 of defaults leaves modifier at Modifier, bit 4 minHeight at 0.
     */
    @JvmStatic
    fun Y(
        text: String, modifier: Modifier?, lineHeight: TextUnit?, fontSize: Long, minHeight: Float, inline: Boolean,
        maxWidth: Float, composer: Composer, changed: Int, defaults: Int,
    ) {
        val size = TextUnit.d(fontSize).value
        val base = if (defaults and 2 != 0 || modifier == null) Modifier else modifier
        AbstractBinaryEncoder.KatexMathView(
            text, base.widthIn(max = maxWidth.dp), size, 0L, lineHeight?.value ?: 0f, inline,
            if (defaults and 16 != 0) 0f else minHeight, composer, changed, 0,
        )
    }
}
