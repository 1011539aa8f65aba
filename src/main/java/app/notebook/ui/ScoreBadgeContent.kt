package app.notebook.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors

/**
 * The label inside the notebook's progress badge: the share done as a whole percent and, in
 * variant 1, the number of items it counts.
 */
class ScoreBadgeContent(
    private val percent: Int,
    private val total: Int,
    private val variant: Int,
) {
    @Composable
    operator fun invoke() {
        val text = if (variant == 1) "$percent% of $total" else "$percent%"
        Text(
            text,
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
            color = AppColors.current.textPrimary,
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }
}
