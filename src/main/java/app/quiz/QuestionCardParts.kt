@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.quiz

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.CardColors
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import app.theme.AppColors

// The parts that QuestionCard (the timed multiple-choice card) and SessionContentLambda name: its option tap, its button labels, its colours
// in compiled form, and material3's card-colour cache and CardColors.copy under the names R8 gave them.

/** An option's tap: OptionSelectAction's kind 0 (the option's label to the answer callback unless an answer is being sent). */
typealias OptionClickAction = OptionSelectAction

/** The quiz's button label slots under the name the question card reads them by. */
object ChatAction {
    /** The skip button's label ("Skip this one"), the compiled holder ChatLambdas keeps it in. */
    @JvmField
    val skipButtonContent: e1.h_2 = ChatLambdas.lambda2
}

/** The question card's main button label: Submit, or Continue while the answer is being sent. */
class ButtonLabelContent(private val submitting: Boolean, kind: Int) {
    @Composable
    operator fun invoke(scope: RowScope) {
        (if (submitting) SpeechLambdas.lambda5 else SpeechLambdas.lambda1).invoke(scope, currentComposer, 0)
    }
}

/** The question card's colours that no compiled accessor gives (packed, for its explicit-composer code). */
internal object QuizColors {
    @JvmStatic fun selectedContainer(composer: Composer): Long = AppColors.of(composer).primarySoft.value.toLong()
    @JvmStatic fun disabledButton(composer: Composer): Long = AppColors.of(composer).textTertiary.value.toLong()
}

/** ColorScheme's cache of the default card colours (internal in material3), under R8's name. */
internal var ColorScheme.a0: CardColors?
    get() = defaultCardColorsCached
    set(value) { defaultCardColorsCached = value }

/** CardColors.copy with packed colours, under R8's name. */
internal fun CardColors.a(containerColor: Long, contentColor: Long, disabledContainerColor: Long, disabledContentColor: Long): CardColors =
    copy(Color(containerColor.toULong()), Color(contentColor.toULong()), Color(disabledContainerColor.toULong()), Color(disabledContentColor.toULong()))

/** EnterTransition.plus under R8's name (the session's extended button). */
internal fun androidx.compose.animation.EnterTransition.a(other: androidx.compose.animation.EnterTransition) = this + other

/** ExitTransition.plus under R8's name. */
internal fun androidx.compose.animation.ExitTransition.a(other: androidx.compose.animation.ExitTransition) = this + other
