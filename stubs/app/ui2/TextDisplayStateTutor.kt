// Stand-in for Compose foundation's internal text-field state under the name that the copied
// text-field lambdas (ConditionLambda) use: the text on show and the layout last made for it.
package app.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutInput
import androidx.compose.ui.text.TextLayoutResult

class TextDisplayState(var text: AnnotatedString) {
    val layoutResultState: MutableState<TextLayoutResult?> = mutableStateOf(null)
}

/** The input a layout was made from (textlayout.LayoutResult's input). */
val TextLayoutResult.input: TextLayoutInput get() = layoutInput
