package buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.tutor.ui.ButtonSize
import app.tutor.ui.ButtonVariant

/** The app's button (app.ui.AppButton) under the buttons.* name that the subscription screens import. */
@Composable
fun AppButton(
    text: String,
    modifier: Modifier = Modifier,
    variant: ButtonVariant = ButtonVariant.Primary,
    size: ButtonSize = ButtonSize.Medium,
    enabled: Boolean = true,
    onClick: () -> Any?,
) = app.ui.AppButton(text = text, modifier = modifier, variant = variant, size = size, enabled = enabled, onClick = onClick)
