@file:JvmName("NotebookForms")

package app.notebook.ui

import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import app.theme.AppColors
import com.beltedex.shared.model.FocalArtifact
import com.beltedex.shared.store.SessionStore
import com.beltedex.shared.store.TimedRoi
import com.beltedex.shared.store.NotebookStore
import com.beltedex.shared.util.MathDisplay
import com.beltedex.shared.voice.LiveState
import ink.path.ArtifactMeta
import kotlinx.coroutines.CoroutineScope
import roi.ActiveRoi

/**
 * The live session's running score as the session panel states it: how many of the last n
 * answers were right and the minutes so far.
 */
@Composable
fun renderLiveStatus(state: LiveState, modifier: Modifier) {
    Text(
        "${state.correctLastN} of the last ${state.n} right · ${state.elapsedMin} min",
        modifier = modifier,
        color = AppColors.current.textSecondary,
        fontSize = 13.sp,
    )
}

/**
 * Asks for the microphone before a voice session: with the permission already held it hands on
 * to onGranted at once; otherwise it explains why and asks. Each answer checks the permission
 * again and counts the request; once it is held, onGranted runs.
 */
@Composable
fun MicPermissionGate(onGranted: () -> Any?, modifier: Modifier) {
    val context = LocalContext.current
    val permission = "android.permission.RECORD_AUDIO"
    val hasPermission = remember {
        mutableStateOf(ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED)
    }
    val requestCount = remember { mutableStateOf(0) }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
        val granted = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
        hasPermission.value = granted
        requestCount.value = requestCount.value + 1
    }
    if (hasPermission.value) {
        LaunchedEffect(Unit) { onGranted() }
        return
    }
    val colors = AppColors.current
    Column(modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text("Microphone access", color = colors.textPrimary, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
        Text(
            if (requestCount.value == 0) "Your tutor listens while you talk. Allow the microphone to start a voice session."
            else "The microphone is still off. Allow it to talk with your tutor.",
            color = colors.textSecondary,
            fontSize = 14.sp,
        )
        Button(onClick = { launcher.launch(permission) }) { Text("Allow microphone") }
    }
}

/**
 * One line of the live notebook: the reveal units written so far (every unit of a line whose turn
 * is over), math markup shown as text, styled by the line's kind as the notes screen styles it,
 * with a caret after the line being written. Its beat clock (BeatClockCacheDraw) draws, once the
 * line stands whole, a wash under the words it stresses and a hand-drawn ring round the ones it
 * circles, and the tutor's underline growing along its foot once it has been drawn.
 */
@Composable
fun NotebookLineRow(
    line: NotebookStore.NotebookLine,
    writing: Boolean,
    visibleUnits: Int,
    fromCurrentTurn: Boolean,
    underlined: Boolean,
    modifier: Modifier,
) {
    val units = NotebookStore.revealUnits(line.text)
    val whole = !fromCurrentTurn || visibleUnits >= units.size
    val written = if (whole) line.text else units.take(visibleUnits.coerceAtLeast(0)).joinToString(" ")
    val colors = AppColors.current
    val (weight, size, color) = when (line.cls.trim()) {
        "heading" -> Triple(FontWeight.Bold, 16f, colors.textPrimary)
        "answer", "result" -> Triple(FontWeight.Bold, 15f, colors.textPrimary)
        "rule", "trick" -> Triple(FontWeight.SemiBold, 14f, colors.textPrimary)
        "sub", "defs", "note" -> Triple(FontWeight.Normal, 13f, colors.textSecondary)
        else -> Triple(FontWeight.Normal, 14f, colors.textPrimary)
    }
    val layout = remember { mutableStateOf<TextLayoutResult?>(null) }
    fun span(pair: List<Int>?) = pair?.let { it[0] until it[1] }?.takeIf { whole && !it.isEmpty() }
    val stress = span(line.stress)
    val circle = span(line.circle)
    val dot = animateFloatAsState(if (stress != null) 1f else 0f, tween(400), label = "beat_dot")
    val clock = animateFloatAsState(if (underlined) 1f else 0f, tween(500), label = "beat_clock")
    val flare = animateFloatAsState(if (circle != null) 1f else 0f, tween(700), label = "beat_flare")
    // a line of the turn under way fades in once (fadeInCoroutine); the others stand at full alpha
    val fade = remember(line.turnId, line.msOffset, line.text) { Animatable(if (fromCurrentTurn) 0f else 1f) }
    LaunchedEffect(fade) { fadeInCoroutine(fade) }
    Text(
        MathDisplay.toDisplay(written) + if (writing) " ▍" else "",
        modifier = modifier.graphicsLayer { alpha = fade.value }.drawWithCache(BeatClockCacheDraw(stress, circle, line, layout, dot, clock, color, flare)),
        color = color,
        fontSize = size.sp,
        fontWeight = weight,
        lineHeight = (size + 6f).sp,
        onTextLayout = { layout.value = it },
    )
}

