/*
 * Renders a tutor chat screen backed by a TutorChatStore. The store's state flow is collected, and
 * while it is Open its turns, folder filters and sending flag drive the transcript, the sources
 * row, the input bar and the folder picker sheet. User events go back as store calls: typed text
 * and rephrase words through the action objects, gallery or camera images through readImageFromUri
 * and sendImage, and folder choices through setFolderFilter. The camera path runs three launchers
 * in order: permission, then a cache-file URI from createPhotoUri, then TakePicture, whose
 * callback reads the saved file back. The typed text lives in one MutableState that the field, the
 * send and rephrase actions and both image callbacks share.
 */
package app.tutor.ui2

import android.Manifest
import android.content.Context
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import app.quiz.FlaggedAction
import app.quiz.TextAction
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.FileProvider
import com.beltedex.shared.model.LibraryFolder
import com.beltedex.shared.model.TutorAction
import com.beltedex.shared.store.TutorChatStore
import java.io.File
import kotlinx.coroutines.launch
import theme.backgroundColor
import theme.borderColor
import theme.brandColor
import theme.dangerColor
import theme.inkColor
import theme.surfaceColor

/**
 * Tutor chat screen: transcript, input bar with photo/image attachments and
 * an optional folder picker sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TutorChatScreen(
    courseId: Int?,
    courseTitle: String?,
    store: TutorChatStore,
    onBack: () -> Unit,
    onAccept: (TutorAction) -> Unit,
) {
    // The State holder itself is kept, not only its value, because ChatTopBarContent is handed the
    // holder and reads it on its own.
    val chatStateHolder = store.state.collectAsState()
    val chatState by chatStateHolder
    // The holder is shared with FlaggedAction and TextAction below, so they read and clear the
    // same text the field shows. Plain remember means the typed text is not kept if the activity
    // is recreated.
    val inputState = remember { mutableStateOf("") }
    var input by inputState
    val listState = rememberLazyListState()
    // The holder goes to the top-bar content, and the sheet's dismiss and apply callbacks set it
    // back to false.
    val folderPicker = remember { mutableStateOf(false) }
    var showFolderPicker by folderPicker
    val context = LocalContext.current

    // GetContent yields null when the user backs out of the chooser, so nothing is sent. The
    // current typed text goes along with the image, and the field is cleared only after a
    // successful read.
    val pickImage = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        val image = uri?.let { readImageFromUri(context, it) }
        if (image != null) {
            store.sendImage(image.first, image.second, image.third, input)
            input = ""
        }
    }
    // rememberSaveable keeps the target URI if the activity is recreated while the camera app is
    // in front. TakePicture's callback gets only a Boolean, so the URI must be read back from
    // here.
    var photoUri by rememberSaveable { mutableStateOf<Uri?>(null) }
    val takePicture = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { saved ->
        val uri = photoUri
        // saved is false when the user cancels the camera. The file may exist but stay empty, and
        // readImageFromUri then returns null for zero bytes.
        val image = if (saved && uri != null) readImageFromUri(context, uri) else null
        if (image != null) {
            store.sendImage(image.first, image.second, image.third, input)
            input = ""
        }
    }
    // Camera permission first, then a fresh cache file for the photo.
    val requestCamera = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) {
            // createPhotoUri returns null when the file or URI cannot be made. The camera is then
            // never launched, and photoUri holds null, so a stale URI cannot be reused.
            val uri = createPhotoUri(context)
            photoUri = uri
            if (uri != null) takePicture.launch(uri)
        }
    }

    // The newest answer read aloud: TtsStreamPlayer streams it as speech; leaving the screen stops it.
    val speech = remember { TtsStreamPlayer(context) }
    val speaking by speech.speaking.collectAsState()
    // The key is the remembered player, which never changes, so stop runs only when the screen
    // leaves composition.
    DisposableEffect(speech) { onDispose { speech.stop() } }

    // With a Unit key this runs once each time the screen enters composition. The check skips
    // reopening a chat the store already holds open, which keeps its turns.
    LaunchedEffect(Unit) {
        if (chatState !is TutorChatStore.ChatState.Open) {
            store.open(courseId, courseTitle)
        }
    }

    // The Sources button (ChatTopBarContent), enabled while the chat is open, opens the folder picker.
    @Suppress("UNCHECKED_CAST")
    val topBarActions = remember { ChatTopBarContent(chatStateHolder as State<Any?>, folderPicker as MutableState<Any?>) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(courseTitle ?: "Tutor") },
                navigationIcon = { TextButton(onClick = onBack) { Text("Back") } },
                actions = { topBarActions(this, currentComposer, 0) },
            )
        },
        containerColor = backgroundColor(),
    ) { padding ->
        val open = chatState as? TutorChatStore.ChatState.Open
        // All content below is drawn only from the Open state. Any other state shows an empty list
        // and an input bar that is enabled, because sending reads as false.
        Column(modifier = Modifier.fillMaxSize().padding(padding)) {
            // The sources row (SourcesHeader) while folders are included or excluded: their counts and Clear.
            if (open != null && (open.includeFolderIds.isNotEmpty() || open.excludeFolderIds.isNotEmpty())) {
                // Keyed on store, so one action object is built per store and not on every
                // recomposition.
                val clear = remember(store) { app.tasks.CallbackAction(store, 4) }
                SourcesHeader({ clear() }, open.includeFolderIds.size, open.excludeFolderIds.size).invoke(currentComposer, 0)
            }
            // Before the chat is open, this is an empty list, so the LazyColumn draws nothing.
            val turns = open?.turns.orEmpty()
            LazyColumn(
                state = listState,
                modifier = Modifier.weight(1f).fillMaxWidth(),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // Only the last turn counts as answering, so the rephrase chips show under the
                // newest answer alone. A user turn draws its question bubble, any other turn its
                // answer bubble.
                itemsIndexed(turns) { index, turn ->
                    if (turn.role == "user") {
                        // User turns show only their question text, right-aligned in a
                        // brand-coloured bubble.
                        ProgressMessage(turn.question)
                    } else {
                        Spacer(Modifier.height(8.dp))
                        // Example: with four turns, lastIndex is 3, so only the turn at index 3
                        // gets answering = true and the rephrase chips.
                        ChatTurnMessage(
                            turn = turn,
                            answering = index == turns.lastIndex,
                            onAction = onAccept,
                            // A rephrase chip's word goes as the message field's send of a suggestion (app.quiz.TextAction).
                            onRephrase = { style ->
                                @Suppress("UNCHECKED_CAST")
                                TextAction(style, open?.sending == true, ea.a_2 { Unit }, ea.e_2 { word, _ -> store.rephrase(turn, word as String) },
                                    inputState as MutableState<Any?>, mutableStateOf(null), mutableStateOf(null), 0).invoke()
                            },
                        )
                        // One chip toggles reading. Its label follows the player's speaking flow,
                        // and readAloud stops playback when it is already speaking. Refused
                        // answers get no chip.
                        if (index == turns.lastIndex && !turn.refused) {
                            ChipButton(if (speaking) "Stop" else "Read aloud") { readAloud(speech, turn.answer) }
                        }
                    }
                }
            }
            // As ChatScreenContent's list: each new turn (a question, its answer) scrolls the newest into view.
            if (open != null) LaunchedEffect(open.turns.size) { scrollToLastTurnJob(open, listState) }
            // A send in progress disables the field, Send, Photo and Image together, so nothing
            // new can start until the store clears sending.
            ChatInputBar(
                text = input,
                onTextChange = { input = it },
                sending = open?.sending == true,
                // The typed text's send (app.quiz.FlaggedAction): trimmed, not while one is under way, the box cleared.
                onSend = {
                    @Suppress("UNCHECKED_CAST")
                    FlaggedAction(open?.sending == true, ea.a_2 { Unit }, ea.e_2 { text, _ -> store.send(text as String) },
                        inputState as MutableState<Any?>, mutableStateOf(null), mutableStateOf(null), 0).invoke()
                },
                onPickImage = { pickImage.launch("image/*") },
                onTakePhoto = { requestCamera.launch(Manifest.permission.CAMERA) },
            )
        }
    }

    // The sheet draws only while the state is Open. If the state leaves Open while the flag is
    // true, nothing shows, but the flag stays set until something clears it.
    if (showFolderPicker) {
        val open = chatState as? TutorChatStore.ChatState.Open
        if (open != null) {
            // The id lists are turned into sets here, and the sheet copies them into its own
            // drafts, so no edit reaches the store until Apply.
            FolderPickerSheet(
                folders = open.availableFolders,
                includeIds = open.includeFolderIds.toSet(),
                excludeIds = open.excludeFolderIds.toSet(),
                onDismiss = { showFolderPicker = false },
                onApply = { include, exclude ->
                    store.setFolderFilter(include, exclude)
                    showFolderPicker = false
                },
            )
        }
    }
}

/**
 * Draws a left-aligned answer bubble at most 320 dp wide. Below it, in order, come the rephrase
 * chips (only when answering and not refused), one small line per citation, and the
 * suggested-action button when the turn has one.
 */
