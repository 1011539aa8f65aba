package app.chapter

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.layout.BoardLayout
import app.notebook.ui.NotebookRenderer
import app.session.ui.SessionViewModel
import com.beltedex.shared.model.Segment
import com.beltedex.shared.store.McDisplay
import com.beltedex.shared.store.NotebookStore
import com.beltedex.shared.store.SessionStore
import kotlinx.coroutines.flow.StateFlow

// What the chapter's SessionContent reads under names that the session's classes give otherwise.

/** The segment being taught (SessionViewModel.currentSegment). */
val SessionViewModel.stateFlow: StateFlow<Segment?> get() = currentSegment

/** What the tutor says in the segment (its speech text). */
val Segment.spokenText: String? get() = speechText

/** What the segment shows as text (its narration). */
val Segment.displayText: String? get() = narrationMd

/** Where the segment's playback starts on the turn's clock: its own start. */
val Segment.startMs: Long get() = 0L

/**
 * The live notebook page on the session stage (NotebookRenderer's): [positionMs] from [startMs] on, the [estimatedMs]
 * narration standing for the audio's length, scaled by [speed]; a tap on the live page's card hands its key to
 * [onOpenNote]. The stage's layout, mode and mute controls belong to the stage beside it and are not drawn here.
 */
@Composable
operator fun NotebookRenderer.invoke(
    store: SessionStore, segmentId: String?, positionMs: Long, startMs: Long, estimatedMs: Long, modifier: Modifier,
    layout: BoardLayout, stageMode: Int, speed: Float, readOnly: Boolean, muted: Boolean, onMute: (Boolean) -> Unit,
    checkShown: Boolean, onOpenNote: (String) -> Unit,
) = NotebookRenderer(store, segmentId.orEmpty(), (positionMs - startMs).coerceAtLeast(0L), 0L, estimatedMs, modifier, layout, stageMode, speed, onOpenNote)

/**
 * renderSession's card, by the name it calls it: the chapter's [SessionContent], the plain modifier where it gives none.
 * The note opener gets the key of the page tapped in the notebook.
 */
@Composable
fun drawSessionCard(
    viewModel: SessionViewModel, nb: NotebookStore.NotebookState?, mcDisplay: McDisplay?, positionMs: State<Long>,
    speed: Float, onExit: () -> Unit, modifier: Modifier?, isSpeaking: Boolean, isListening: Boolean, isPaused: Boolean,
    onMute: (Boolean) -> Unit, isMuted: Boolean, bottomPadding: Dp, endPadding: Dp, showLetterbox: Boolean,
    onOpenNotebook: (() -> Unit)?, onOpenNote: (String) -> Unit, headerContent: @Composable () -> Unit,
    footerContent: @Composable () -> Unit, trailingContent: @Composable () -> Unit,
    overlayContent: @Composable BoxScope.() -> Unit, stageOverlay: @Composable BoxScope.() -> Unit,
) = SessionContent(
    viewModel, nb, mcDisplay, positionMs, speed, onExit, modifier ?: Modifier, isSpeaking, isListening, isPaused, onMute,
    isMuted, bottomPadding, endPadding, showLetterbox, onOpenNotebook, onOpenNote, headerContent, footerContent,
    trailingContent, overlayContent, stageOverlay,
)
