@file:[JvmName("SessionScreenKt") JvmMultifileClass]
package app.session.ui

import android.content.Context
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.theme.PgBorder
import app.theme.PgDisabled
import app.theme.PgOnSurface
import app.theme.PgOnSurfaceVariant
import app.theme.PgPrimary
import app.theme.PgSurface
import com.beltedex.shared.store.CardCompleteData
import com.beltedex.shared.store.SessionStore
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Surface
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.style.TextAlign
import app.learn.LessonPhase
import app.theme.ThemeColors
import app.ui.AbstractBinaryEncoder
import app.ui3.LessonContent
import app.learn.Logger2

/** Square icon toggle; the optional state scales the inner tile. */
@Composable
fun drawSessionCard(
    icon: ImageVector,
    selected: Boolean,
    selectedColor: Color,
    enabled: Boolean,
    contentDescription: String,
    onTap: () -> Unit,
    pressScale: State<Float>? = null,
) {
    // The 48dp outer box is the touch target. The smaller inner tile can scale without shrinking
    // the tappable area.
    Box(
        modifier = Modifier
            .size(48.dp)
            .clip(RoundedCornerShape(12.dp))
            .clickable(enabled = enabled, onClick = onTap),
        contentAlignment = Alignment.Center,
    ) {
        Box(
            modifier = Modifier
                .graphicsLayer {
                    // A null pressScale means the tile is drawn at full size. Reading the state
                    // inside graphicsLayer means a changing scale only redraws the layer, without
                    // recomposing.
                    val scale = pressScale?.value ?: 1f
                    scaleX = scale
                    scaleY = scale
                }
                .size(44.dp, 40.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(if (selected) selectedColor else PgSurface)
                .border(1.dp, if (selected) Color.Transparent else PgBorder, RoundedCornerShape(10.dp)),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                icon,
                contentDescription,
                modifier = Modifier.size(20.dp),
                tint = when {
                    // The disabled check comes first, so a selected but disabled toggle keeps its
                    // selectedColor background with a disabled icon tint.
                    !enabled -> PgDisabled
                    selected -> Color.White
                    else -> PgOnSurfaceVariant
                },
            )
        }
    }
}

@Composable
fun drawCardComplete(
    completionData: CardCompleteData,
    onDismiss: () -> Unit,
    onExpandNext: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.6f)),
        contentAlignment = Alignment.Center,
    ) {
        OutlinedCard(
            modifier = Modifier.fillMaxWidth(0.85f),
            shape = RoundedCornerShape(20.dp),
            colors = CardDefaults.cardColors(containerColor = PgSurface.copy(alpha = 0.95f)),
            border = CardDefaults.outlinedCardBorder(),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp),
                verticalArrangement = Arrangement.Center,
            ) {
                // The check icon dismisses the card. The Continue row below expands the next card
                // instead.
                Box(modifier = Modifier.size(20.dp).clickable { onDismiss() }) {
                    androidx.compose.material3.Icon(androidx.compose.material.icons.Icons.Default.Check, null, tint = PgPrimary, modifier = Modifier.size(20.dp))
                }
                Row {
                    // The text and the trailing icon each carry their own click, so both call
                    // onExpandNext.
                    Text("Continue", color = PgPrimary, fontSize = 13.sp, modifier = Modifier.clickable { onExpandNext() })
                    Box(modifier = Modifier.clickable { onExpandNext() }) {
                        androidx.compose.material3.Icon(androidx.compose.material.icons.Icons.Default.Check, null, tint = PgOnSurfaceVariant, modifier = Modifier.size(16.dp))
                    }
                }
            }
        }
    }
}

@Composable
fun drawConnectionChip(status: String) {
    // The 0x1A alpha prefix makes each background about 10% opaque, matching the 0.1f fill used by
    // the readiness chip.
    val style = when (status) {
        "reconnecting" -> ConnectionChipStyle("↻ Reconnecting…", Color(0x1AF7A330), Color(0xFFB45309), true)
        "waiting_capacity" -> ConnectionChipStyle(
            "High demand — starting your tutor. This can take a few minutes.",
            Color(0x1A0EA5E9),
            Color(0xFF0369A1),
            true,
        )
        "lost" -> ConnectionChipStyle("⚠ Connection lost", Color(0x1AEF4444), Color(0xFFB91C1C), false)
        else -> ConnectionChipStyle("", Color.Transparent, Color.Transparent, false)
    }
    val label = style.label
    // Statuses other than the three known ones map to an empty label, so nothing is drawn for
    // them. Returning here also means the pulse animation below is only created while a chip is
    // shown.
    if (label.isBlank()) return
    // The dot only pulses for transient states; otherwise it stays at 0.45 alpha.
    val dotAlpha by rememberInfiniteTransition(label = "conn_chip_pulse").animateFloat(
        initialValue = 0.45f,
        targetValue = if (style.pulse) 1f else 0.45f,
        animationSpec = infiniteRepeatable(tween(900, easing = FastOutSlowInEasing), RepeatMode.Reverse),
        label = "conn_dot_alpha",
    )
    val dotColor = style.color
    Row(
        modifier = Modifier
            .background(style.background, RoundedCornerShape(999.dp))
            .border(1.dp, dotColor.copy(alpha = 0.25f), RoundedCornerShape(999.dp))
            .padding(horizontal = 10.dp, vertical = 5.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .size(6.dp)
                .background(dotColor.copy(alpha = dotAlpha), CircleShape),
        )
        Spacer(modifier = Modifier.width(5.dp))
        Text(
            label,
            color = dotColor,
            fontSize = 11.sp,
            fontWeight = FontWeight.Medium,
            maxLines = if (status == "waiting_capacity") 2 else 1,
        )
    }
}