@Composable
fun ChatTurnMessage(
    turn: TutorChatStore.ChatTurn,
    answering: Boolean,
    onAction: (TutorAction) -> Unit,
    onRephrase: (String) -> Unit,
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = Modifier.fillMaxWidth(),
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.widthIn(max = 320.dp),
        ) {
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(14.dp),
                color = surfaceColor(),
                border = BorderStroke(1.dp, borderColor()),
            ) {
                // The bubble's body comes from ChatTurnContent for this turn, so this function
                // only arranges what surrounds it.
                ChatTurnContent(turn).invoke(currentComposer, 0)
            }
            // Rephrase chips
            if (answering && !turn.refused) {
                Spacer(Modifier.height(6.dp))
                Row(
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // Each chip passes a fixed lower-case style word. TutorChatScreen hands that
                    // word to TextAction, which ends in store.rephrase for this turn.
                    ChipButton("Simpler") { onRephrase("simpler") }
                    ChipButton("Analogy") { onRephrase("analogy") }
                    ChipButton("Example") { onRephrase("example") }
                }
            }
            // Sources
            if (turn.citations.isNotEmpty()) {
                Spacer(Modifier.height(4.dp))
                for (cit in turn.citations) {
                    // Example: a title "Notes" with page 12 gives "Notes p.12". A null page adds
                    // nothing, giving "Notes".
                    Text(
                        cit.documentTitle +
                            (cit.pageNumber?.toString()?.let { " p.$it" } ?: ""),
                        fontSize = 10.sp,
                        color = Color(0xFF9590AA),
                        modifier = Modifier.padding(start = 4.dp, top = 2.dp),
                    )
                }
            }
            // Suggested action
            val suggestedAction = turn.suggestedAction
            // Copying the property into a local lets the null check smart-cast it and gives the
            // click lambda the same non-null value.
            if (suggestedAction != null) {
                Spacer(Modifier.height(6.dp))
                SuggestedActionButton(suggestedAction) { onAction(suggestedAction) }
            }
        }
    }
}

