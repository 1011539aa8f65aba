/*
 * Renders one filter chip per question-count option; tapping a chip writes its count into the
 * shared state, and the selected chip takes the primary colour with white text and a primary
 * border.
 */
package app.assessment.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.AppColors

/**
 * Chip row for selecting a question count.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun QuestionCountChips(
    options: List<Int>,
    selectedCount: MutableIntState,
) {
    // FlowRow wraps chips onto further lines when they do not fit the width.
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Selection is exact equality, so a stored count missing from options leaves every chip
        // unselected; the border gets the same test so its outline changes colour together with
        // the container.
        options.forEach { count ->
            FilterChip(
                selected = selectedCount.intValue == count,
                onClick = { selectedCount.intValue = count },
                label = { QuestionNumberLabel(count, selectedCount, 0).invoke(currentComposer, 0) },
                colors = FilterChipDefaults.filterChipColors(
                    containerColor = AppColors.surface(),
                    labelColor = AppColors.secondaryText(),
                    selectedContainerColor = AppColors.primary(),
                    selectedLabelColor = Color.White,
                ),
                border = FilterChipDefaults.filterChipBorder(
                    enabled = true,
                    selected = selectedCount.intValue == count,
                    borderColor = AppColors.border(),
                    selectedBorderColor = AppColors.primary(),
                )
            )
        }
    }
}
