package app.results

import androidx.compose.runtime.Composable
import app.theme.AppColors
import app.theme.AppTheme
import app.theme.BelteDexColors

/** A list's header block: ReadinessItemContent's block [index] in the theme's palette (4: the tutor voice list's). */
@Suppress("UNUSED_PARAMETER")
fun HeaderContent(onClick: () -> Unit, colors: AppColors, index: Int): @Composable Any.() -> Unit = {
    ReadinessItemContent(index, onClick, AppTheme.colorTokens.current as BelteDexColors)(this)
}
