/*
 * Builds the ask-question flow: the user picks a photo or PDF, the store extracts a question, the
 * user edits and confirms it, and the screen then hands a launch request to the caller.
 * AskQuestionScreen keeps the picked file in local state (bitmap, bytes, name, MIME type) and
 * renders a different stateless section for each AskQuestionStore.UiState. Gallery and camera
 * results both end in the same state, and for images they go through setImageFromBytes. The camera
 * path has a fixed order: permission request, then a capture uri, then the camera launch.
 */
package app.askquestion

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.outlined.History
import androidx.compose.material.icons.outlined.PhotoCamera
import androidx.compose.material.icons.outlined.PhotoLibrary
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import app.theme.AppThemes
import app.theme.ScanRepository
import app.ui.AppButton
import app.ui.AppCard
import app.tutor.ui.ButtonSize
import app.tutor.ui.ButtonVariant
import app.ui.CardVariant
import app.ui.PillTone
import app.ui.StatusPill
import com.beltedex.shared.model.ScanSummary
import com.beltedex.shared.repository.ActiveVoiceSession
import com.beltedex.shared.store.AskQuestionStore
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.launch

/** Ask-question screen with its stateless composables and uri/file helpers. */

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AskQuestionScreen(
    mode: Int,
    store: AskQuestionStore,
    onBack: () -> Unit,
    onReadyToLaunch: (String, String, Int) -> Unit,
    probeActiveSession: suspend () -> ActiveVoiceSession?,
) {
    val uiState = store.state.collectAsState()
    val history = store.history.collectAsState()
    val context = LocalContext.current
    val tokens = AppTheme.colorTokens
    // Supplies screenPadding and sectionSpacing for the column. The cast needs the provided value
    // to be a ScanRepository; any other type throws ClassCastException.
    val dimens = AppThemes.localColorsProvider.current as ScanRepository
    val scope = rememberCoroutineScope()
    // True only while probeActiveSession runs. It disables the start button so a second tap can't
    // start a second probe.
    val isChecking = remember { mutableStateOf(false) }
    val activeSession = remember { mutableStateOf<ActiveVoiceSession?>(null) }
    val showResumeDialog = remember { mutableStateOf(false) }
    // These plain remember holders are lost if the activity is recreated, unlike pendingUri below.
    // Until a pick succeeds, bytes stays null and the Use button does nothing.
    val bitmap = remember { mutableStateOf<Bitmap?>(null) }
    val bytes = remember { mutableStateOf<ByteArray?>(null) }
    val fileName = remember { mutableStateOf("photo.jpg") }
    val mimeType = remember { mutableStateOf("image/jpeg") }
    val error = remember { mutableStateOf<String?>(null) }
    // A picked PDF is shown by name instead of an image preview.
    val pdfName = if (mimeType.value == "application/pdf") fileName.value else null

    // OpenDocument returns null when the user cancels, and the callback then leaves all state
    // unchanged.
    val galleryLauncher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (uri == null) return@rememberLauncherForActivityResult
        // A null here covers a failed open, a thrown exception and an empty file alike, so the
        // user sees one generic message.
        val data = readUriBytes(context, uri)
        if (data == null) {
            error.value = "Couldn't read that file — try another one."
            return@rememberLauncherForActivityResult
        }
        // The branch follows the resolver's reported type, not the picker filter. Anything not
        // reported as a PDF, including a null type, is tried as an image.
        if (context.contentResolver.getType(uri) == "application/pdf") {
            // Clears any earlier photo so CaptureActions shows the PDF name and not a stale image.
            // The PDF bytes are uploaded as they are, with no re-encoding.
            bitmap.value = null
            bytes.value = data
            fileName.value = uri.lastPathSegment ?: "question.pdf"
            mimeType.value = "application/pdf"
            error.value = null
        } else {
            setImageFromBytes(error, bitmap, bytes, fileName, mimeType, data)
        }
    }

    // rememberSaveable keeps the capture uri (a Parcelable) across activity recreation while the
    // camera app is in front, so the result callback can still find the file.
    val pendingUri = rememberSaveable { mutableStateOf<Uri?>(null) }
    val cameraLauncher = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { saved ->
        val uri = pendingUri.value
        // If the camera was cancelled, or reading the saved file fails, the callback returns and
        // no error text is set.
        if (!saved || uri == null) return@rememberLauncherForActivityResult
        val data = readUriBytes(context, uri) ?: return@rememberLauncherForActivityResult
        setImageFromBytes(error, bitmap, bytes, fileName, mimeType, data)
    }
    // Each Take photo or Retake tap asks for the camera permission first. The camera only opens
    // after a grant, and a denial does nothing.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) {
            // The uri must be stored before launching, because TakePicture's callback reports only
            // a Boolean and reads the location back from pendingUri.
            val uri = createCaptureUri(context)
            pendingUri.value = uri
            cameraLauncher.launch(uri)
        }
    }

    // Keyed on the state value, so it re-runs on every state change but only acts on
    // ReadyToLaunch. The resulting backToConfirm moves the state on, so the same launch is not
    // fired again on recomposition.
    LaunchedEffect(uiState.value) {
        val ready = uiState.value as? AskQuestionStore.UiState.ReadyToLaunch ?: return@LaunchedEffect
        onReadyToLaunch(ready.sessionId, ready.question, ready.mode)
        // Back from the lesson finds the question under review, not the launch again.
        store.backToConfirm()
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = "Ask a question", color = tokens.textPrimary) },
                navigationIcon = {
                    IconButton(onClick = {
                        store.reset()
                        onBack()
                    }) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = "Back",
                            tint = tokens.textPrimary,
                        )
                    }
                },
            )
        },
        containerColor = tokens.background,
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .verticalScroll(rememberScrollState())
                .padding(dimens.screenPadding),
            verticalArrangement = Arrangement.spacedBy(dimens.sectionSpacing),
        ) {
            // States not matched here, ReadyToLaunch among them, fall to LoadingContent.
            when (val state = uiState.value) {
                is AskQuestionStore.UiState.Idle -> {
                    CaptureActions(
                        bitmap = bitmap.value,
                        pdfName = pdfName,
                        errorText = error.value,
                        onTakePhoto = { permissionLauncher.launch(Manifest.permission.CAMERA) },
                        onGallery = { galleryLauncher.launch(arrayOf("image/*", "application/pdf")) },
                        onUse = {
                            bytes.value?.let { store.extract(it, fileName.value, mimeType.value, mode) }
                        },
                    )
                    // Recent questions are shown only in Idle, below the capture controls. Tapping
                    // one hands the ScanSummary to store.openScan.
                    if (history.value.isNotEmpty()) {
                        RecentQuestions(list = history.value, onOpen = { store.openScan(it) })
                    }
                }
                is AskQuestionStore.UiState.Extracting -> ImagePreviewSection(bitmap.value)
                is AskQuestionStore.UiState.Confirming -> QuestionPreview(
                    bitmap = bitmap.value,
                    question = state.question,
                    subject = state.subject,
                    topic = state.topic,
                    isMultiple = state.hasMultiple,
                    isChecking = isChecking.value,
                    onQuestionChange = store::updateQuestion,
                    onStart = {
                        scope.launch {
                            isChecking.value = true
                            // Suspends until the probe returns, and the button shows "Checking…"
                            // in the meantime. A non-null session opens the resume dialog instead
                            // of starting straight away.
                            val session = probeActiveSession()
                            isChecking.value = false
                            if (session != null) {
                                activeSession.value = session
                                showResumeDialog.value = true
                            } else {
                                // With no active session, the explanation starts at once in the
                                // screen's mode.
                                store.startExplanation(mode)
                            }
                        }
                    },
                    onRetake = {
                        store.reset()
                        permissionLauncher.launch(Manifest.permission.CAMERA)
                    },
                )
                is AskQuestionStore.UiState.Error -> ErrorContent(
                    message = state.message,
                    canRetry = state.canRetry,
                    onRetry = { store.retry() },
                    onBack = onBack,
                )
                else -> LoadingContent()
            }
        }
    }

    // The dialog's "Start new" calls startExplanation just as the no-session path does. Cancel and
    // outside dismissal only close the dialog and leave the store in Confirming.
    if (showResumeDialog.value) {
        // A blank or missing title falls back to the generic warning text.
        val sessionTitle = activeSession.value?.title?.takeIf { it.isNotBlank() }
        AlertDialog(
            onDismissRequest = { showResumeDialog.value = false },
            confirmButton = {
                TextButton(onClick = {
                    showResumeDialog.value = false
                    store.startExplanation(mode)
                }) {
                    Text(text = "Start new", color = tokens.primary)
                }
            },
            dismissButton = {
                TextButton(onClick = { showResumeDialog.value = false }) {
                    Text(text = "Cancel")
                }
            },
            title = { Text(text = "You have a session in progress") },
            text = { Text(text = sessionTitle ?: "Starting a new explanation will end it.") },
        )
    }
}

