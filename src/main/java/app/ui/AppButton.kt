package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.tutor.ui.ButtonSize
import app.tutor.ui.ButtonVariant

/**
 * The app's button: a label (and an optional icon before it) in the variant's colours at the size's
 * height. While loading it shows a small spinner instead of the icon and takes no clicks.
 */
@Composable
fun AppButton(
    text: String,
    modifier: Modifier = Modifier,
    variant: ButtonVariant = ButtonVariant.Primary,
    size: ButtonSize = ButtonSize.Medium,
    enabled: Boolean = true,
    loading: Boolean = false,
    icon: (@Composable () -> Unit)? = null,
    onClick: () -> Any?,
) {
    val colors = AppColors.current
    val (container, content) = when (variant) {
        ButtonVariant.Primary -> colors.primary to colors.onPrimary
        ButtonVariant.Secondary -> colors.accentSoft to colors.textPrimary
        ButtonVariant.Ghost -> Color.Transparent to colors.textPrimary
        ButtonVariant.Danger -> colors.danger to Color.White
    }
    val (height, fontSize) = when (size) {
        ButtonSize.Small -> 36.dp to 13.sp
        ButtonSize.Medium -> 44.dp to 15.sp
        ButtonSize.Large -> 52.dp to 16.sp
    }
    Button(
        onClick = { onClick() },
        modifier = modifier.height(height),
        enabled = enabled && !loading,
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(containerColor = container, contentColor = content),
        contentPadding = PaddingValues(horizontal = if (size == ButtonSize.Small) 12.dp else 20.dp),
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            if (loading) {
                CircularProgressIndicator(modifier = Modifier.size(16.dp), color = content, strokeWidth = 2.dp)
            } else if (icon != null) {
                icon()
            }
            Text(text, fontSize = fontSize, fontWeight = FontWeight.SemiBold)
        }
    }
}
