/*
 * Draws a section heading as 16 sp semibold text in the theme's primary text colour.
 */
package app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors

/** A section's heading on a screen or card. */
@Composable
fun SectionTitle(text: String) {
    // The 6 dp bottom padding belongs to the Text itself, so it always spaces whatever sits below.
    Text(text, color = AppColors.current.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.SemiBold,
        modifier = Modifier.padding(bottom = 6.dp))
}
