/*
 * Holds the practice-session screen plus a few standalone helpers: one packs drag coordinates, one
 * picks a word range at an offset, one scans text items for a match, and one is a global cache
 * field. PracticeSessionScreen keeps all session state in remembered holders and hands the same
 * holders to the effects, the exit dialog, the top bar and PracticeSessionContent. Those helpers
 * then read and write shared state directly. Changes to session, answerResult, showGap, gapInfo,
 * topicId or reloadKey restart the matching LaunchedEffect.
 */
package app.assessment.ui

import android.view.DragEvent
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.data.PracticeRepository
import app.theme.AppTheme
import app.theme.LocalThemeColors
import app.theme.ShapeTokens
import com.beltedex.shared.repository.GapInfo
import com.beltedex.shared.repository.PracticeAnswerResult
import com.beltedex.shared.repository.PracticeSession

// Packs the raw float bits of x (high half) and y (low half) into one Long.
fun dragPosition(event: a5.f_2): Long {
    // The `as` cast throws ClassCastException if event.j is not a DragEvent.
    val dragEvent = event.j as DragEvent
    val x = dragEvent.x
    val y = dragEvent.y
    // The y bits are masked with 0xffffffffL so a negative float does not sign-extend over x's
    // half. For example, y = -1f has raw bits 0xBF800000, which would otherwise fill the upper 32
    // bits with ones.
    return (x.toRawBits().toLong() shl 32) or
            (y.toRawBits().toLong() and 0xffffffffL)
}

// Offsets that share a line with a neighbour use the paragraph direction, others the bidi run direction.
fun wordRangeAt(layout: v2.l0_2, offset: Int): h3.j_2 {
    val text = layout.a.a.j
    // Empty text returns layout.i straight away, before any neighbour comparison runs.
    if (text.isEmpty()) return layout.i(offset)
    val word = layout.b
    // Offset 0 has no predecessor and offset == text.length has no successor, so the &&
    // short-circuits skip those lookups. For a 5-character text, offset 0 only compares d(0) with
    // d(1).
    val sameAsBefore = offset != 0 && word.d(offset) == word.d(offset - 1)
    val sameAsAfter = offset != text.length && word.d(offset) == word.d(offset + 1)
    return if (sameAsBefore || sameAsAfter) layout.a(offset) else layout.i(offset)
}


/**
 * Each holder is created with remember, so it lives across recompositions but is lost when the
 * composable leaves composition. Most holders are passed by reference to the helpers below, which
 * mutate them.
 */
