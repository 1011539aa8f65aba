package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppColors
import app.tutor.ui.ButtonSize
import app.tutor.ui.ButtonVariant

/** The app's shared controls under the name that the practice sheets call them by. */
object AppComponents {
    /** The app's button (app.ui.AppButton). */
    @Composable
    fun AppButton(
        text: String,
        modifier: Modifier = Modifier,
        variant: ButtonVariant = ButtonVariant.Primary,
        size: ButtonSize = ButtonSize.Medium,
        onClick: () -> Any?,
    ) = app.ui.AppButton(text, modifier, variant, size, onClick = onClick)

    /** A progress bar filled to [value] (0..1) in the primary colour. */
    @Composable
    fun ProgressBar(value: Float) = app.ui.showcase.ProgressBar(value, AppColors.current.primary)
}
