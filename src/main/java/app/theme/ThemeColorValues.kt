/*
 * Every colour here is read from AppColors.current, so each getter or function works only during
 * composition and follows whichever theme the nearest provider supplies. Many names lead to one
 * colour, so changing that AppColors entry changes every name that maps to it. Some names, such as
 * backgroundColor, borderColor and errorColor, exist both as a function and as a property getter,
 * and the two forms always give the same colour.
 */
package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// The theme's colours by the single names that some screens import from app.theme: each is one of
// AppColors' colours in the theme in effect.

@Composable fun accentColor(): Color = AppColors.current.accent
/**
 * actionColor, cardIconColor, primary, primaryColor, speakingColor and tutorLabelColor all give
 * AppColors' primary.
 */
@Composable fun actionColor(): Color = AppColors.current.primary
@Composable fun backgroundColor(): Color = AppColors.current.background
/**
 * Property form of backgroundColor(), for callers that read it without parentheses.
 */
val backgroundColor: Color @Composable get() = AppColors.current.background
@Composable fun bodyTextColor(): Color = AppColors.current.textPrimary
@Composable fun borderColor(): Color = AppColors.current.border
val borderColor: Color @Composable get() = AppColors.current.border
@Composable fun cardBorderColor(): Color = AppColors.current.border
@Composable fun cardColor(): Color = AppColors.current.card
@Composable fun cardIconColor(): Color = AppColors.current.primary
@Composable fun cardSubtitleColor(): Color = AppColors.current.textSecondary
@Composable fun cardTitleColor(): Color = AppColors.current.textPrimary
@Composable fun chipColor(): Color = AppColors.current.surfaceVariant
@Composable fun chipTextColor(): Color = AppColors.current.textPrimary
@Composable fun defaultLabelColor(): Color = AppColors.current.textSecondary
/**
 * errorColor and negativeColor both give the danger colour, so a negative value and an error look
 * alike.
 */
@Composable fun errorColor(): Color = AppColors.current.danger
val errorColor: Color @Composable get() = AppColors.current.danger
/**
 * "Muted" maps to textTertiary; no separate muted entry is read.
 */
@Composable fun mutedTextColor(): Color = AppColors.current.textTertiary
@Composable fun negativeColor(): Color = AppColors.current.danger
@Composable fun outlineColor(): Color = AppColors.current.border
@Composable fun panelColor(): Color = AppColors.current.surface
/**
 * The pip's background shares surfaceVariant with chipColor, and its border shares border with
 * outlineColor and cardBorderColor.
 */
@Composable fun pipBackgroundColor(): Color = AppColors.current.surfaceVariant
@Composable fun pipBorderColor(): Color = AppColors.current.border
@Composable fun positiveColor(): Color = AppColors.current.success
val primary: Color @Composable get() = AppColors.current.primary
@Composable fun primaryColor(): Color = AppColors.current.primary
@Composable fun primaryTextColor(): Color = AppColors.current.textPrimary
@Composable fun screenBackgroundColor(): Color = AppColors.current.background
@Composable fun secondaryTextColor(): Color = AppColors.current.textSecondary
@Composable fun speakingColor(): Color = AppColors.current.primary
/**
 * A streak is drawn in the same warning colour as warningColor.
 */
@Composable fun streakColor(): Color = AppColors.current.warning
@Composable fun subtitleColor(): Color = AppColors.current.textSecondary
@Composable fun successColor(): Color = AppColors.current.success
@Composable fun surfaceColor(): Color = AppColors.current.surface
@Composable fun textColor(): Color = AppColors.current.textPrimary
val textPrimary: Color @Composable get() = AppColors.current.textPrimary
@Composable fun textPrimaryColor(): Color = AppColors.current.textPrimary
@Composable fun textSecondary(): Color = AppColors.current.textSecondary
val textSecondary: Color @Composable get() = AppColors.current.textSecondary
@Composable fun textSecondaryColor(): Color = AppColors.current.textSecondary
@Composable fun titleColor(): Color = AppColors.current.textPrimary
/**
 * toolColor, toolLabelColor and weeklyColor all give AppColors' info.
 */
@Composable fun toolColor(): Color = AppColors.current.info
@Composable fun toolLabelColor(): Color = AppColors.current.info
@Composable fun tutorLabelColor(): Color = AppColors.current.primary
/**
 * The user's label uses accent while tutorLabelColor uses primary, so the two speakers' labels
 * differ only where the theme's accent and primary differ.
 */
@Composable fun userLabelColor(): Color = AppColors.current.accent
@Composable fun warningColor(): Color = AppColors.current.warning
@Composable fun weeklyColor(): Color = AppColors.current.info
