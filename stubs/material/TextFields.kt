// Stands in for material.TextFields, a readable name of androidx.compose.material3.OutlinedTextFieldKt in the compiled
// form R8 left (prefix, suffix, supportingText and shape dropped; null or 0 for an argument at its default); hands on
// to the real OutlinedTextField.
package material

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation

object TextFields {
    @JvmStatic
    fun outlinedTextField(value: String, onValueChange: (String) -> Unit, modifier: Modifier?, readOnly: Boolean, textStyle: TextStyle?,
        label: Function2<*, *, *>?, placeholder: Function2<*, *, *>?, leadingIcon: Function2<*, *, *>?, trailingIcon: Function2<*, *, *>?,
        isError: Boolean, visualTransformation: VisualTransformation?, keyboardOptions: KeyboardOptions?, keyboardActions: KeyboardActions?,
        singleLine: Boolean, maxLines: Int, minLines: Int, interactionSource: MutableInteractionSource?, colors: TextFieldColors?,
        composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, @Suppress("UNUSED_PARAMETER") changed1: Int,
        @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) = compose(composer) {
        // Ignores the defaults mask and change bits that the compiled library form uses: null, or
        // a maxLines or minLines of 0 or below, picks the default instead, and enabled is always
        // left at true.
        OutlinedTextField(
            value, onValueChange, modifier ?: Modifier, readOnly = readOnly, textStyle = textStyle ?: LocalTextStyle.current,
            label = label?.let { { Slot(it) } }, placeholder = placeholder?.let { { Slot(it) } },
            leadingIcon = leadingIcon?.let { { Slot(it) } }, trailingIcon = trailingIcon?.let { { Slot(it) } }, isError = isError,
            visualTransformation = visualTransformation ?: VisualTransformation.None, keyboardOptions = keyboardOptions ?: KeyboardOptions.Default,
            keyboardActions = keyboardActions ?: KeyboardActions.Default, singleLine = singleLine,
            maxLines = if (maxLines > 0) maxLines else if (singleLine) 1 else Int.MAX_VALUE, minLines = if (minLines > 0) minLines else 1,
            interactionSource = interactionSource, colors = colors ?: OutlinedTextFieldDefaults.colors(),
        )
    }
}
