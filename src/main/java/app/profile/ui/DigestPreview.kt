package app.profile.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.AppColors

/**
 * The weekly digest's preview: the lines that ShareDigestAction sends, as they will read, the
 * accuracy line left out as there while no accuracy is known.
 */
@Composable
fun DigestPreview(childName: String, streak: Int, sessions: Int, accuracy: Int, modifier: Modifier = Modifier) {
    val colors = AppColors.current
    Column(modifier) {
        Text("Weekly update for $childName", color = colors.textPrimary, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        Text("\u2022 Study streak: $streak day" + (if (streak == 1) "" else "s"), color = colors.textSecondary, fontSize = 13.sp)
        Text("\u2022 Sessions this week: $sessions", color = colors.textSecondary, fontSize = 13.sp)
        if (accuracy > 0) Text("\u2022 Practice accuracy: $accuracy%", color = colors.textSecondary, fontSize = 13.sp)
    }
}