@Composable
fun PracticeSessionScreen(
    topicId: String,
    title: String,
    questionCount: Int,
    level: Int,
    onBack: () -> Unit,
    repository: PracticeRepository,
    onOpenTopic: (String) -> Unit,
    onFinished: () -> Unit,
) {
    val session = remember { mutableStateOf<PracticeSession?>(null) }
    val currentQuestion = remember { mutableStateOf<Any?>(null) }
    val selectedOption = remember { mutableStateOf<Any?>(null) }
    val answerResult = remember { mutableStateOf<PracticeAnswerResult?>(null) }
    val isLoading = remember { mutableStateOf(true) }
    val isSubmitting = remember { mutableStateOf(false) }
    val errorMessage = remember { mutableStateOf<Any?>(null) }
    val isFinished = remember { mutableStateOf(false) }
    val isEnding = remember { mutableStateOf(false) }
    val summary = remember { mutableStateOf<Any?>(null) }
    val scope = rememberCoroutineScope()
    val hint = remember { mutableStateOf<Any?>(null) }
    val history = remember { mutableStateOf<Any>(s9.u_2.i) }
    val gapInfo = remember { mutableStateOf<GapInfo?>(null) }
    val showGap = remember { mutableStateOf(false) }
    val explanation = remember { mutableStateOf<Any?>(null) }
    val feedback = remember { mutableStateOf<Any?>(null) }
    val streak = remember { mutableIntStateOf(0) }
    // Starts at the first composition's clock value. It is passed to startSession and to the
    // content composable.
    val questionStartedAt = remember { mutableLongStateOf(System.currentTimeMillis()) }
    val showExitDialog = remember { mutableStateOf(false) }

    // While a session is running, back asks for confirmation instead of leaving.
    BackHandler(enabled = session.value != null) { showExitDialog.value = true }

    val draftAnswer = remember { mutableStateOf("") }
    val attempts = remember { mutableIntStateOf(0) }
    val nextQuestion = remember { mutableStateOf<Any?>(null) }
    val gapStatus = remember { mutableStateOf("idle") }
    val gapError = remember { mutableStateOf<Any?>(null) }
    val gapDetails = remember { mutableStateOf<Any?>(null) }

    // LaunchedEffect cancels a running loadGapDetails and starts a new one whenever showGap,
    // gapInfo or the session id changes.
    LaunchedEffect(showGap.value, gapInfo.value, session.value?.id) {
        loadGapDetails(session, gapDetails, currentQuestion, showGap, gapInfo, gapStatus, repository, gapError)
    }

    // The key is the result's hashCode, so the effect reruns when a new result hashes differently
    // or the session id changes.
    LaunchedEffect(answerResult.value?.hashCode(), session.value?.id) {
        refreshAfterAnswer(repository, session, answerResult, nextQuestion)
    }

    val answeredCount = remember { mutableIntStateOf(0) }
    // Changing this value restarts the session-start effect below. It is handed to
    // PracticeSessionContent, which can change it.
    val reloadKey = remember { mutableIntStateOf(0) }

    // Restarts the session when the topic changes or a reload is requested.
    LaunchedEffect(topicId, reloadKey.intValue) {
        startSession(
            repository, level, topicId, questionCount, isLoading, errorMessage, isFinished,
            answeredCount, session, currentQuestion, questionStartedAt
        )
    }

    // The dialog exists only while showExitDialog is true. Dismissing it sets the flag back to
    // false.
    if (showExitDialog.value) {
        // Colours are read here in composable scope and passed in as the dialog's container, title
        // and text colours.
        val containerColor = AppTheme.dialogContainerColor()
        val titleColor = AppTheme.dialogTitleColor()
        val textColor = AppTheme.dialogTextColor()
        AlertDialog(
            onDismissRequest = { showExitDialog.value = false },
            confirmButton = {
                EndSessionButton(repository, scope, showExitDialog, draftAnswer, session, summary, isEnding)
            },
            dismissButton = { KeepPracticingButton(showExitDialog) },
            icon = { ExitDialogIcon() },
            title = { ExitDialogTitle() },
            text = { ExitDialogText() },
            containerColor = containerColor,
            titleContentColor = titleColor,
            textContentColor = textColor,
        )
    }

    // The Scaffold's padding is forwarded so the content stays clear of the top bar.
    Scaffold(
        topBar = { PracticeTopBar(title, onBack, session, showExitDialog, isEnding) },
        containerColor = AppTheme.screenBackgroundColor(),
    ) { padding ->
        PracticeSessionContent(
            padding, isLoading, isFinished, onFinished, onBack, errorMessage, reloadKey, isEnding, summary,
            session, scope, repository, topicId, questionCount, level, currentQuestion, answerResult, history,
            streak, attempts, draftAnswer, explanation, gapInfo, gapError, feedback, showGap, selectedOption,
            questionStartedAt, isSubmitting, hint, onOpenTopic, gapStatus, gapDetails
        )
    }
}

/**
 * Returns true at the first item whose a is a v2.o_2 and for which v2.i_2.b accepts 0, the text
 * length and the item's b and c. A null or empty item list gives false.
 */
fun hasUrlAnnotation(text: v2.h_2): Boolean {
    val textLength = text.j.length
    text.i?.forEach { item ->
        if (item.a is v2.o_2 &&
            v2.i_2.b(0, textLength, item.b, item.c)
        ) {
            return true
        }
    }
    return false
}

@JvmField
var cache: t1.b_2? = null
