/*
 * The public function takes the caller's composer and changed flags and hands them to
 * runComposable, which composes the private PracticeHub. That function lays out the header and
 * runs PracticeBody's content with the lists, stats and callbacks.
 */
package app.practice.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.goal.ui.PracticeBody
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.session.ui.runComposable
import com.beltedex.shared.model.PracticeStats

/**
 * The practice hub (PracticeContent restarts it as AssignmentUiHelpers.PracticeHubScreen): back and the title over
 * PracticeBody, which shows a progress indicator while loading, else the stats, the shortcuts and both lists.
 */
fun PracticeHubScreen(
    goals: List<*>, doubts: List<*>, stats: PracticeStats?, isLoading: Boolean, onBack: ea.a_2, onAddGoal: ea.a_2,
    onSelect: ea.c_2, onRetry: ea.a_2, onOpenDoubt: ea.a_2, onClear: ea.a_2, onCreate: ea.a_2, onFilter: ea.a_2,
    onMore: ea.a_2, composer: Composer, changed: Int,
) = runComposable(composer, changed) {
    PracticeHub(goals, doubts, stats, isLoading, onBack, onAddGoal, onSelect, onRetry, onOpenDoubt, onClear)
}

/**
 * It is composable so that it can pass currentComposer when it runs PracticeBody's content.
 */
@Composable
private fun PracticeHub(
    goals: List<*>, doubts: List<*>, stats: PracticeStats?, isLoading: Boolean, onBack: ea.a_2, onAddGoal: ea.a_2,
    onSelect: ea.c_2, onRetry: ea.a_2, onOpenDoubt: ea.a_2, onClear: ea.a_2,
) {
    Column(Modifier.fillMaxSize()) {
        TextButton(onClick = { onBack.invoke() }) { Text("Back") }
        Text("Practice", style = MaterialTheme.typography.titleLarge)
        // The loading flag is isLoading or stats == null, so with isLoading false and no stats the
        // body still shows its progress indicator. Its content is invoked with zero padding and
        // the current composer, and each callback is wrapped to call invoke.
        PracticeBody(isLoading || stats == null, stats, { onAddGoal.invoke() }, { onRetry.invoke() }, { onOpenDoubt.invoke() },
            { onClear.invoke() }, goals, { onSelect.invoke(it) }, doubts).invoke(PaddingValues(0.dp), currentComposer, 0)
    }
}