/**
 * The page's figure, the first commit's (ArtifactVisuals.FocalArtifactImage): the region active now drawn in, the
 * page's zoom hold else, each mark under the page's key, the pen resting (mode 1) while the figure is collapsed.
 */
@Composable
fun FocalArtifactPanel(
    focal: FocalArtifact,
    modifier: Modifier,
    rois: List<TimedRoi>,
    active: ActiveRoi,
    zoomRoiId: String?,
    pageKey: String,
    @Suppress("UNUSED_PARAMETER") columnIndex: Int,
    expanded: Boolean,
) {
    FocalArtifactImage(focal, modifier, rois, ArtifactMeta(active.roiId), zoomRoiId, pageKey, if (expanded) 0 else 1)
}

/**
 * The formula of a notebook line that can be long-pressed to ask about it: the first $…$ span of
 * the line, or the whole line when it is written in math markup; null for plain text.
 */
fun tappableFormula(text: String): String? {
    val start = text.indexOf('$')
    if (start >= 0) {
        val end = text.indexOf('$', start + 1)
        if (end > start + 1) return text.substring(start + 1, end).trim().ifBlank { null }
    }
    return text.trim().takeIf { it.isNotEmpty() && MathDisplay.hasMathMarkup(it) }
}

/** Asks the tutor, as the learner would say it, to explain a formula of the notebook. */
fun SessionStore.askAboutFormula(formula: String) = utterance("Can you explain $formula?")

/**
 * The lesson's end at the head of its summary, on the theme's primary colour: its status (SessionStatusText), the
 * concept, a word on how it went (CompletionMessageContent), the checks' mastery row (MasteryScreen) and the share of
 * checks right (ProgressBadgeContent), each fading in once CompletionEffect has marked the lesson complete; that effect
 * also plays the completion earcon unless the lesson was ended elsewhere or paused.
 */
@Composable
fun SessionCompleteBanner(title: String, correct: Int, total: Int, completedSegments: Int, totalSegments: Int) {
    val completed = remember { mutableStateOf(false) }
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(Unit, block = CompletionEffect(false, false, completed, null) as suspend CoroutineScope.() -> Unit)
    Column(
        Modifier.fillMaxWidth().background(AppColors.current.primary, RoundedCornerShape(16.dp)).padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AnimatedVisibility(completed.value, enter = fadeIn(tween(400))) { SessionStatusText(title, false, false)(this) }
        AnimatedVisibility(completed.value, enter = fadeIn(tween(700))) {
            CompletionMessageContent(total, correct, completedSegments, totalSegments)(this)
        }
        if (total > 0) {
            // The mastery row: an emoji and headline by the checks' accuracy, over "n% accuracy on m questions".
            AnimatedVisibility(completed.value, enter = fadeIn(tween(800))) { MasteryScreen(correct * 100 / total, total, 1).invoke(currentComposer, 0) }
            AnimatedVisibility(completed.value, enter = fadeIn(tween(900))) { ProgressBadgeContent(total, correct)(this) }
        }
    }
}
