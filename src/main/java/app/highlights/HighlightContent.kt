/*
 * Shows a count label for a shared topic selection, recomposing whenever the state's set is
 * replaced.
 */
package app.highlights

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors

/** The selection highlight's body: how many topics the shared set holds. */
@Composable
fun HighlightContent(state: MutableState<Any?>) {
    // The state must hold a Set; any other value, null included, fails the cast.
    val count = (state.value as Set<*>).size
    // Only exactly one topic gets the singular text; zero reads "0 topics selected".
    Text(
        text = if (count == 1) "1 topic selected" else "$count topics selected",
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
        color = ThemeColors.primary(),
        fontSize = 13.sp,
        fontWeight = FontWeight.SemiBold,
    )
}
