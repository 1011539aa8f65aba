/*
 * Two small card pieces: a title row with a tinted icon beside semibold text, and a stat tile. The
 * stat tile wraps SummaryContent in a rounded surface-variant Surface and passes the colour on as
 * the Long of its packed value. It also casts the result to a composable lambda.
 */
package app.assessment.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.AppColors

/** A card's title: its icon and a semibold line. */
@Composable
fun CardTitle(icon: ImageVector, title: String) {
    // Centring vertically keeps the 18dp icon level with the taller titleMedium text beside it.
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The icon carries no content description because the title text next to it already names
        // the card.
        Icon(icon, contentDescription = null, modifier = Modifier.size(18.dp), tint = AppColors.current.accent)
        Spacer(Modifier.width(8.dp))
        // The colour and weight passed here take precedence over those in the titleMedium style.
        Text(title, color = AppColors.current.textPrimary, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
    }
}

/** One figure of a card's stat row: the first commit's SummaryContent (the value in color over its label). */
@Composable
@Suppress("UNCHECKED_CAST")
fun StatTile(label: String, value: String, color: Color, modifier: Modifier = Modifier) = Surface(
    modifier, shape = RoundedCornerShape(12.dp), color = AppColors.current.surfaceVariant,
    content = app.plan.ui.SummaryContent(value, color.value.toLong(), AppColors.current, label) as @Composable () -> Unit,
)
