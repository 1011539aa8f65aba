/*
 * Holds the session screen's fixed composable content lambdas as fields of one singleton object,
 * so each lambda is built once and the same instance is passed to every call site. The receiver
 * type of each lambda tells where it fits. RowScope lambdas fill button or row content slots,
 * LazyItemScope lambdas fill lazy-list items, and AnimatedVisibilityScope lambdas fill
 * animated-visibility content. None of them captures outside values, and colors come from theme
 * functions each time they compose. @JvmField exposes each one as a plain static field with no
 * getter.
 */
package app.session.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.TrendingUp
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.progress2.autoAwesomeIcon
import app.progress2.refreshIcon

/**
 * Content lambdas for the session screen's buttons, list items and animated panels.
 */
object SessionComposableSingletons {
    /**
     * The 20dp icon has a null contentDescription, so it is decorative and the bold label alone
     * describes the button, with an 8dp gap between them.
     */
    @kotlin.jvm.JvmField
    val aiPicksButtonContent: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = autoAwesomeIcon(),
            contentDescription = null,
            modifier = Modifier.size(size = 20.dp),
        )
        Spacer(modifier = Modifier.width(width = 8.dp))
        Text(
            text = "AI Picks",
            fontWeight = FontWeight.Bold,
        )
    }

    /**
     * This has the same text as aiErrorCardRetryContent but is a separate instance, so changing
     * one label leaves the other alone.
     */
    @kotlin.jvm.JvmField
    val lessonErrorRetryContent: @Composable RowScope.() -> Unit = { Text(text = "Retry") }

    /**
     * The icon tint and text color are set to white, not inherited from the enclosing button's
     * content color, so they stay white whatever colors the button supplies.
     */
    @kotlin.jvm.JvmField
    val replacementEventStartContent: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = autoAwesomeIcon(),
            contentDescription = null,
            modifier = Modifier.size(size = 18.dp),
            tint = Color.White,
        )
        Spacer(modifier = Modifier.width(width = 8.dp))
        Text(
            text = "Start with AI's pick",
            color = Color.White,
            fontWeight = FontWeight.SemiBold,
        )
    }

    /**
     * This is the retry label for the AI error card.
     */
    @kotlin.jvm.JvmField
    val aiErrorCardRetryContent: @Composable RowScope.() -> Unit = { Text(text = "Retry") }

    /**
     * Adds an 80dp blank item to a lazy list. It has the same body as listEndSpacer, but each can
     * be resized on its own.
     */
    @kotlin.jvm.JvmField
    val aiStartPromptSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(height = 80.dp))
    }

    /**
     * Leaves 80dp of empty space after the last list item.
     */
    @kotlin.jvm.JvmField
    val listEndSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(height = 80.dp))
    }

    /**
     * These four one-word-style labels are plain Text with default styling, taking color and font
     * from the enclosing button.
     */
    @kotlin.jvm.JvmField
    val aiErrorCardCreditsContent: @Composable RowScope.() -> Unit = { Text(text = "Get more credits") }

    @kotlin.jvm.JvmField
    val aiErrorCardPlansContent: @Composable RowScope.() -> Unit = { Text(text = "See plans") }

    @kotlin.jvm.JvmField
    val aiErrorCardHomeContent: @Composable RowScope.() -> Unit = { Text(text = "Back to home") }

    @kotlin.jvm.JvmField
    val checkpointTakeawayKeepGoingContent: @Composable RowScope.() -> Unit = { Text(text = "Keep going") }

    /**
     * The label text contains an em dash, and checkpointBreakEndContent repeats the same text.
     */
    @kotlin.jvm.JvmField
    val checkpointTakeawayEndContent: @Composable RowScope.() -> Unit = { Text(text = "End — progress saved") }

    /**
     * The 4dp vertical padding adds 8dp in total to the label's height inside its button.
     */
    @kotlin.jvm.JvmField
    val checkpointTakeawayNextConceptContent: @Composable RowScope.() -> Unit = {
        Text(
            text = "Continue to Next Concept",
            modifier = Modifier.padding(vertical = 4.dp),
            fontWeight = FontWeight.SemiBold,
        )
    }

    /**
     * This uses the same padding and SemiBold weight as the other primary checkpoint labels, so
     * these buttons share one height.
     */
    @kotlin.jvm.JvmField
    val checkpointTakeawayFinishContent: @Composable RowScope.() -> Unit = {
        Text(
            text = "Finish Session",
            modifier = Modifier.padding(vertical = 4.dp),
            fontWeight = FontWeight.SemiBold,
        )
    }

    /**
     * This is styled the same as checkpointBreakStartFreshContent, so the two choices look equal
     * in weight.
     */
    @kotlin.jvm.JvmField
    val checkpointBreakResumeContent: @Composable RowScope.() -> Unit = {
        Text(
            text = "Resume session",
            modifier = Modifier.padding(vertical = 4.dp),
            fontWeight = FontWeight.SemiBold,
        )
    }

    @kotlin.jvm.JvmField
    val checkpointBreakStartFreshContent: @Composable RowScope.() -> Unit = {
        Text(
            text = "Start fresh",
            modifier = Modifier.padding(vertical = 4.dp),
            fontWeight = FontWeight.SemiBold,
        )
    }

    /**
     * Plain labels like these take their styling entirely from the button that hosts them.
     */
    @kotlin.jvm.JvmField
    val checkpointBreakKeepGoingContent: @Composable RowScope.() -> Unit = { Text(text = "Keep going") }

    @kotlin.jvm.JvmField
    val checkpointBreakEndContent: @Composable RowScope.() -> Unit = { Text(text = "End — progress saved") }

    /**
     * The color is read from ThemeColors.secondaryActionColor() each time the label composes, so
     * it follows whatever that function returns.
     */
    @kotlin.jvm.JvmField
    val qaBottomSheetBackContent: @Composable RowScope.() -> Unit = {
        Text(
            text = "Back to lesson",
            color = app.theme.ThemeColors.secondaryActionColor(),
        )
    }

    @kotlin.jvm.JvmField
    val promptVoiceCardRejoinContent: @Composable RowScope.() -> Unit = { Text(text = "Rejoin lesson") }

    @kotlin.jvm.JvmField
    val promptVoiceCardHomeContent: @Composable RowScope.() -> Unit = { Text(text = "Back to home") }

    @kotlin.jvm.JvmField
    val homeButtonContent: @Composable RowScope.() -> Unit = { Text(text = "Back to home") }

    /**
     * This uses a smaller 16dp icon and a 6dp gap, compared with 18–20dp icons and 8dp gaps
     * elsewhere.
     */
    @kotlin.jvm.JvmField
    val qaPanelPracticeContent: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = refreshIcon(),
            contentDescription = null,
            modifier = Modifier.size(size = 16.dp),
        )
        Spacer(modifier = Modifier.width(width = 6.dp))
        Text(text = "Practice")
    }

    /**
     * The icon is the Material filled TrendingUp vector and is decorative, since its
     * contentDescription is null.
     */
    @kotlin.jvm.JvmField
    val qaPanelContinueContent: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Filled.TrendingUp,
            contentDescription = null,
            modifier = Modifier.size(size = 18.dp),
        )
        Spacer(modifier = Modifier.width(width = 8.dp))
        Text(
            text = "Continue learning",
            fontWeight = FontWeight.SemiBold,
        )
    }

    @kotlin.jvm.JvmField
    val qaPanelSmartHubContent: @Composable RowScope.() -> Unit = { Text(text = "Smart Hub") }

    /**
     * The color comes from ThemeColors.dialogActionColor() at composition.
     */
    @kotlin.jvm.JvmField
    val videoSessionEndDoneContent: @Composable RowScope.() -> Unit = {
        Text(
            text = "Done",
            color = app.theme.ThemeColors.dialogActionColor(),
        )
    }

    /**
     * The scope receiver is unused, and the body just composes the placeholder panel with no
     * arguments.
     */
    @kotlin.jvm.JvmField
    val visibleLearningPlaceholderContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        DesktopVisibleLearningPlaceholderPanel()
    }

    /**
     * This composes AnimatedSessionPanel with no arguments, and any enter or exit animation comes
     * from the enclosing AnimatedVisibility.
     */
    @kotlin.jvm.JvmField
    val animatedPanelContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        AnimatedSessionPanel()
    }
}
