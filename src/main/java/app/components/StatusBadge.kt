/*
 * Shows a short status text in a tone-dependent colour on a rounded surface tinted with that same
 * colour.
 */
package app.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.ui.BadgeTone

/** A small rounded status label in its tone's colour on a faint wash of it (app.billing.PaymentHistoryRow). */
@Composable
fun StatusBadge(text: String, tone: BadgeTone) {
    // Only Success gets the success colour; every other tone falls back to the secondary text
    // colour.
    val color = if (tone == BadgeTone.Success) AppColors.current.success else AppColors.current.textSecondary
    // The wash is the text colour at 12 percent alpha, so badge and text always share one hue.
    Surface(shape = RoundedCornerShape(6.dp), color = color.copy(alpha = 0.12f)) {
        Text(text, Modifier.padding(horizontal = 8.dp, vertical = 2.dp), color = color, fontSize = 11.sp)
    }
}
