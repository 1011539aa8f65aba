package app.assessment.ui2

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.theme.AppColors
import com.beltedex.shared.repository.SolutionStep

/** A solution step as the steps card reads it: its number, its text, its type as the tag, and key steps highlighted. */
val SolutionStep.number: Int get() = stepNumber
val SolutionStep.text: String get() = stepContent
val SolutionStep.tag: String get() = stepType
val SolutionStep.isHighlighted: Boolean get() = isKeyStep

/** The solution card's Show more: one more step shown than the [shown] ones, handed to [onShowMore]. */
class ShowMoreStepsAction(private val onShowMore: (Int) -> Unit, private val shown: Int, kind: Int) :
    () -> Unit {
    override fun invoke() = onShowMore(shown + 1)
}

/** The theme colours the steps card reads, as Colors (ThemeColors gives them as packed Longs). */
object StepColors {
    @JvmStatic fun text(composer: Composer): Color = AppColors.of(composer).textPrimary
    @JvmStatic fun highlight(composer: Composer): Color = AppColors.of(composer).accent
    @JvmStatic fun divider(composer: Composer): Color = AppColors.of(composer).divider
}