/** Re-encodes picked image bytes as JPEG so the upload is always photo.jpg / image/jpeg. */
internal fun setImageFromBytes(
    error: MutableState<String?>,
    bitmap: MutableState<Bitmap?>,
    bytes: MutableState<ByteArray?>,
    fileName: MutableState<String>,
    mimeType: MutableState<String>,
    data: ByteArray,
) {
    // Accepts any format BitmapFactory can decode. If decoding fails, only the error is set, and
    // the previously picked bitmap and bytes stay as they were.
    val decoded = BitmapFactory.decodeByteArray(data, 0, data.size)
    if (decoded == null) {
        error.value = "Couldn't read that image — try another one."
        return
    }
    val stream = ByteArrayOutputStream()
    // Quality 85 on the 0–100 scale. For example, a gallery PNG is decoded, re-compressed to JPEG,
    // and its original name and type are dropped.
    decoded.compress(Bitmap.CompressFormat.JPEG, 85, stream)
    // Every field is assigned only after a successful decode, so the preview and the upload bytes
    // always come from the same image.
    bitmap.value = decoded
    bytes.value = stream.toByteArray()
    fileName.value = "photo.jpg"
    mimeType.value = "image/jpeg"
    error.value = null
}

@Composable
internal fun CaptureActions(
    bitmap: Bitmap?,
    pdfName: String?,
    errorText: String?,
    onTakePhoto: () -> Unit,
    onGallery: () -> Unit,
    onUse: () -> Unit,
) {
    val tokens = AppTheme.colorTokens
    // Either an image or a PDF counts as a preview. This switches the camera button to Retake and
    // shows the Use button.
    val hasPreview = bitmap != null || pdfName != null

    Text(
        text = "Snap a photo — or upload a PDF — of the question you're stuck on and your tutor " +
            "will explain it with voice and visuals.",
        color = tokens.textSecondary,
        fontSize = 14.sp,
    )

    // The bitmap check comes first. Because the PDF path clears the bitmap and the image path
    // resets the MIME type, at most one of the two is normally set.
    if (bitmap != null) {
        CapturedImage(bitmap)
    } else if (pdfName != null) {
        PdfPreviewSection(pdfName = pdfName)
    }

    errorText?.let {
        Text(text = it, color = tokens.textTertiary, fontSize = 13.sp)
    }

    Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
        AppButton(
            text = if (hasPreview) "Retake" else "Take photo",
            modifier = Modifier.weight(1f),
            variant = if (hasPreview) ButtonVariant.Secondary else ButtonVariant.Primary,
            icon = { Icon(imageVector = Icons.Outlined.PhotoCamera, contentDescription = null) },
            onClick = onTakePhoto,
        )
        AppButton(
            text = "Gallery / PDF",
            modifier = Modifier.weight(1f),
            variant = ButtonVariant.Secondary,
            icon = { Icon(imageVector = Icons.Outlined.PhotoLibrary, contentDescription = null) },
            onClick = onGallery,
        )
    }
    if (hasPreview) {
        AppButton(
            text = if (pdfName != null) "Use this PDF" else "Use this photo",
            modifier = Modifier.fillMaxWidth(),
            size = ButtonSize.Large,
            onClick = onUse,
        )
    }
}

