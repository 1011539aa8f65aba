// Stands in for components.StatusBadge and StatusTone, the readable holder of the app's status pill as the decompiled
// goal cards call it in compiled form (label, modifier, tone, icon, filled, the caller's composer, $changed,
// $default): a rounded label tinted by its tone.
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors

enum class StatusTone { Success, Danger, Warning, Info, Neutral }

object StatusBadge {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun show(label: String, modifier: Modifier?, tone: StatusTone, icon: ImageVector?, filled: Boolean, composer: Composer, changed: Int, defaults: Int) {
        val badge: @Composable () -> Unit = {
            val colors = AppColors.current
            val color: Color = when (tone) {
                StatusTone.Success -> colors.success
                StatusTone.Danger -> colors.danger
                StatusTone.Warning -> colors.warning
                StatusTone.Info -> colors.primary
                StatusTone.Neutral -> colors.textSecondary
            }
            Text(
                label,
                (modifier ?: Modifier)
                    .background(if (filled) color else color.copy(alpha = 0.15f), RoundedCornerShape(50))
                    .padding(horizontal = 10.dp, vertical = 3.dp),
                color = if (filled) colors.onPrimary else color,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
        (badge as Function2<Composer, Int, Unit>).invoke(composer, 1)
    }
}
