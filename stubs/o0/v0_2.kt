// Stands in for foundation's internal TextFieldSelectionManager (R8's o0.v0_2), which has no public form; only the
// library creates it, so nothing in the app reaches these members. Value is its TextFieldValue (the text a, the
// selection b as a packed TextRange); f_3 its visual transformation, c its onValueChange, h its clipboard.
@file:Suppress("ClassName")

package o0

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.VisualTransformation

class v0_2 {
    class Value(@JvmField val a: AnnotatedString, @JvmField val b: Long)

    var value = Value(AnnotatedString(""), 0L)
    @JvmField var f_3: VisualTransformation = VisualTransformation.None
    @JvmField var c: (Value) -> Unit = { value = it }
    @JvmField var h: l2.h_2? = null
    @JvmField var handleState: d0.q0_2 = d0.q0_2.None

    fun n(): Value = value
    fun q(state: d0.q0_2) { handleState = state }

    companion object {
        @JvmStatic fun e(text: AnnotatedString, selection: Long) = Value(text, selection)
    }
}
