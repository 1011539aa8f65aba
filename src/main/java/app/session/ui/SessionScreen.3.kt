package app.session.ui

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.learn.LessonPhase
import app.theme.ThemeColors
import app.ui.AbstractBinaryEncoder
import app.ui3.LessonContent
import app.learn.Logger2

/**
 * Writing through MutableState triggers recomposition of any composable that reads the flag.
 */
fun setFlagValue(flag: MutableState<Boolean>, value: Boolean) { flag.value = value }
fun getFlagValue(flag: MutableState<Boolean>): Boolean = flag.value

/** Avatar with a pulsing ring tinted by the lesson phase. */
@Composable
fun showLoadingAvatar(phase: LessonPhase, size: Float) {
    val avatarSize = 72.dp
    val transition = rememberInfiniteTransition(label = "loading_avatar")
    // The scale runs from 1 to 1.12 over 1400ms and then reverses, so one full pulse takes 2800ms.
    val ringScale by transition.animateFloat(
        initialValue = 1f,
        targetValue = 1.12f,
        animationSpec = infiniteRepeatable(tween(1400, easing = FastOutSlowInEasing), RepeatMode.Reverse),
        label = "ring",
    )
    val ringSize = avatarSize + 28.dp
    // Selection by ordinal depends on the declaration order of LessonPhase, so reordering its
    // constants changes which phase gets the accent colour.
    val ringColor = when (phase) {
        LessonPhase.CONNECTING, LessonPhase.STARTING -> ThemeColors.primary
        else -> if (phase.ordinal == 6) ThemeColors.accent else Logger2.fallback
    }
    Box(modifier = Modifier.size(ringSize), contentAlignment = Alignment.Center) {
        // The scale is applied in graphicsLayer, so the pulse changes drawing only and never
        // re-measures the layout. The 92dp ring grows to about 103dp at its peak.
        Box(
            modifier = Modifier.size(avatarSize + 20.dp)
                .graphicsLayer {
                    scaleX = ringScale
                    scaleY = ringScale
                }
                .border(2.dp, ringColor.copy(alpha = 0.35f), CircleShape)
        )
        Box(
            modifier = Modifier.size(avatarSize)
                .background(Brush.linearGradient(listOf(Color(0xFFE2502A), Color(0xFFF5C542))), CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = "P",
                color = Color.White,
                fontSize = (avatarSize.value * 0.42f).sp,
                fontWeight = FontWeight.Bold,
            )
        }
    }
}

/** Loading screen with the avatar, a title, a phase status line and skeleton rows. */
@Composable
internal fun showLessonStatus(text: String, phase: LessonPhase) {
    val padding = 20.dp
    // Padding comes before background, so the outer 20dp margin is not painted with the theme
    // background.
    Column(
        modifier = Modifier.fillMaxSize().padding(padding).background(ThemeColors.background),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        showLoadingAvatar(phase, 0f)
        Spacer(Modifier.height(20.dp))
        Text(
            text = text,
            color = ThemeColors.onSurface,
            fontSize = 32.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(12.dp))
        // Phases other than these three all show the generic preparing text.
        val statusText = when (phase) {
            LessonPhase.CONNECTING -> "Connecting to your tutor..."
            LessonPhase.STARTING -> "Starting session..."
            LessonPhase.ACTIVE -> "Your tutor is ready"
            else -> "Preparing your lesson..."
        }
        Text(text = statusText, color = ThemeColors.onSurfaceVariant, fontSize = 14.sp, textAlign = TextAlign.Center)
        Spacer(Modifier.height(24.dp))
        // The skeleton rows shrink to 100%, 90% and 70% of the row width, so they read as lines of
        // text.
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = padding),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Shimmer skeleton rows
            AbstractBinaryEncoder.showShimmerBar(Modifier.fillMaxWidth(), 180f)
            AbstractBinaryEncoder.showShimmerBar(Modifier.fillMaxWidth(0.9f))
            AbstractBinaryEncoder.showShimmerBar(Modifier.fillMaxWidth(0.7f))
        }
    }
}

@Composable
internal fun showGradientBackdrop(from: () -> Unit, to: () -> Unit, visible: Boolean) {
    Surface(modifier = Modifier.fillMaxSize(), color = ThemeColors.background) {
        LessonContent(to, from, visible)
    }
}

/** Translucent circular panel. */
@Composable
fun showPlaceholderPanel() {
    // A 15% alpha lets the content behind show through the panel.
    Surface(modifier = Modifier.size(200.dp), shape = CircleShape,
        color = ThemeColors.surface.copy(alpha = 0.15f)) {}
}
