// Stands in for components.Components, the readable holder of the app's small card parts as the decompiled readiness
// cards call them in compiled form (the caller's composer; colours packed, sizes in dp): a section header, a tinted
// icon badge and a progress bar, the last handing on to ShowcaseComponents.ProgressBar.
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.ui.showcase.ShowcaseComponents

object Components {
    /**
     * Chip(modifier, variant, onClick, leading, content): app.ui.showcase.ShowcaseComponents.StatusPill's chip form,
     * its content the compiled composable lambda given.
     */
    @JvmStatic
    fun Chip(modifier: Modifier?, variant: app.tutor.ui.ChipVariant, onClick: (() -> Unit)?, @Suppress("UNUSED_PARAMETER") leading: Any?,
            content: Any, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, @Suppress("UNUSED_PARAMETER") defaults: Int) = emit(composer) {
        @Suppress("UNCHECKED_CAST")
        app.ui.showcase.ShowcaseComponents.StatusPill(modifier ?: Modifier, variant, onClick ?: {}) { (content as @Composable androidx.compose.foundation.layout.RowScope.() -> Unit).let { androidx.compose.foundation.layout.Row { it() } } }
    }
    @Suppress("UNCHECKED_CAST")
    private fun emit(composer: Composer, content: @Composable () -> Unit) =
        (content as Function2<Composer, Int, Unit>).invoke(composer, 1)

    @JvmStatic
    fun SectionHeader(title: String, modifier: Modifier?, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) = emit(composer) {
        Text(
            title,
            (modifier ?: Modifier).padding(bottom = 4.dp),
            color = AppColors.current.textPrimary,
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.SemiBold,
        )
    }

    @JvmStatic
    fun IconBadge(icon: ImageVector, color: Long, size: Float, modifier: Modifier?, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
        emit(composer) {
            val tint = Color(color.toULong())
            Box((modifier ?: Modifier).size(size.dp).background(tint.copy(alpha = 0.15f), CircleShape), contentAlignment = Alignment.Center) {
                Icon(icon, contentDescription = null, modifier = Modifier.size((size * 0.55f).dp), tint = tint)
            }
        }

    /** A bar filled to fraction; a zero track takes the theme's variant surface, a zero height 6 dp. */
    @JvmStatic
    fun ProgressBar(fraction: Float, modifier: Modifier?, color: Long, track: Long, height: Float, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
        emit(composer) {
            val trackColor = if (track == 0L) AppColors.current.surfaceVariant.value.toLong() else track
            ShowcaseComponents.ProgressBar(fraction, modifier ?: Modifier, color, trackColor, if (height > 0f) height else 6f)
        }
}
