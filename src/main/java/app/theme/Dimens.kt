package app.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The app's shared spacings. */
object Dimens {
    /** The small gap between an icon, a label and a bar in one row. */
    val small: Dp = 8.dp

    /** The plan home's side padding and the gap between its sections (dp). */
    const val ScreenPadding: Float = 16f

    /** The space above the plan home's first card and below its last section (dp). */
    const val TopSpacing: Float = 8f
    const val BottomSpacing: Float = 24f

    /** A card's inner padding (dp). */
    @JvmField val cardPadding: Float = 16f

    /**
     * Body and caption text sizes, as packed sp values, for Java's field reads; Kotlin reads the body size as a
     * TextUnit (CompetitionParts' Dimens.bodySize), so this one is hidden from Kotlin.
     */
    @Deprecated("Java's packed form", level = DeprecationLevel.HIDDEN)
    @JvmField val bodySize: Long = unit.TextUnits.sp(14)
    @JvmField val captionSize: Long = unit.TextUnits.sp(12)
}