@Composable
fun SuggestedActionButton(
    action: TutorAction,
    onTap: () -> Unit,
) {
    // The label is chosen by the action's type string. Examples: EXPLAIN with a null conceptId
    // gives "Explain " trimmed to "Explain", and DRILL with a null questionCount gives "Drill 5
    // questions". NO_ACTION returns before the Button, so no button is drawn. Unknown types fall
    // back to "Take action".
    val label = when (action.type) {
        "EXPLAIN" -> "Explain ${action.conceptId ?: ""}".trim()
        "DRILL" -> "Drill ${action.questionCount ?: 5} questions"
        "REMEDIATE_PREREQUISITE" -> "Review ${action.prerequisiteConceptId ?: "prereq"}"
        "OPEN_MATERIAL" -> "Open material"
        "RUN_DIAGNOSTIC" -> "Run a diagnostic"
        "START_RANK_FLIP" -> "Start a Rank Flip"
        "MOVE_ON" -> "Move on"
        "NO_ACTION" -> return
        else -> "Take action"
    }
    Button(
        onClick = onTap,
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(containerColor = brandColor()),
    ) {
        Text(label)
    }
}

// ── Input bar ───────────────────────────

@Composable
fun ChatInputBar(
    text: String,
    onTextChange: (String) -> Unit,
    sending: Boolean,
    onSend: () -> Unit,
    onPickImage: () -> Unit,
    onTakePhoto: () -> Unit,
) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = surfaceColor(),
        shadowElevation = 4.dp,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp),
        ) {
            // Photo and Image are disabled under the same sending flag as the field, so an image
            // cannot be sent while a text is pending.
            TextButton(onClick = onTakePhoto, enabled = !sending) { Text("Photo") }
            TextButton(onClick = onPickImage, enabled = !sending) { Text("Image") }
            OutlinedTextField(
                value = text,
                onValueChange = onTextChange,
                modifier = Modifier.weight(1f),
                enabled = !sending,
            )
            // Send also needs non-blank text, so a field holding only spaces keeps the button
            // disabled.
            Button(onClick = onSend, enabled = !sending && text.isNotBlank()) { Text("Send") }
        }
    }
}

