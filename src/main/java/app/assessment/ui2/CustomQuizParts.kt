package app.assessment.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.dp
import app.session.ui.runComposable

/**
 * The custom quiz list's fixed rows (TopicListContent): the quiz card on top, the card shown when there are no
 * topics, the Number of Questions, Difficulty and Time Limit headers and the closing spacer, which are
 * LabelTypography's holders of QuizComposables' bodies.
 */
@Suppress("UNCHECKED_CAST")
object TokenLambda {
    @JvmField val screenHeader: @Composable LazyItemScope.() -> Unit = { Card { QuizComposables.BuildQuizCard(this) } }
    @JvmField val emptyTopicsMessage: @Composable LazyItemScope.() -> Unit = { Card { QuizComposables.NoTopicsCard(this) } }
    @JvmField val tagsHeader: @Composable LazyItemScope.() -> Unit = { LabelTypography.errorStyle.invoke(this, currentComposer, 0) }
    @JvmField val itemsHeader: @Composable LazyItemScope.() -> Unit = { LabelTypography.tooltipStyle.invoke(this, currentComposer, 0) }
    @JvmField val categoriesHeader: @Composable LazyItemScope.() -> Unit = { LabelTypography.menuStyle.invoke(this, currentComposer, 0) }
    @JvmField val footer: @Composable LazyItemScope.() -> Unit = { LabelTypography.footnoteStyle.invoke(this, currentComposer, 0) }
}

/** The custom quiz's question-count row (kind 1): QuestionCountChips over [counts], the chosen one in [selected]. */
class MeasurePolicy2(private val counts: List<*>, private val selected: MutableIntState, kind: Int) :
    (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = runComposable(composer, changed) {
        QuestionCountChips(counts.filterIsInstance<Int>(), selected)
    }
}

/** The chip label of a string option, capitalized (CapitalizedLabel) as the chip groups build it. */
class CapitalizedLabel(private val label: String, private val state: MutableState<*>, variant: Int) :
    (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer, changed) {
        CapitalizedLabel(label, state as MutableState<String?>)
    }
}

/** The chip label of a (text, value) option (AssessmentLabel) as the chip groups build it. */
class AssessmentLabel(
    private val text: String, private val value: Int?, private val state: MutableState<*>, private val variant: Int,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer, changed) {
        AssessmentLabel(text, value, state as MutableState<Int?>, variant)
    }
}

/** The gaps list's Show all / Show fewer switch: turns the Boolean in [state] over. */
class StateClickAction(private val state: MutableState<*>, kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as MutableState<Boolean>).value = !(state.value as Boolean)
    }
}

/** The custom quiz's card and button corners. */
object AssessmentShapes {
    @JvmField val button = RoundedCornerShape(12.dp)
}

/** The question panel's surface corners (read and dropped where the panel draws). */
object QuestionPanelDefaults {
    @JvmField val shape = RoundedCornerShape(12.dp)
}
