package app.plan.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * The content lambdas of PlanComposables.kt as single instances, in the compiled (scope, composer, changed) form
 * that the ComposableLambdaHolder tables of this package wrap.
 */
class PlanComposables private constructor(private val content: Any) : Function3<Any?, Composer, Int, Unit> {
    /** Hands the call on to the composable lambda (a plain cast: Kotlin's function-type cast checks an arity it doesn't report). */
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        (content as androidx.compose.runtime.internal.ComposableLambda).invoke(scope, composer, changed)
    }

    companion object {
        private fun row(content: @Composable RowScope.() -> Unit) = PlanComposables(content)
        private fun column(content: @Composable ColumnScope.() -> Unit) = PlanComposables(content)
        private fun item(content: @Composable LazyItemScope.() -> Unit) = PlanComposables(content)

        @JvmField val retryButton = row { retryButton() }
        @JvmField val examsHeader = item { examsHeader() }
        @JvmField val noExamsText = item { noExamsText() }
        @JvmField val subjectsHeader = item { subjectsHeader() }
        @JvmField val noSubjectsText = item { noSubjectsText() }
        @JvmField val spacer = item { spacer() }
        @JvmField val replanIconButton = row { replanIconButton() }
        @JvmField val replanTextButton = row { replanTextButton() }
        @JvmField val cancelButton = row { cancelButton() }
        @JvmField val todayTab = column { todayTab() }
        @JvmField val weekTab = column { weekTab() }
        @JvmField val viewScheduleButton = row { viewScheduleButton() }
        @JvmField val startLearningButton = row { startLearningButton() }

        /**
         * The schedule card's two shared action icons: Skip and Complete (ScheduleComposables' holders of
         * PlanActionContent's icons), read when the card draws, after both tables are built.
         */
        val editIcon: Function2<*, *, *> get() = ScheduleComposables.SKIP_ACTION
        val deleteIcon: Function2<*, *, *> get() = ScheduleComposables.COMPLETE_ACTION
    }
}
