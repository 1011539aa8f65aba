package app.ui.onboarding

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import com.beltedex.shared.repository.ScopeConcept

/**
 * A subject card's expanded list (SubjectSummaryContent): one row per concept (its name) with a check that shows
 * whether its id is among the selected ones; a check hands (item, checked) on to onItemChecked.
 * While the subject is excluded the checks are disabled.
 */
class SessionListContent(
    private val items: List<*>,
    private val selectedIds: Set<*>,
    private val excluded: Boolean,
    private val palette: AppColors,
    private val onItemChecked: (Any?, Any?) -> Any?,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        Column(Modifier.fillMaxWidth().padding(start = 12.dp, end = 12.dp, bottom = 6.dp)) {
            for (item in items) {
                val id = (item as? ScopeConcept)?.conceptId ?: item.toString()
                val label = (item as? ScopeConcept)?.conceptName?.ifBlank { null } ?: id
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(
                        checked = id in selectedIds,
                        onCheckedChange = { onItemChecked(item, it) },
                        enabled = !excluded,
                        colors = CheckboxDefaults.colors(checkedColor = Color(palette.j.toULong()), uncheckedColor = Color(palette.e.toULong())),
                    )
                    Text(label, color = Color(palette.g.toULong()))
                }
            }
        }
    }
}