@Composable
fun ChipButton(
    label: String,
    onClick: () -> Unit,
) {
    Surface(
        onClick = onClick,
        shape = CircleShape,
        color = Color(0xFFF8E4D9),
        border = BorderStroke(1.dp, Color(0xFFC7B8FB)),
    ) {
        Text(label, modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp))
    }
}

// ── Folder picker ───────────────────────

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FolderPickerSheet(
    folders: List<LibraryFolder>,
    includeIds: Set<String>,
    excludeIds: Set<String>,
    onDismiss: () -> Unit,
    onApply: (Set<String>, Set<String>) -> Unit,
) {
    // The drafts are seeded once from the parameters. remember has no keys, so later changes to
    // includeIds or excludeIds do not reset edits while the sheet is open.
    val include = remember { mutableStateOf(includeIds) }
    val exclude = remember { mutableStateOf(excludeIds) }
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = surfaceColor(),
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            modifier = Modifier.fillMaxWidth().padding(16.dp),
        ) {
            // weight with fill = false lets a short list take only its own height, while a long
            // list scrolls and leaves room for Clear and Apply below it.
            LazyColumn(Modifier.weight(1f, fill = false), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Each folder row is built by FolderListContent from the same two draft states, so
                // its toggles and the Unfiled row edit the same sets.
                items(folders.size) { index -> FolderListContent(folders, include, exclude, 0).a(this, index, currentComposer, 0) }
                // The documents in no folder, as one more row: FilterResetAction's kinds 0 and 1 toggle "unfiled".
                item {
                    // The Unfiled row passes null as the count, so no docs line is shown. Its
                    // chips are selected when "unfiled" is in the include or exclude draft.
                    CourseOptionRow("unfiled", "Unfiled", null, "unfiled" in include.value, "unfiled" in exclude.value,
                        { FilterResetAction(include, exclude, 0).invoke() }, { FilterResetAction(exclude, include, 1).invoke() })
                }
            }
            // Clear empties both drafts (FilterResetAction kind 2); Apply hands them on.
            OutlinedButton(onClick = { FilterResetAction(include, exclude, 2).invoke() }, modifier = Modifier.fillMaxWidth()) {
                AskComposables.sourceSubtitle.invoke(this, currentComposer, 0)
            }
            // Apply hands over the current drafts. In TutorChatScreen this calls setFolderFilter
            // and then closes the sheet.
            Button(onClick = { onApply(include.value, exclude.value) }, modifier = Modifier.fillMaxWidth()) {
                Text("Apply")
            }
        }
    }
}

// ── Banner ───────────────────────────────

@Composable
fun BannerSection(
    credit: Int,
    threshold: Int,
    onRetry: () -> Unit,
) {
    // The text does not compare the two numbers and always ends in "low". Example: credit 3 and
    // threshold 10 show "Credit 3 / 10 — low".
    Surface(color = brandColor().copy(alpha = 0.1f)) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp),
        ) {
            Text(
                "Credit $credit / $threshold — low",
                modifier = Modifier.weight(1f),
            )
            TextButton(onClick = onRetry) { Text("Retry") }
        }
    }
}

// ── Course option row ────────────────────

