/*
 * Builds the live session screen as one full-size Box whose children stack in order, so later
 * layers draw over earlier ones. The segment pane sits at the bottom, with the question sheet,
 * speaking hint, celebration and card-complete overlays above it. Above those come the connection
 * chip row, one status badge, the error banner and the goal list controls. All data and callbacks
 * come in as parameters. The only local state is four remembered flags and keys for the unlocked
 * and mastery-delta badges. showGoalList is the one MutableState that the goal list toggle, scrim
 * and panel all share.
 */
package app.session.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import board.Timeline
import com.beltedex.shared.model.FocalArtifact
import com.beltedex.shared.model.GradeResult
import com.beltedex.shared.model.MCQQuestion
import com.beltedex.shared.model.RemediationContent
import com.beltedex.shared.model.Segment
import com.beltedex.shared.store.CardCompleteData
import com.beltedex.shared.store.ConductorState
import com.beltedex.shared.store.McDisplay
import com.beltedex.shared.store.SessionStore
import com.beltedex.shared.store.WhiteboardState
import com.beltedex.shared.voice.ConceptDelta
import com.beltedex.shared.voice.ExamReadiness
import com.beltedex.shared.voice.LiveState
import com.beltedex.shared.voice.Recommendation
import com.beltedex.shared.voice.SessionView
import com.beltedex.shared.voice.SnapshotGoal
import goals.GoalPanel
import hints.HintState
import indicators.ConceptUnlockedBadge
import indicators.LiveStateBanner
import indicators.MasteryDeltaBadge
import indicators.TalkErrorNote
import indicators.TurnOpenIndicator
import theme.sheetBackgroundColor
import ui.GoalListScrim
import ui.GoalListToggle
import ui.SessionStoreHost
import voicecontrol.PlayerLayoutMode
import voicecontrol.SpeakerState
import voicecontrol.VoiceController
import kotlin.math.abs

/**
 * Draws from its parameters alone, so each recomposition reflects the caller's current values. The
 * remembered badge state is local and is lost if this call leaves the composition.
 */
