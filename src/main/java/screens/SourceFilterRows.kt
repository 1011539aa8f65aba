/*
 * Draws one row of the sources sheet: the label, an optional smaller detail line under it, and
 * Include and Exclude chips whose selected state and click handlers come from the caller.
 */
package screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import app.session.ui.runComposable
import app.theme.AppColors

/** A row of the sources sheet: the folder's name (and detail) with its Include and Exclude chips. */
object SourceFilterRows {
    /**
     * Takes its composer and changed flags explicitly and hands them to runComposable, so code
     * that holds a composer can call it outside a composable body.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun filterRow(id: String, label: String, detail: String?, included: Boolean, excluded: Boolean, onInclude: () -> Unit,
                  onExclude: () -> Unit, composer: Composer, changed: Int) = runComposable(composer, changed) {
        val colors = AppColors.current
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the text column the width the two chips leave, so a long label does
            // not push the chips out.
            Column(Modifier.weight(1f)) {
                Text(label, color = colors.textPrimary, fontSize = 14.sp)
                if (detail != null) Text(detail, color = colors.textSecondary, fontSize = 11.sp)
            }
            // The chips do not change their own state: a click only calls onInclude or onExclude,
            // and the new selection appears when the caller redraws the row.
            FilterChip(included, onInclude, { Text("Include") })
            FilterChip(excluded, onExclude, { Text("Exclude") })
        }
    }
}
