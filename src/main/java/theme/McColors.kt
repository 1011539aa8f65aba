@file:JvmName("McColorsKt")

package theme

import androidx.compose.runtime.Composer

// The text colours that the session screens read from Java through theme.McColorsKt: AppColors'
// primary and secondary text colours in the theme in effect, packed as a Long.

fun getPrimaryText(composer: Composer): Long = AppColors.of(composer).textPrimary.value.toLong()
fun getPrimaryTextSecondary(composer: Composer): Long = AppColors.of(composer).textSecondary.value.toLong()
