package theme

import androidx.compose.runtime.Composer

/** Gaps between a card's rows, in dp. */
object Spacing {
    const val small: Float = 8f
    const val medium: Float = 12f
}

/** Status colours in the packed form the compiled callers hand on. */
object StatusColors {
    @JvmStatic fun warning(composer: Composer): Long = AppColors.of(composer).warning.value.toLong()
    @JvmStatic fun danger(composer: Composer): Long = AppColors.of(composer).danger.value.toLong()
}
