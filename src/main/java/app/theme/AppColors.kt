package app.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance

/**
 * The app's colours in the current theme: the BelteDex palette as the MaterialTheme colour scheme
 * carries it (AppTheme's light or dark scheme), plus the palette tokens that the scheme has no slot
 * for (tertiary text, warning, info), light or dark as the scheme is. Read whole through
 * LocalAppColors.current, one colour at a time through the companion or ThemeColors.
 */
class AppColors private constructor(scheme: ColorScheme, val isDark: Boolean) : AppColorFields(
    scheme.onSurface.packed, scheme.onSurfaceVariant.packed, tertiaryText(isDark).packed, scheme.surface.packed,
    scheme.surfaceVariant.packed, scheme.primary.packed, scheme.primaryContainer.packed, scheme.secondary.packed,
    scheme.secondaryContainer.packed, scheme.error.packed, scheme.errorContainer.packed,
) {
    constructor(scheme: ColorScheme) : this(scheme, scheme.background.luminance() < 0.5f)

    private val fields: AppColorFields get() = this
    val background: Color = scheme.background
    val surface: Color get() = Color(fields.surface.toULong())
    val surfaceVariant: Color get() = Color(fields.surfaceVariant.toULong())
    val card: Color = scheme.surface
    val border: Color = scheme.outline
    val divider: Color = scheme.outlineVariant
    /** The packed colours that compiled Java cards read under R8's letters: g a title, i its summary, j a checked control, e an unchecked one. */
    @JvmField val g: Long = scheme.onSurface.packed
    @JvmField val i: Long = scheme.onSurfaceVariant.packed
    @JvmField val j: Long = scheme.primary.packed
    @JvmField val e: Long = scheme.outline.packed
    val textPrimary: Color get() = Color(fields.textPrimary.toULong())
    val textSecondary: Color get() = Color(fields.textSecondary.toULong())
    val textTertiary: Color get() = Color(fields.textTertiary.toULong())
    val textMuted: Color get() = textTertiary
    val mutedText: Color get() = textTertiary
    val primary: Color get() = Color(fields.primary.toULong())
    val onPrimary: Color = scheme.onPrimary
    val primarySoft: Color get() = Color(fields.primarySoft.toULong())
    val secondary: Color = scheme.secondary
    val accent: Color get() = Color(fields.accent.toULong())
    val accentSoft: Color = scheme.secondaryContainer
    val success: Color = scheme.tertiary
    val successSoft: Color = scheme.tertiaryContainer
    val warning: Color = Color(0xFFC8961F)
    val warningSoft: Color = if (isDark) warning.copy(alpha = 0.18f) else Color(0xFFFEF3C7)
    val danger: Color get() = Color(fields.danger.toULong())
    val error: Color get() = danger
    val dangerSoft: Color get() = Color(fields.dangerSoft.toULong())
    val info: Color = if (isDark) Color(0xFFA5B4FC) else Color(0xFF4338CA)
    val infoSoft: Color = if (isDark) Color(0xFF4338CA).copy(alpha = 0.18f) else Color(0xFFEEF0FF)
    val selectedSurface: Color get() = primarySoft
    val learnContainer: Color get() = infoSoft
    val practiceContainer: Color get() = accentSoft
    val reviewContainer: Color get() = successSoft
    val neutralContainer: Color get() = surfaceVariant
    val optionBackground: Color get() = surfaceVariant
    val optionText: Color get() = textPrimary
    val chipBackground: Color get() = surfaceVariant
    val chipText: Color get() = textSecondary
    val readinessAccent: Color get() = success
    val outline: Color get() = border

    companion object {
        /** The colours of the theme in effect. */
        val current: AppColors
            @Composable @ReadOnlyComposable get() = AppColors(MaterialTheme.colorScheme)

        /** The colours of the theme in effect at the given composer. */
        @JvmStatic fun of(composer: Composer): AppColors = AppColors(CurrentColorScheme.of(composer))

        val accent: Color @Composable get() = AppColors.current.accent
        @JvmStatic fun accent(composer: Composer): Long = AppColors.of(composer).accent.value.toLong()
        @Composable fun background(): Color = AppColors.current.background
        val background: Color @Composable get() = AppColors.current.background
        @JvmStatic fun background(composer: Composer): Long = AppColors.of(composer).background.value.toLong()
        @Composable fun border(): Color = AppColors.current.border
        val border: Color @Composable get() = AppColors.current.border
        @JvmStatic fun border(composer: Composer): Long = AppColors.of(composer).border.value.toLong()
        val cardBackground: Color @Composable get() = AppColors.current.card
        @JvmStatic fun content(composer: Composer): Long = AppColors.of(composer).textPrimary.value.toLong()
        @JvmStatic fun contentColor(composer: Composer): Long = AppColors.of(composer).textPrimary.value.toLong()
        val danger: Color @Composable get() = AppColors.current.danger
        @JvmStatic fun danger(composer: Composer): Long = AppColors.of(composer).danger.value.toLong()
        @Composable fun error(): Color = AppColors.current.danger
        @JvmStatic fun error(composer: Composer): Long = AppColors.of(composer).danger.value.toLong()
        @JvmStatic fun muted(composer: Composer): Long = AppColors.of(composer).textTertiary.value.toLong()
        @JvmStatic fun positive(composer: Composer): Long = AppColors.of(composer).success.value.toLong()
        @Composable fun primary(): Color = AppColors.current.primary
        @JvmStatic fun primary(composer: Composer): Long = AppColors.of(composer).primary.value.toLong()
        @Composable fun secondaryText(): Color = AppColors.current.textSecondary
        @JvmStatic fun subtle(composer: Composer): Long = AppColors.of(composer).textTertiary.value.toLong()
        val success: Color @Composable get() = AppColors.current.success
        @Composable fun surface(): Color = AppColors.current.surface
        @JvmStatic fun surface(composer: Composer): Long = AppColors.of(composer).surface.value.toLong()
        val textMuted: Color @Composable get() = AppColors.current.textTertiary
        val textPrimary: Color @Composable get() = AppColors.current.textPrimary
        @JvmStatic fun textPrimary(composer: Composer): Long = AppColors.of(composer).textPrimary.value.toLong()
        @JvmStatic fun textSecondary(composer: Composer): Long = AppColors.of(composer).textSecondary.value.toLong()
        @JvmStatic fun textTertiary(composer: Composer): Long = AppColors.of(composer).textTertiary.value.toLong()
        val warning: Color @Composable get() = AppColors.current.warning
    }
}

private val Color.packed: Long get() = value.toLong()

private fun tertiaryText(isDark: Boolean): Color = if (isDark) Color(0xFF8A92AA) else Color(0xFF6E695C)

/** The current AppColors, as a composition-local read. */
object LocalAppColors {
    val current: AppColors
        @Composable @ReadOnlyComposable get() = AppColors.current
}

/** The current AppColors under the name that the assessment screens read. */
object LocalThemeColors {
    val current: AppColors
        @Composable @ReadOnlyComposable get() = AppColors.current
}

/** The colour tokens under the name the scope editor's and the competition's composables take them by. */
typealias AppPalette = BelteDexColors