@Composable
fun drawChoicePanel(
    onPrimary: () -> Unit,
    onSecondary: () -> Unit,
    primaryEnabled: Boolean,
    secondaryEnabled: Boolean,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.5f)),
        contentAlignment = Alignment.Center,
    ) {
        OutlinedCard(
            modifier = Modifier.fillMaxWidth(0.85f),
            shape = RoundedCornerShape(20.dp),
            colors = CardDefaults.cardColors(containerColor = PgSurface.copy(alpha = 0.95f)),
            border = CardDefaults.outlinedCardBorder(),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp),
            ) {
                TextButton(onClick = onPrimary, enabled = primaryEnabled) {
                    Text("Continue", color = PgPrimary, fontSize = 13.sp)
                }
                TextButton(onClick = onSecondary, enabled = secondaryEnabled) {
                    Text("Cancel", color = PgOnSurfaceVariant, fontSize = 13.sp)
                }
            }
        }
    }
}

@Composable
fun drawExamReadiness(percent: Int) {
    // Bands: 70 and above is green, 40 to 69 amber, below 40 red. For example, 69 shows amber and
    // 70 shows green. Values are not clamped, so 120 shows green and -5 shows red, and the text
    // prints them as given.
    val color = when {
        percent >= 70 -> Color(0xFF047857)
        percent >= 40 -> Color(0xFFB45309)
        else -> Color(0xFF9C2A2A)
    }
    Row(
        modifier = Modifier
            .background(color.copy(alpha = 0.1f), RoundedCornerShape(999.dp))
            .border(1.dp, color.copy(alpha = 0.25f), RoundedCornerShape(999.dp))
            .padding(horizontal = 10.dp, vertical = 5.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .size(6.dp)
                .background(color, CircleShape),
        )
        Spacer(modifier = Modifier.width(5.dp))
        Text("Exam readiness $percent%", color = color, fontSize = 11.sp, fontWeight = FontWeight.Medium, maxLines = 1)
    }
}

@Composable
fun drawSessionSheet(
    sheet: String,
    sessionStore: SessionStore,
    devicePerfClass: String,
    sessionId: Long?,
    sessionElapsedSec: Long,
    onClose: () -> Unit,
) {
    Dialog(
        onDismissRequest = onClose,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        Column(modifier = Modifier.fillMaxWidth().padding(12.dp)) {
            Text(sheet, fontSize = 14.sp, color = PgOnSurface)
            // A null sessionId prints as "null" in this template.
            Text("$sessionId $sessionElapsedSec", fontSize = 10.sp, color = PgOnSurfaceVariant)
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(modifier = Modifier.clickable { onClose() }) {
                    Text("Close", color = PgPrimary, fontSize = 14.sp)
                }
            }
        }
    }
}

@Composable
fun drawSectionHeader(title: String, onToggle: () -> Unit) {
    Box(
        modifier = Modifier
            .heightIn(min = 40.dp)
            .clip(RoundedCornerShape(10.dp))
            .clickable(onClickLabel = title) { onToggle() },
        contentAlignment = Alignment.Center,
    ) {
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(999.dp))
                .background(PgPrimary.copy(alpha = 0.1f))
                .border(1.dp, PgPrimary.copy(alpha = 0.35f), RoundedCornerShape(999.dp))
                .padding(horizontal = 10.dp, vertical = 5.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(Icons.Filled.PlayArrow, null, modifier = Modifier.size(14.dp), tint = PgPrimary)
            Spacer(modifier = Modifier.width(5.dp))
            Text(title, color = PgOnSurface, fontSize = 12.sp, fontWeight = FontWeight.SemiBold, maxLines = 1)
        }
    }
}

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
