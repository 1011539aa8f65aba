package app.assessment.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors

/** Heading over a section of the plan-scope list ("1 · Exams in your plan"). */
@Composable
fun SectionLabel(text: String) {
    Text(text, color = ThemeColors.TextPrimary(), fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
}

/** Plain body line of the plan-scope list, such as its empty-section notes. */
@Composable
fun BodyText(text: String) {
    Text(text, color = ThemeColors.TextSecondary(), fontSize = 13.sp)
}
