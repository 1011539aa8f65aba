/*
 * Lays out one summary stat as a narrow centred column whose text colours come from a fixed
 * palette while the icon takes its tint from the caller.
 */
package components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.ColorValue

/** One stat of a summary card: its icon in [color], the value below it, and the label under that. */
@Composable
fun StatItem(icon: ImageVector, value: String, label: String, color: Color) {
    // Value and label take the OnWhite palette rather than the AppColors.current that SectionTitle
    // reads, so only the icon follows [color].
    val colors = ColorValue.OnWhite
    Column(modifier = Modifier.padding(horizontal = 8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        // A null content description marks the icon as decorative, so accessibility services
        // announce just the value and label texts.
        Icon(icon, contentDescription = null, modifier = Modifier.size(24.dp), tint = color)
        Spacer(Modifier.height(4.dp))
        Text(value, color = colors.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.Bold)
        Text(label, color = colors.textSecondary, fontSize = 12.sp)
    }
}
