package app.askquestion

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import android.content.Context
import android.net.Uri
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.ScanRepository
import app.tutor.ui2.createPhotoUri
import com.beltedex.shared.model.ScanSummary
import com.beltedex.shared.repository.ActiveVoiceSession
import com.beltedex.shared.store.AskQuestionStore

// The ask-question screen's names for what the theme, the store and the models hold under others.

/** The theme's colour tokens (AppTheme.colorTokens) as the theme in effect gives them (AppColors). */
val ProvidableCompositionLocal<*>.textPrimary: Color @Composable get() = AppColors.current.textPrimary
val ProvidableCompositionLocal<*>.textSecondary: Color @Composable get() = AppColors.current.textSecondary
val ProvidableCompositionLocal<*>.textTertiary: Color @Composable get() = AppColors.current.textTertiary
val ProvidableCompositionLocal<*>.background: Color @Composable get() = AppColors.current.background
val ProvidableCompositionLocal<*>.primary: Color @Composable get() = AppColors.current.primary

/** The mood theme's screen padding and the spacing between its sections. */
val ScanRepository.screenPadding: Dp get() = horizontalPadding.dp
val ScanRepository.sectionSpacing: Dp get() = tutorResponseTemplate.dp

/** The extraction under review: its editable question, subject, topic and whether it held several. */
val AskQuestionStore.UiState.Confirming.question: String get() = editableText
val AskQuestionStore.UiState.Confirming.subject: String? get() = extraction.subject
val AskQuestionStore.UiState.Confirming.topic: String? get() = extraction.conceptName
val AskQuestionStore.UiState.Confirming.hasMultiple: Boolean get() = extraction.hasMultipleQuestions

/** A started session: the concept it opens on and the goal it runs under. */
val AskQuestionStore.UiState.ReadyToLaunch.question: String get() = conceptName ?: conceptId.orEmpty()
val AskQuestionStore.UiState.ReadyToLaunch.mode: Int get() = goalId

val AskQuestionStore.UiState.Error.canRetry: Boolean get() = retryable

/** Reads the question in a picked file; the goal ([mode]) is given again when the explanation starts. */
fun AskQuestionStore.extract(bytes: ByteArray, fileName: String, mimeType: String, mode: Int) =
    start(bytes, fileName, mimeType)

fun AskQuestionStore.openScan(scan: ScanSummary) = resumeFromScan(scan)

fun AskQuestionStore.updateQuestion(text: String) = updateEditableText(text)

/** Confirms the question under review and starts its explanation for goal [mode]. */
fun AskQuestionStore.startExplanation(mode: Int) = confirm(mode)

/** Back to the question under review when there is one, else to a fresh capture. */
fun AskQuestionStore.retry() {
    backToConfirm()
    if (state.value is AskQuestionStore.UiState.Error) reset()
}

val ActiveVoiceSession.title: String? get() = conceptName

/** A past scan's question. */
val ScanSummary.question: String get() = extractedProblem

/** A fresh cache file's uri for the camera (createPhotoUri); when none can be made, an empty one, which the camera saves nothing to. */
internal fun createCaptureUri(context: Context): Uri = createPhotoUri(context) ?: Uri.EMPTY
