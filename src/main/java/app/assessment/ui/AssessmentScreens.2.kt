package app.assessment.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.layout.Layout
import app.layout.tutorScopeMeasurePolicy
import app.repo.BelteDexRepo
import com.beltedex.shared.model.TutorAction
import com.beltedex.shared.repository.GapInfo
import com.beltedex.shared.repository.PlanRecord
import com.beltedex.shared.repository.PracticeAnswerResult
import com.beltedex.shared.repository.PracticeSession
import com.beltedex.shared.repository.ScopeTree
import app.callbacks.v_2

@Composable
fun ProvideTutorScope(
    modifier: Modifier,
    content: @Composable () -> Unit
) {
    val measurePolicy = remember { tutorScopeMeasurePolicy }
    Layout(content = content, modifier = modifier, measurePolicy = measurePolicy)
}

@Composable
fun <T> showSubjectChips(selectedIndex: Int, onToggle: (T) -> Unit, all: List<T>) {
  PhaseList(all, selectedIndex, onToggle)
}

// Keeps awaiting main-pass events until every change in one of them matches.
suspend fun AwaitPointerEventScope.awaitAllLoaded(): PointerEvent {
  while (true) {
    val ev = awaitPointerEvent(PointerEventPass.Main)
    // An event with no changes passes all() and returns at once.
    if (ev.changes.all { v_2.a(it) }) return ev
  }
}