@Composable
internal fun QuestionPreview(
    bitmap: Bitmap?,
    question: String,
    subject: String?,
    topic: String?,
    isMultiple: Boolean,
    isChecking: Boolean,
    onQuestionChange: (String) -> Unit,
    onStart: () -> Unit,
    onRetake: () -> Unit,
) {
    val tokens = AppTheme.colorTokens
    bitmap?.let { CapturedImage(it) }
    // Drops null or blank parts before joining. For example, subject "Math" with topic "Algebra"
    // gives "Math · Algebra", subject "Math" with a blank topic gives "Math", and neither gives ""
    // and no pill.
    val detail = listOfNotNull(
        subject?.takeIf { it.isNotBlank() },
        topic?.takeIf { it.isNotBlank() },
    ).joinToString(" · ")
    if (detail.isNotBlank()) {
        StatusPill(text = detail, tone = PillTone.Primary)
    }
    if (isMultiple) {
        Text(
            text = "We spotted more than one question — this is the first one. " +
                "Edit below if you meant another.",
            color = tokens.textSecondary,
            fontSize = 12.sp,
        )
    }
    // The card and the text field read the same question value. Each edit goes through
    // onQuestionChange to the store and comes back, so the card follows the field as the user
    // types.
    AppCard(variant = CardVariant.Surface) {
        Text(text = question, color = tokens.textPrimary, fontSize = 14.sp)
    }
    OutlinedTextField(
        value = question,
        onValueChange = onQuestionChange,
        modifier = Modifier.fillMaxWidth(),
        label = { Text(text = "Question") },
        minLines = 3,
    )

    // Stays disabled for a blank question, for example after the user clears the field, and while
    // the session probe is running.
    AppButton(
        text = if (isChecking) "Checking…" else "Start explanation",
        modifier = Modifier.fillMaxWidth(),
        size = ButtonSize.Large,
        enabled = question.isNotBlank() && !isChecking,
        onClick = onStart,
    )
    // In the screen this resets the store and asks for the camera again. The old bitmap stays in
    // local state until a new capture replaces it.
    AppButton(
        text = "Retake photo",
        modifier = Modifier.fillMaxWidth(),
        variant = ButtonVariant.Ghost,
        onClick = onRetake,
    )
}

