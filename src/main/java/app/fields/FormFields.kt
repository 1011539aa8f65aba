/*
 * Gives the account forms their label text and field colours. Each is run through runComposable on
 * the caller's composer, and the colours are read from ThemeColors at the time of the call.
 */
package app.fields

import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.session.ui.runComposable
import app.theme.ThemeColors

/** The account forms' field parts: the small label over a field, and the fields' colours in the app's theme. */
object FormFields {
    @JvmStatic fun fieldLabel(text: String, composer: Composer, changed: Int) = runComposable(composer, changed) {
        Text(text, fontSize = 13.sp, fontWeight = FontWeight.Medium, color = ThemeColors.textSecondary())
    }

    @JvmStatic fun fieldColors(composer: Composer): TextFieldColors {
        var colors: TextFieldColors? = null
        // The colours are captured inside the block, so the !! below holds only if runComposable
        // runs the block before it returns.
        runComposable(composer, 0) {
            // Focused and unfocused fields share the surface colour, and only the indicator line
            // changes: primary when focused, outline otherwise.
            colors = TextFieldDefaults.colors(
                focusedContainerColor = ThemeColors.surface(), unfocusedContainerColor = ThemeColors.surface(),
                focusedIndicatorColor = ThemeColors.primary(), unfocusedIndicatorColor = ThemeColors.outline(),
            )
        }
        return colors!!
    }
}