@Composable
internal fun SessionContent(
    paddingValues: PaddingValues,
    sessionStore: SessionStore?,
    segment: Segment?,
    transitionLabel: String,
    question: MCQQuestion?,
    showQuestion: Boolean,
    voiceEnabled: Boolean,
    speakerState: SpeakerState,
    showFooter: Boolean,
    cardComplete: CardCompleteData?,
    onCardCompleteAction: () -> Unit,
    onDismissCardComplete: () -> Unit,
    sessionView: SessionView?,
    mcDisplay: McDisplay?,
    loading: Boolean,
    connectionStatus: String?,
    onReconnect: () -> Unit,
    onEnd: () -> Unit,
    voiceController: VoiceController?,
    whiteboard: WhiteboardState,
    conductorState: ConductorState,
    timeline: Timeline?,
    hintState: HintState,
    messages: List<*>,
    history: List<*>,
    gradeResult: GradeResult?,
    onSubmit: Function3<*, *, *, Unit>,
    onVoiceGrade: Function3<*, *, *, Unit>,
    onToggleHint: () -> Unit,
    submitting: Boolean,
    onSkip: () -> Unit,
    onNext: () -> Unit,
    recommendation: Recommendation?,
    onAskRecommendation: (String?) -> Unit,
    activeRemediation: FocalArtifact?,
    artifactTimestamp: Long?,
    panelState: MutableState<*>,
    fullscreenVoice: Boolean,
    answerState: MutableState<*>,
    feedbackState: MutableState<*>,
    playerLayout: PlayerLayoutMode,
    voiceRemediationActive: Boolean,
    activeVoiceRemediation: RemediationContent?,
    onVoiceRemediationDone: (Int) -> Unit,
    onCompleteVoiceRemediationAndNext: () -> Unit,
    isTurnOpen: Boolean,
    talkError: String?,
    liveState: LiveState?,
    examReadiness: ExamReadiness?,
    showGoalList: MutableState<Boolean>,
) {
    Box(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
        // The store host is composed only while a store exists. A null store also makes
        // terminallyClosed false in the error banner below.
        if (sessionStore != null) {
            SessionStoreHost(sessionStore)
        }

        // With no segment the key stays fixed, so label changes do nothing. When a segment
        // arrives, or the label changes while one is present, the new key starts a crossfade.
        val segmentKey = if (segment == null) "" else transitionLabel
        AnimatedContent(
            targetState = segmentKey,
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            label = "segment_transition"
        ) {
            // The content lambda ignores its state argument and reads the captured parameters, so
            // both outgoing and incoming panes show current values during the fade.
            SegmentPane(
                loading, sessionView, segment, transitionLabel, speakerState, voiceController, whiteboard,
                conductorState, timeline, hintState, messages, history, mcDisplay, gradeResult, onSubmit,
                onVoiceGrade, onToggleHint, submitting, onSkip, onNext, recommendation, onAskRecommendation,
                sessionStore, activeRemediation, artifactTimestamp, panelState, fullscreenVoice, onEnd,
                answerState, feedbackState
            )
        }

        // Both the flag and a non-null question are required. The filled Surface comes after the
        // segment pane and hides it completely.
        if (showQuestion && question != null) {
            Surface(modifier = Modifier.fillMaxSize(), color = sheetBackgroundColor()) {
                QuestionSheet(
                    playerLayout, question, gradeResult, voiceRemediationActive, activeVoiceRemediation,
                    onVoiceRemediationDone, onCompleteVoiceRemediationAndNext
                )
            }
        }

        // The hint fades in over 300 ms and out over 200 ms. It shows for every speaker state
        // except SPEAKING, provided voice is enabled.
        AnimatedVisibility(
            visible = voiceEnabled && speakerState != SpeakerState.SPEAKING,
            modifier = Modifier.align(Alignment.TopCenter),
            enter = fadeIn(tween(300)) + slideInVertically(tween(300)),
            exit = fadeOut(tween(200)) + slideOutVertically(tween(200))
        ) {
            SpeakingHint()
        }

        // The celebration follows showFooter alone and scales in at the centre over 400 ms.
        AnimatedVisibility(
            visible = showFooter,
            modifier = Modifier.align(Alignment.Center),
            enter = fadeIn(tween(400)) + scaleIn(tween(400)),
            exit = fadeOut(tween(300)) + scaleOut(tween(300))
        ) {
            CelebrationBurst()
        }

        // onDismissCardComplete is also wired to the error banner's dismiss action below.
        cardComplete?.let { data ->
            drawCardComplete(
                cardComplete = data,
                onAction = onCardCompleteAction,
                onDismiss = onDismissCardComplete
            )
        }

        // This full-size Box shares the TopCenter slot with the speaking hint and draws over it.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopCenter) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Spacer(modifier = Modifier.width(8.dp))
                drawConnectionChip(connectionStatus)
                // The indicator needs the status string to be exactly "connected". A null or any
                // other status hides it even when the turn is open.
                if (isTurnOpen && connectionStatus == "connected") {
                    Spacer(modifier = Modifier.width(6.dp))
                    TurnOpenIndicator()
                }
            }
        }

        // Picks the delta with the largest absolute size and treats a null delta as 0. For
        // example, from +0.1 and -0.3 it picks -0.3. Ties keep the first entry, and a missing or
        // empty list gives null.
        val biggestDelta: ConceptDelta? = sessionView?.sessionProgress?.conceptDeltas
            ?.maxByOrNull { abs(it.delta ?: 0f) }
        // A null value here keeps the delta badge branch from matching.
        val deltaValue = biggestDelta?.delta

        // A concept counts as unlocked when it had no mastery before and has some now
        val unlockedConceptId = sessionView?.sessionProgress?.conceptDeltas
            ?.firstOrNull { (it.before ?: 1f) <= 0f && it.after > 0f }
            ?.conceptId

        // These holders persist across recompositions. In this function they are read for display
        // and handed only to the effect.
        val lastUnlockedConcept = remember { mutableStateOf<String?>(null) }
        val showUnlocked = remember { mutableStateOf(false) }
        // The effect restarts whenever the id changes, and the badge stays up for 2.6 seconds.
        LaunchedEffect(unlockedConceptId, block = DelayedFlagUpdater(unlockedConceptId, lastUnlockedConcept, showUnlocked, 0))

        // The value is part of the key, so a new delta for the same concept still restarts the
        // effect. For example, "c1:0.2" becoming "c1:0.35" restarts it.
        val deltaKey = biggestDelta?.let { it.conceptId + ":" + it.delta }
        val lastDeltaKey = remember { mutableStateOf<String?>(null) }
        val showDelta = remember { mutableStateOf(false) }
        // The delta's badge stays up for 2.8 seconds.
        LaunchedEffect(deltaKey, block = DelayedFlagUpdater(deltaKey, lastDeltaKey, showDelta, 1))

        // Status badges stay hidden while an overlay covers the content
        val overlayActive = mcDisplay != null || (showQuestion && question != null) || cardComplete != null

        // While loading, the badge sits bottom-centre lifted by 88 dp. Otherwise a vertical bias
        // of 0.9 places it just above the bottom edge.
        Box(
            modifier = Modifier.fillMaxSize().padding(bottom = if (loading) 88.dp else 0.dp),
            contentAlignment = if (loading) Alignment.BottomCenter else BiasAlignment(0f, 0.9f)
        ) {
            if (segment != null) {
                // At most one badge is drawn, in this priority order. The talk error, live state
                // and readiness branches still match while an overlay is up but draw nothing. So a
                // talk error under an overlay also hides a due unlock badge. The unlock and delta
                // badges show even over overlays.
                when {
                    talkError != null -> if (!overlayActive) TalkErrorNote(talkError)
                    showUnlocked.value -> ConceptUnlockedBadge()
                    showDelta.value && deltaValue != null ->
                        MasteryDeltaBadge(delta = deltaValue, conceptName = biggestDelta?.name)
                    liveState != null -> if (!overlayActive) LiveStateBanner(liveState)
                    else -> if (!overlayActive) {
                        // Only a positive overall readiness is shown. Values up to 1 are treated
                        // as fractions, so 0.42 becomes 42 and 1.0 becomes 100, while 75 stays 75.
                        // toInt truncates, so 0.999 gives 99.
                        examReadiness?.takeIf { it.overallPct > 0f }?.let { readiness ->
                            val pct = readiness.overallPct
                            // overallPct may come as a fraction or already as a percentage
                            drawReadinessBadge((if (pct <= 1f) pct * 100f else pct).toInt())
                        }
                    }
                }
            }
        }

        if (speakerState == SpeakerState.ERROR) {
            // Only the exact status "lost" routes the banner action to reconnect. Every other
            // status routes it to ending the session.
            val connectionLost = connectionStatus == "lost"
            drawErrorBanner(
                onAction = if (connectionLost) onReconnect else onEnd,
                onDismiss = onDismissCardComplete,
                connectionLost = connectionLost,
                terminallyClosed = sessionStore != null && sessionStore.isTerminallyClosed
            )
        }

        // No goal list controls are composed while loading or without a segment.
        if (!loading && segment != null) {
            // An explicit active goal index wins over the plan cursor. getOrNull turns an
            // out-of-range index into null, so with 3 goals, index 5 passes a null goal to the
            // panel.
            val goal: SnapshotGoal? = sessionView?.let { view ->
                view.plan?.let { plan -> plan.goals?.getOrNull(view.activeGoalIndex ?: plan.cursor) }
            }

            // The toggle hides while the list is open, while the question sheet covers the screen,
            // or while the error banner is up.
            AnimatedVisibility(
                visible = !showGoalList.value && !(showQuestion && question != null) &&
                    speakerState != SpeakerState.ERROR,
                modifier = Modifier.align(Alignment.CenterEnd),
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                GoalListToggle(showGoalList)
            }

            // The scrim is composed before the panel, so the panel draws over it.
            AnimatedVisibility(
                visible = showGoalList.value,
                modifier = Modifier.fillMaxSize(),
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                GoalListScrim(showGoalList)
            }

            // The offset lambdas return the panel's own width, so it slides fully in from the
            // right edge in 260 ms and back out in 220 ms.
            AnimatedVisibility(
                visible = showGoalList.value,
                modifier = Modifier.align(Alignment.CenterEnd),
                enter = slideInHorizontally(animationSpec = tween(260), initialOffsetX = { it }),
                exit = slideOutHorizontally(animationSpec = tween(220), targetOffsetX = { it })
            ) {
                // The panel receives the same showGoalList holder as the toggle and scrim.
                GoalPanel(goal, sessionView, history, onNext, recommendation, onAskRecommendation, showGoalList)
            }
        }
    }
}
