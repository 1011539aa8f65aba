/*
 * Draws an option label with its first character uppercased, white when it is the selected option.
 */
package app.assessment.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.Color
import app.theme.AppColors

@Composable
fun CapitalizedLabel(label: String, selected: MutableState<String?>) {
    val capitalizedLabel = label.replaceFirstChar { it.uppercase() }
    // Compares the raw label, not the capitalized text, since the selection holds the option as
    // given.
    val textColor = if (selected.value == label) {
        Color.White
    } else {
        AppColors.secondaryText()
    }
    Text(
        text = capitalizedLabel,
        color = textColor
    )
}
