/*
 * Draws the parts of a three-tab mastery header that all read one shared MutableIntState. Index 0
 * gives a row of two filter chips that write their position into that state. Indices 1, 2 and any
 * other give the Overview, Study Plan and Next Steps titles, each tinted primary while the state
 * equals its own position. Every instance reads intValue during composition, so a chip click
 * recomposes all instances built on the same state.
 */
package app.assessment.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.borderColor
import app.theme.primaryColor
import app.theme.secondaryTextColor
import app.theme.surfaceColor

class MasteryTabContent(
    val tabState: MutableIntState,
    val index: Int,
) {
    @Composable
    operator fun invoke() {
        when (index) {
            0 -> Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Position doubles as the stored value: tapping Questions writes 1, which selects
                // that chip and also tints the Study Plan title, since the titles compare against
                // 0, 1 and 2 while the chips only ever write 0 or 1.
                listOf("Overview", "Questions").forEachIndexed { chipIndex, title ->
                    FilterChip(
                        selected = tabState.intValue == chipIndex,
                        onClick = { tabState.intValue = chipIndex },
                        label = { Text(title) },
                        colors = FilterChipDefaults.filterChipColors(
                            containerColor = surfaceColor(),
                            labelColor = secondaryTextColor(),
                            selectedContainerColor = primaryColor(),
                            selectedLabelColor = Color.White,
                        ),
                        border = FilterChipDefaults.filterChipBorder(
                            enabled = true,
                            selected = tabState.intValue == chipIndex,
                            borderColor = borderColor(),
                            selectedBorderColor = primaryColor(),
                        ),
                    )
                }
            }
            1 -> Text(
                "Overview",
                modifier = Modifier.padding(vertical = 14.dp),
                color = if (tabState.intValue == 0) primaryColor() else secondaryTextColor(),
                fontSize = 14.sp,
                fontWeight = z2.u_2.q,
            )
            // Title highlighting follows index minus one; with only two chips, nothing in this
            // class sets the state to 2, which the Next Steps title needs.
            2 -> Text(
                "Study Plan",
                modifier = Modifier.padding(vertical = 14.dp),
                color = if (tabState.intValue == 1) primaryColor() else secondaryTextColor(),
                fontSize = 14.sp,
                fontWeight = z2.u_2.q,
            )
            else -> Text(
                "Next Steps",
                modifier = Modifier.padding(vertical = 14.dp),
                color = if (tabState.intValue == 2) primaryColor() else secondaryTextColor(),
                fontSize = 14.sp,
                fontWeight = z2.u_2.q,
            )
        }
    }
}
