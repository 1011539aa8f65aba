// Stands in for R8's d0 (androidx.compose.foundation.text): b1_2 is KeyboardOptions in its $default constructor form
// (capitalization, imeAction as its int, defaults), o_2.b BasicTextField(String) in its compiled form.
@file:Suppress("ClassName", "FunctionName")

package d0

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import app.session.ui.runComposable

/** KeyboardOptions(imeAction): the action of its int value, as app.ui2.KeyboardOptionsFactory reads it (1 Default, 4 Send …). */
@Suppress("UNUSED_PARAMETER")
fun b1_2(capitalization: Int, imeAction: Int, defaults: Int): KeyboardOptions =
    KeyboardOptions(imeAction = app.ui2.KeyboardOptionsFactory.imeAction(imeAction))

object o_2 {
    /** BasicTextField(value, onValueChange, modifier, readOnly, textStyle, keyboardOptions, keyboardActions, singleLine,
     *  cursorBrush, decorationBox); maxLines, minLines, visualTransformation, onTextLayout and interactionSource left at
     *  their defaults when 0 or null. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun b(value: String, onValueChange: (Any?) -> Unit, modifier: Modifier, readOnly: Boolean, textStyle: TextStyle,
          keyboardOptions: KeyboardOptions, keyboardActions: KeyboardActions, singleLine: Boolean, maxLines: Int, minLines: Int,
          visualTransformation: VisualTransformation?, onTextLayout: ((TextLayoutResult) -> Unit)?,
          interactionSource: MutableInteractionSource?, cursorBrush: Brush, decorationBox: Any, composer: Composer,
          changed: Int, changed1: Int) = runComposable(composer, changed) {
        BasicTextField(
            value, { onValueChange(it) }, modifier, readOnly = readOnly, textStyle = textStyle,
            keyboardOptions = keyboardOptions, keyboardActions = keyboardActions, singleLine = singleLine,
            maxLines = if (singleLine) 1 else if (maxLines > 0) maxLines else Int.MAX_VALUE, minLines = if (minLines > 0) minLines else 1,
            visualTransformation = visualTransformation ?: VisualTransformation.None, onTextLayout = onTextLayout ?: {},
            interactionSource = interactionSource, cursorBrush = cursorBrush,
            decorationBox = { inner ->
                if (decorationBox is ComposableLambda) decorationBox.invoke(inner, currentComposer, 0)
                else (decorationBox as (Any?, Composer, Int) -> Unit)(inner, currentComposer, 0)
            },
        )
    }
}
