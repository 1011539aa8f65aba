package app.session.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.theme.ThemeColors

/**
 * The session's shared content lambdas under the names that its holders (LessonStyleKeys,
 * SessionComposables, SessionStyleKeys, ExtraStyleKeys, FeelingLambdas) read: each one is the
 * lambda of [SessionComposableSingletons] that draws the same content.
 */
@Suppress("UNCHECKED_CAST")
class ComposableSingletons private constructor(body: Any) : Function3<Any?, Composer, Int, Unit> by lambdaOf(body) {
    companion object {
        private val s = SessionComposableSingletons
        @JvmField val resumeSessionButton = ComposableSingletons(s.checkpointBreakResumeContent)
        @JvmField val startFreshButton = ComposableSingletons(s.checkpointBreakStartFreshContent)
        @JvmField val backToLessonButton = ComposableSingletons(s.qaBottomSheetBackContent)
        @JvmField val animatedVisibilityEnter = ComposableSingletons(s.visibleLearningPlaceholderContent)
        @JvmField val animatedVisibilityExit = ComposableSingletons(s.animatedPanelContent)
        @JvmField val keepGoingTextButton = ComposableSingletons(s.checkpointBreakKeepGoingContent)
        @JvmField val endProgressTextButton = ComposableSingletons(s.checkpointBreakEndContent)
        @JvmField val getMoreCreditsButton = ComposableSingletons(s.aiErrorCardCreditsContent)
        @JvmField val seePlansButton = ComposableSingletons(s.aiErrorCardPlansContent)
        @JvmField val backToHomeOutlinedButton = ComposableSingletons(s.aiErrorCardHomeContent)
        @JvmField val keepGoingButton = ComposableSingletons(s.checkpointTakeawayKeepGoingContent)
        @JvmField val endProgressButton = ComposableSingletons(s.checkpointTakeawayEndContent)
        @JvmField val continueNextButton = ComposableSingletons(s.checkpointTakeawayNextConceptContent)
        @JvmField val finishSessionButton = ComposableSingletons(s.checkpointTakeawayFinishContent)
        @JvmField val backToHomeButton = ComposableSingletons(s.homeButtonContent)
        @JvmField val rejoinLessonButton = ComposableSingletons(s.promptVoiceCardRejoinContent)
        @JvmField val backToHomeOutlinedButton2 = ComposableSingletons(s.promptVoiceCardHomeContent)
        @JvmField val aiPicksHeader = ComposableSingletons(s.aiPicksButtonContent)
        @JvmField val retryButton = ComposableSingletons(s.lessonErrorRetryContent)
        @JvmField val startAiPicksButton = ComposableSingletons(s.replacementEventStartContent)
        @JvmField val retryOutlinedButton = ComposableSingletons(s.aiErrorCardRetryContent)
        @JvmField val itemSpacer = ComposableSingletons(s.aiStartPromptSpacer)
        @JvmField val aiPicksItem = ComposableSingletons(s.listEndSpacer)
        @JvmField val doneTextButton = ComposableSingletons(s.videoSessionEndDoneContent)
        @JvmField val continueLearningButton = ComposableSingletons(s.qaPanelContinueContent)
        @JvmField val practiceOutlinedButton = ComposableSingletons(s.qaPanelPracticeContent)
        @JvmField val smartHubOutlinedButton = ComposableSingletons(s.qaPanelSmartHubContent)
    }
}

/** [body] as the lambda type it is: Kotlin's own cast to a function type counts a composable lambda's arity as 2 (its first interface). */
@Suppress("UNCHECKED_CAST")
internal fun <T> lambdaOf(body: Any): T = body as T

/** The text colour of a secondary action (a sheet's way back to the lesson). */
@Composable
fun ThemeColors.secondaryActionColor(): Color = AppColors.current.textSecondary

/** The text colour of a dialog's confirming action. */
@Composable
fun ThemeColors.dialogActionColor(): Color = AppColors.current.primary

/** The place where a lesson's visuals appear, held while none has been shown yet. */
@Composable
fun DesktopVisibleLearningPlaceholderPanel() {
    val colors = AppColors.current
    Box(
        Modifier.fillMaxWidth().height(160.dp).padding(16.dp)
            .background(colors.surfaceVariant, RoundedCornerShape(12.dp)),
        contentAlignment = Alignment.Center,
    ) {
        Text("Visuals appear here as your tutor explains", color = colors.textSecondary, fontSize = 13.sp)
    }
}

/** The translucent panel that the session fades in over its content. */
@Composable
fun AnimatedSessionPanel() = showPlaceholderPanel()
