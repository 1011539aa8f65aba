package app.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.tutor.ui.ButtonSize
import app.tutor.ui.ButtonVariant
import app.tutor.ui.ScreenContentLambda

/**
 * The app's button: a label (and an optional icon before it) in the variant's colours at the size's
 * height. While loading a small spinner takes the label's place and it takes no clicks.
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
    val height = when (size) {
        ButtonSize.Small -> 36.dp
        ButtonSize.Medium -> 44.dp
        ButtonSize.Large -> 52.dp
    }
    Button(
        onClick = { onClick() },
        modifier = modifier.height(height),
        enabled = enabled && !loading,
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(containerColor = container, contentColor = content),
        contentPadding = PaddingValues(horizontal = if (size == ButtonSize.Small) 12.dp else 20.dp),
    ) {
        // The label (its icon before it) and the spinner that takes its place while loading cross-fade (ScreenContentLambda).
        @Suppress("UNCHECKED_CAST")
        ScreenContentLambda(loading, icon as Function2<Composer, Int, Unit>?, text, content.value.toLong(), size).invoke(currentComposer, 0)
    }
}