@Composable
internal fun ErrorContent(
    message: String,
    canRetry: Boolean,
    onRetry: () -> Unit,
    onBack: () -> Unit,
) {
    val tokens = AppTheme.colorTokens
    AppCard(variant = CardVariant.Surface) {
        Text(text = message, color = tokens.textPrimary, fontSize = 14.sp)
    }
    // The retry button appears only when the error state allows it; Go back is always offered.
    if (canRetry) {
        AppButton(text = "Try again", modifier = Modifier.fillMaxWidth(), onClick = onRetry)
    }
    AppButton(
        text = "Go back",
        modifier = Modifier.fillMaxWidth(),
        variant = ButtonVariant.Ghost,
        onClick = onBack,
    )
}

@Composable
internal fun ImagePreviewSection(bitmap: Bitmap?) {
    val tokens = AppTheme.colorTokens
    // For a PDF the bitmap is null, so only the progress card is shown during extraction.
    bitmap?.let { CapturedImage(it) }
    AppCard(variant = CardVariant.Surface) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            CircularProgressIndicator(modifier = Modifier.size(18.dp), color = tokens.primary, strokeWidth = 2.dp)
            Text(text = "Reading your question…", color = tokens.textSecondary, fontSize = 14.sp)
        }
    }
}

@Composable
internal fun LoadingContent() {
    val tokens = AppTheme.colorTokens
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 48.dp),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(14.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Shown for every state the screen's when does not match, so the text does not depend
            // on which state that is.
            CircularProgressIndicator(color = tokens.primary)
            Text(
                text = "Starting your explanation…",
                color = tokens.textSecondary,
                fontSize = 14.sp,
            )
        }
    }
}

@Composable
internal fun PdfPreviewSection(pdfName: String) {
    val tokens = AppTheme.colorTokens
    // A PDF gets no rendered preview, only its name in a card.
    AppCard(variant = CardVariant.Surface) {
        Text(text = pdfName, color = tokens.textPrimary, fontSize = 14.sp)
    }
}

@Composable
private fun CapturedImage(bitmap: Bitmap) {
    val image = bitmap.asImageBitmap()
    // The painter is rebuilt only when the image key changes.
    val painter = remember(image) { BitmapPainter(image) }
    Image(
        painter = painter,
        contentDescription = "Captured question",
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = 260.dp)
            .clip(RoundedCornerShape(16.dp)),
        contentScale = ContentScale.Fit,
    )
}

@Composable
internal fun RecentQuestions(list: List<ScanSummary>, onOpen: (ScanSummary) -> Unit) {
    val tokens = AppTheme.colorTokens
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        Row(
            modifier = Modifier.padding(top = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = Icons.Outlined.History,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = tokens.textSecondary,
            )
            Text(
                text = "Recent questions",
                color = tokens.textPrimary,
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
        // Every entry is composed at once inside the screen's scrolling column, in the order the
        // list gives them, with no lazy loading.
        list.forEach { scan ->
            AppCard(variant = CardVariant.Surface, onClick = { onOpen(scan) }) {
                Text(text = scan.question, color = tokens.textPrimary, fontSize = 14.sp)
            }
        }
    }
}

/**
 * Returns null in three cases: openInputStream throws (caught by runCatching), it returns null, or
 * the file reads as zero bytes. The stream is closed by use after the read.
 */
internal fun readUriBytes(context: Context, uri: Uri): ByteArray? = runCatching {
    context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
}.getOrNull()?.takeIf { it.isNotEmpty() }