@Composable
fun CourseOptionRow(
    name: String,
    subtitle: String,
    materialCount: Int?,
    enabled: Boolean,
    loading: Boolean,
    onSubmit: () -> Unit,
    onInfo: () -> Unit,
) {
    // The enabled flag selects the Include chip and the loading flag selects the Exclude chip.
    // onSubmit and onInfo are the taps on those two chips.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.fillMaxWidth(),
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.weight(1f),
        ) {
            Text(subtitle, color = inkColor(), fontSize = 14.sp, fontWeight = FontWeight.Medium)
            // The count line appears only when a count is given. The Unfiled row passes null.
            if (materialCount != null) {
                Text("$materialCount docs", color = Color(0xFF9590AA), fontSize = 10.sp)
            }
        }
        FilterChip(
            selected = enabled,
            onClick = onSubmit,
            label = { Text("Include") },
            colors = FilterChipDefaults.filterChipColors(
                containerColor = Color(0xFFF8E4D9),
                labelColor = Color(0xFF5B5373),
                selectedContainerColor = brandColor().copy(alpha = 0.15f),
                selectedLabelColor = brandColor(),
            ),
        )
        Spacer(Modifier.width(6.dp))
        FilterChip(
            selected = loading,
            onClick = onInfo,
            label = { Text("Exclude") },
            colors = FilterChipDefaults.filterChipColors(
                containerColor = Color(0xFFF8E4D9),
                labelColor = Color(0xFF5B5373),
                selectedContainerColor = dangerColor().copy(alpha = 0.15f),
                selectedLabelColor = dangerColor(),
            ),
        )
    }
}

// ── Progress messages ───────────────────

@Composable
fun ProgressMessage(
    message: String,
) {
    // Draws a right-aligned, brand-coloured bubble at most 280 dp wide. TutorChatScreen uses it
    // for the user's own turns.
    Row(
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top,
        modifier = Modifier.fillMaxWidth(),
    ) {
        Surface(
            modifier = Modifier.widthIn(max = 280.dp),
            shape = RoundedCornerShape(14.dp),
            color = brandColor(),
        ) {
            Text(message, color = Color.White, modifier = Modifier.padding(12.dp))
        }
    }
}

// ── Photo camera helper ──────────────────

fun createPhotoUri(context: Context): Uri? {
    // createTempFile adds a unique part between the timestamped prefix and ".jpg" and creates the
    // empty file in the cache directory. Any failure here or in getUriForFile, such as no provider
    // path covering the file, returns null.
    return try {
        val file = File.createTempFile(
            "doubt_${System.currentTimeMillis()}_",
            ".jpg",
            context.cacheDir,
        )
        FileProvider.getUriForFile(
            context,
            "${context.packageName}.fileprovider",
            file,
        )
    } catch (_: Exception) {
        null
    }
}

/** Reads the image behind [uri] as (bytes, MIME type, file name); null when unreadable or empty. */
fun readImageFromUri(context: Context, uri: Uri): Triple<ByteArray, String, String>? {
    // When the resolver reports no type, the image is sent as image/jpeg.
    val resolver = context.contentResolver
    val mimeType = resolver.getType(uri) ?: "image/jpeg"
    // The name comes from the DISPLAY_NAME column of the first row. A failed query, a missing
    // column or no row all fall back to "photo.jpg".
    val fileName = runCatching {
        resolver.query(uri, null, null, null, null)?.use { cursor ->
            val nameIndex = cursor.getColumnIndex(android.provider.OpenableColumns.DISPLAY_NAME)
            if (nameIndex >= 0 && cursor.moveToFirst()) cursor.getString(nameIndex) else null
        }
    }.getOrNull() ?: "photo.jpg"
    // The whole stream is read into memory. A stream that cannot be opened, or an error while
    // reading, makes the function return null.
    val bytes = runCatching {
        resolver.openInputStream(uri)?.use { it.readBytes() }
    }.getOrNull() ?: return null
    if (bytes.isEmpty()) return null
    return Triple(bytes, mimeType, fileName)
}

/** Reads [text] aloud through [player] as its stream job (TtsStreamPlayer.runJob), or stops the one that is playing. */
private fun readAloud(player: TtsStreamPlayer, text: String) {
    // A tap while speaking only stops playback. It does not start a new job.
    if (player.speaking.value) return player.stop()
    // The flag is set before the launch, so the chip's label flips at once and a quick second tap
    // stops playback instead of starting another job.
    player.speaking.value = true
    player.streamJob = player.scope.launch {
        try {
            player.runJob(TtsJob(text, TtsKind.SPEECH), 1)
        } finally {
            // finally clears the flag whether the job finishes, fails or is cancelled by stop, so
            // the chip returns to "Read aloud".
            player.speaking.value = false
        }
    }
}
