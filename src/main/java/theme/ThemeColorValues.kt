/*
 * Each colour here is reachable under several names, so a theme change moves every alias at once.
 * The composable function and property forms read AppColors.current during composition, while the
 * Composer forms read AppColors.of on the composer that a compiled caller passes in. A function
 * and a property can share one name because Kotlin tells them apart by call syntax.
 */
package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

// The theme's colours by the single names that some screens import from theme.*: each is one of
// app.theme.AppColors' colours in the theme in effect; the forms that take the caller's composer give
// the packed colour as a Long.

@Composable fun accentColor(): Color = AppColors.current.accent
/**
 * Read without parentheses; it gives the same accent as accentColor().
 */
val accentColor: Color @Composable get() = AppColors.current.accent
/**
 * Packs the Color's ULong bits into a Long; Color(value.toULong()) rebuilds it, as
 * text.MathUtils.drawLabel does.
 */
fun accentColor(composer: Composer): Long = AppColors.of(composer).accent.value.toLong()
@Composable fun backgroundColor(): Color = AppColors.current.background
val backgroundColor: Color @Composable get() = AppColors.current.background
@Composable fun borderColor(): Color = AppColors.current.border
val borderColor: Color @Composable get() = AppColors.current.border
/**
 * Brand and primary are one colour: brandColor and primaryColor both read primary.
 */
@Composable fun brandColor(): Color = AppColors.current.primary
@Composable fun cardBackground(): Color = AppColors.current.card
@Composable fun cardBorder(): Color = AppColors.current.border
@Composable fun correctColor(): Color = AppColors.current.success
@Composable fun dangerColor(): Color = AppColors.current.danger
/**
 * Errors and danger share one colour, so errorColor always matches dangerColor.
 */
@Composable fun errorColor(): Color = AppColors.current.danger
val errorColor: Color @Composable get() = AppColors.current.danger
@Composable fun inkColor(): Color = AppColors.current.textPrimary
/**
 * Reads divider, not border as borderColor, cardBorder and outlineColor do.
 */
@Composable fun lineBorderColor(): Color = AppColors.current.divider
/**
 * mutedColor, mutedTextColor, subtleColor, textMuted and textMutedColor all read textTertiary.
 */
@Composable fun mutedColor(): Color = AppColors.current.textTertiary
fun mutedColor(composer: Composer): Long = AppColors.of(composer).textTertiary.value.toLong()
@Composable fun mutedTextColor(): Color = AppColors.current.textTertiary
@Composable fun outlineColor(): Color = AppColors.current.border
@Composable fun primaryColor(): Color = AppColors.current.primary
val primaryColor: Color @Composable get() = AppColors.current.primary
@Composable fun screenBackground(): Color = AppColors.current.background
@Composable fun secondaryColor(): Color = AppColors.current.secondary
@Composable fun sheetBackgroundColor(): Color = AppColors.current.surface
@Composable fun subtleColor(): Color = AppColors.current.textTertiary
@Composable fun successColor(): Color = AppColors.current.success
val successColor: Color @Composable get() = AppColors.current.success
@Composable fun surfaceColor(): Color = AppColors.current.surface
val surfaceColor: Color @Composable get() = AppColors.current.surface
val textMuted: Color @Composable get() = AppColors.current.textTertiary
@Composable fun textMutedColor(): Color = AppColors.current.textTertiary
val textPrimary: Color @Composable get() = AppColors.current.textPrimary
@Composable fun textPrimaryColor(): Color = AppColors.current.textPrimary
val textPrimaryColor: Color @Composable get() = AppColors.current.textPrimary
@Composable fun textSecondaryColor(): Color = AppColors.current.textSecondary
val textSecondaryColor: Color @Composable get() = AppColors.current.textSecondary
/**
 * Titles use the primary text colour, the same as inkColor and textPrimaryColor.
 */
@Composable fun titleColor(): Color = AppColors.current.textPrimary
fun titleColor(composer: Composer): Long = AppColors.of(composer).textPrimary.value.toLong()
/**
 * Tracks use surfaceVariant, the same as the trackColor property.
 */
@Composable fun trackColor(): Color = AppColors.current.surfaceVariant
val trackColor: Color @Composable get() = AppColors.current.surfaceVariant
/**
 * Warning exists only in property form here.
 */
val warningColor: Color @Composable get() = AppColors.current.warning
