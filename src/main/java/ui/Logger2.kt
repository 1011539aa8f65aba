package ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.CardColors
import androidx.compose.runtime.Composer
import app.theme.ThemeColors

/**
 * Theme reads that app.dashboard.SessionItemRenderer makes each in its own replace group ([key]): the highlight and
 * activity colours, a card's colours (CardDefaults.cardColors on the card background) and its outline.
 */
object Logger2 {
    private inline fun <T> grouped(composer: Composer, key: Int, read: () -> T): T {
        composer.startReplaceGroup(key)
        return read().also { composer.endReplaceGroup() }
    }

    @JvmStatic
    fun groupedHighlightColor(composer: Composer, key: Int, @Suppress("UNUSED_PARAMETER") same: Composer, @Suppress("UNUSED_PARAMETER") flag: Boolean): Long =
        grouped(composer, key) { ThemeColors.highlight(composer) }

    @JvmStatic
    fun groupedActivityColor(composer: Composer, key: Int, @Suppress("UNUSED_PARAMETER") same: Composer, @Suppress("UNUSED_PARAMETER") flag: Boolean): Long =
        grouped(composer, key) { ThemeColors.accent(composer) }

    @JvmStatic
    fun groupedCardColors(composer: Composer, @Suppress("UNUSED_PARAMETER") same: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, key: Int): CardColors =
        grouped(composer, key) { t0.i7_2.r(ThemeColors.cardBackground(composer), composer, 0) }

    @JvmStatic
    fun outlinedBorder(composer: Composer, width: Int, @Suppress("UNUSED_PARAMETER") flag: Boolean): BorderStroke =
        p.o_2.a(ThemeColors.cardBorder(composer), width)
}
