/*
 * Maps each BadgeTone to a pair of colours from AppColors, a soft background and a strong content
 * colour. It then draws the label on a rounded Surface whose content colour the text inherits.
 */
package chips

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import tones.BadgeTone

/** A small rounded label in its tone's soft background and strong text colour. */
@Composable
fun StatusChip(label: String, tone: BadgeTone = BadgeTone.Neutral) {
    val colors = AppColors.current
    // This when has no else branch, so it must cover all seven BadgeTone values; a new tone fails
    // to compile here until it gets a colour pair.
    val (background, content) = when (tone) {
        BadgeTone.Neutral -> colors.surfaceVariant to colors.textSecondary
        BadgeTone.Primary -> colors.primarySoft to colors.primary
        BadgeTone.Accent -> colors.accentSoft to colors.accent
        BadgeTone.Info -> colors.infoSoft to colors.info
        BadgeTone.Success -> colors.successSoft to colors.success
        BadgeTone.Warning -> colors.warningSoft to colors.warning
        BadgeTone.Danger -> colors.dangerSoft to colors.danger
    }
    Surface(shape = RoundedCornerShape(10.dp), color = background, contentColor = content) {
        // The Text sets no colour, so it takes the Surface's contentColor; for example, Danger
        // gives danger-coloured text on dangerSoft.
        Text(label, Modifier.padding(horizontal = 8.dp, vertical = 2.dp), fontSize = 11.sp)
    }
}
