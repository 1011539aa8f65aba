// Stands in for compose-foundation's internal LegacyTextFieldState (app.ui2.FieldState) and the cursor modifier's
// draw step over it (FieldDrawAction), which have no public form; only the library creates the state, so nothing
// in the app reaches these members. The readable names' TextFieldValue/SolidColor fields and TextRange's packed
// constructor (a, b, v2.o0_2(packed)) hand on to the real ones.
package app.ui2

import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

open class FieldState {
    open fun isActive(): Boolean = false
}

/** Draws the field's content (the cursor itself rests on the internal state). */
class FieldDrawAction(
    @Suppress("UNUSED_PARAMETER") animation: m0.g_2,
    @Suppress("UNUSED_PARAMETER") mapping: b3.r_2,
    @Suppress("UNUSED_PARAMETER") value: TextFieldValue,
    @Suppress("UNUSED_PARAMETER") state: FieldState,
    @Suppress("UNUSED_PARAMETER") color: SolidColor,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) = scope.drawContent()
}

/** The colour's packed value (16 is Color.Unspecified). */
internal val SolidColor.a: Long get() = value.value.toLong()

internal val TextFieldValue.a: AnnotatedString get() = annotatedString

/** The selection packed as v2.o0_2 reads it (start high, end low). */
internal val TextFieldValue.b: Long get() = (selection.start.toLong() shl 32) or (selection.end.toLong() and 0xffffffffL)

internal operator fun v2.o0_2.invoke(packed: Long): TextRange = TextRange((packed ushr 32).toInt(), packed.toInt())
