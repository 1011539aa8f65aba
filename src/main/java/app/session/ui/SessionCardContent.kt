/*
 * Fills a session card with one of four bodies, tried in this order: a session summary when the
 * session is shown and a store exists, a title card when a title is present, a whiteboard with an
 * expand button when one is enabled and available, or else a centered heading. Whatever body is
 * chosen, a fading caption is laid over its bottom edge, fed by the same segment text and elapsed
 * time. TitleCardContent and CaptionContent are invoked directly with the current composer instead
 * of being called as composables.
 */
package app.session.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import appicons.WhiteboardIcons
import board.WhiteboardCallbacks
import com.beltedex.shared.model.FocalArtifact
import com.beltedex.shared.model.Segment
import com.beltedex.shared.store.NotebookStore
import com.beltedex.shared.store.SessionStore
import com.beltedex.shared.store.WhiteboardState
import com.beltedex.shared.voice.SnapshotMicroCheck
import com.beltedex.shared.voice.TurnTimingMap
import control.SessionController
import grading.GradeMode
import notebook.NotebookCallbacks
import session.SessionSummary
import app.theme.ThemeColors
import app.ui.whiteboard.WhiteboardPane

/**
 * Holds every input the card body might need. Only the branch chosen at invoke time reads its own
 * subset.
 */
class SessionCardContent(
	val showSession: Boolean,
	val sessionStore: SessionStore?,
	val segment: Segment,
	val elapsedMillisState: State<Long>,
	val sessionController: SessionController,
	val mode: GradeMode,
	val panelWeight: Float,
	val microCheck: SnapshotMicroCheck?,
	val onAction: (String) -> Unit,
	val title: String?,
	val hasWhiteboard: Boolean,
	val whiteboard: WhiteboardState?,
	val selection: Set<*>,
	val whiteboardCallbacks: WhiteboardCallbacks,
	val notebookCallbacks: NotebookCallbacks,
	val items: List<*>,
	val onExpand: () -> Unit,
	val showCaption: Boolean,
	val isAnswered: Boolean,
	val notebookState: NotebookStore.NotebookState?,
	val turnCount: Int,
	val isFinal: Boolean,
	val turnTiming: TurnTimingMap?,
	val focalArtifact: FocalArtifact?,
	val fallbackTitle: String,
) : Function3<ColumnScope, Composer, Int, Unit> {
	override fun invoke(
		cardScope: ColumnScope,
		composer: Composer,
		flags: Int,
	) = runComposable(composer, flags) {
		Box(Modifier.fillMaxSize()) {
			val session = sessionStore
			// Branch order matters here. A shown session wins over a title even when both are set,
			// and the whiteboard appears only when neither of those applies.
			if (showSession && session != null) {
				val a3 = segment.segmentId
				val longValue = elapsedMillisState.value
				val p1 = segment.speechSpeed
				var h2 = segment.narrationMd
				// Narration markdown is preferred, and speech text is used when it is null. If
				// both are null the estimate below is zero. A 40-character narration, for example,
				// gives 40 × 75 = 3000 ms.
				if (h2 == null) {
					h2 = segment.speechText
				}
				// Estimated speaking time: 75 ms per character
				val l1 = (h2?.length ?: 0) * 75L
				// Maps the grade mode's ordinal to the integer SessionSummary takes. Ordinal 3
				// gives 1, ordinal 5 gives 2, and every other ordinal gives 0, so reordering the
				// enum changes this result.
				val i2 =
					when (mode.ordinal) {
						3 -> 1
						5 -> 2
						0 -> 0
						1 -> 0
						2 -> 0
						4 -> 0
						else -> 0
					}
				val f3: Float = panelWeight
				val z1 = microCheck != null
				SessionSummary(
					session,
					a3,
					longValue,
					p1,
					l1,
					Modifier.fillMaxSize().padding(vertical = 4.dp),
					sessionController,
					i2,
					f3,
					hasMicroCheck = z1,
					onAction = onAction,
				)
			} else if (title != null) {
				// BoxWithConstraints supplies the scope that TitleCardContent is invoked with, and
				// 0 is passed as its flags.
				BoxWithConstraints(Modifier.fillMaxSize()) {
					TitleCardContent(
						title,
						isAnswered,
						notebookState,
						segment,
						panelWeight,
						turnCount,
						isFinal,
						elapsedMillisState,
						turnTiming,
						focalArtifact,
						mode,
						fallbackTitle,
					).invoke(this, currentComposer, 0)
				}
			} else if (this@SessionCardContent.hasWhiteboard && whiteboard != null) {
				WhiteboardPane(
					whiteboard,
					selection,
					Modifier.fillMaxSize(),
					whiteboardCallbacks,
					notebookCallbacks,
					items,
				)
				// This box is declared after the pane inside the same Box, so the expand button
				// draws on top at the top-end corner. Its 48 dp clickable area is larger than the
				// 24 dp icon it holds.
				Box(
					Modifier
						.align(Alignment.TopEnd)
						.padding(4.dp)
						.size(48.dp)
						.clip(RoundedCornerShape(12.dp))
						.clickable(onClickLabel = "Expand whiteboard") { onExpand() },
					contentAlignment = Alignment.Center,
				) {
					Icon(
						WhiteboardIcons.expand(),
						"Expand",
						Modifier
							.size(24.dp)
							.background(Color.Black.copy(alpha = 0.3f), RoundedCornerShape(6.dp))
							.padding(2.dp),
						tint = Color.LightGray,
					)
				}
			} else {
				Column(
					modifier = Modifier.fillMaxSize().padding(20.dp),
					verticalArrangement = Arrangement.Center,
					horizontalAlignment = Alignment.CenterHorizontally,
				) {
					val e3 = segment.elaboration
					// An empty elaboration falls back to the fallback title.
					val s1 = if (e3.isEmpty()) fallbackTitle else e3
					Text(
						s1,
						color = ThemeColors.text(),
						fontSize = 22.sp,
						fontWeight = FontWeight.Bold,
						textAlign = TextAlign.Center,
						lineHeight = 28.sp,
					)
				}
			}
			// The caption text is resolved again here, outside the summary branch, because the
			// overlay appears under every branch. It uses the same narration-then-speech
			// preference.
			val h2 = segment.narrationMd
			val s = if (h2 == null) segment.speechText else h2
			// The caption is hidden when captions are off or the text is null, empty or
			// whitespace-only. Otherwise it fades in and out over 180 ms.
			AnimatedVisibility(
				showCaption && s != null && !s.isBlank(),
				Modifier.align(Alignment.BottomCenter).padding(bottom = 4.dp),
				fadeIn(tween(180)),
				fadeOut(tween(180)),
			) {
				// panelWeight is passed in as the caption's maxWidth argument.
				CaptionContent(s, elapsedMillisState, turnTiming, panelWeight, segment).invoke(this, currentComposer, 0)
			}
		}
	}
}
