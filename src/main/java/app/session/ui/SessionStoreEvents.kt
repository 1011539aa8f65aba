package app.session.ui

import com.beltedex.shared.store.SessionStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge

/** The voice session's one-off events: segments, questions, grades, loop and card changes, coach turns. */
internal val SessionStore.events: Flow<Any>
    get() = with(voiceManager) {
        merge(
            segmentAdvance, questionPresent, gradeResult, loopEntered, loopExited, remediationPlay,
            sessionComplete, teachingComplete, cardTransition, coachTurn,
        )
    }

/** The notebook's state each time it gains lines after collection starts. */
internal val SessionStore.newNotesEvents: Flow<Any>
    get() = flow {
        var seen = -1
        notebook.state.collect { state ->
            val lines = state.pages.sumOf { it.lines.size }
            if (seen >= 0 && lines > seen) emit(state)
            seen = lines
        }
    }
