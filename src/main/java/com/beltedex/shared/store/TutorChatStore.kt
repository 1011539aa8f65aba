package com.beltedex.shared.store

import app.repo.BelteDexRepo
import com.beltedex.shared.model.LibraryAskHistoryTurn
import com.beltedex.shared.model.LibraryAskRequest
import com.beltedex.shared.model.LibraryFolder
import com.beltedex.shared.model.LibrarySourceCitation
import com.beltedex.shared.model.TutorAction
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Chat store for the "Ask anything about my library" feature.
 *
 * Calls [BelteDexRepo.askLibrary] with the question and adds the answer,
 * with its cited sources, as an assistant turn.
 *
 * Supports:
 *  - Optional folder include/exclude filters (per turn)
 *  - Multi-turn history (up to 10 turns sent for context)
 *  - Follow-up prompts ("Explain more simply", "Add an example", etc.)
 */
class TutorChatStore(
    internal val repo: BelteDexRepo,
) {

    sealed interface ChatState {
        data object Idle : ChatState
        data object Connecting : ChatState
        data class Open(
            val turns: List<ChatTurn>,
            val isStreaming: Boolean,
            /** Session id returned with a reply, reused across turns. */
            val sessionId: String? = null,
            /** Folder ids selected (allow-list). Empty = no filter. */
            val includeFolderIds: List<String> = emptyList(),
            /** Folder ids selected to exclude. */
            val excludeFolderIds: List<String> = emptyList(),
            /** Folders the user can pick from (fetched once on open). */
            val availableFolders: List<LibraryFolder> = emptyList(),
        ) : ChatState
        data class Error(val message: String) : ChatState
    }


    data class ChatTurn(
        val id: String,
        val role: String, // "user" | "assistant"
        val text: String,
        val citations: List<LibrarySourceCitation> = emptyList(),
        val suggestedAction: TutorAction? = null,
        val refused: Boolean = false,
    )

    private val _state = MutableStateFlow<ChatState>(ChatState.Idle)
    val state: StateFlow<ChatState> = _state.asStateFlow()

    private var openingConceptId: String? = null
    /** Number of text and image requests still awaiting a reply. */
    private val inFlight = MutableStateFlow(0)
    /**
     * SupervisorJob keeps one failed request from cancelling the others sharing this scope.
     * destroy() cancels any request still in flight, so its reply turn never arrives.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    fun destroy() {
        scope.cancel()
    }

    /**
     * Open the chat panel. Loads the available folders and shows a greeting
     * that mentions [openingConceptId] when one is given.
     */
    fun openSession(contextId: Int?, openingConceptId: String?) {
        this.openingConceptId = openingConceptId
        scope.launch {
            // Connecting is set inside the coroutine, so the previous state stays visible until
            // the launch is dispatched.
            _state.value = ChatState.Connecting
            // Fetch available folders for the picker; non-fatal if it fails.
            val folders = try {
                repo.listLibraryFolders()
            } catch (e: Exception) {
                emptyList()
            }
            val openingTurn = ChatTurn(
                id = generateEventId(),
                role = "assistant",
                text = openingConceptId?.let {
                    "I can help with $it. Ask me a question about your library, paste a problem, or tell me what's confusing."
                } ?: "Hi! Ask me anything about your library — I'll search your documents and explain what I find.",
                citations = emptyList(),
                suggestedAction = null,
                refused = false,
            )
            // This replaces any earlier state, so reopening drops previous turns and filters and
            // starts with no session id.
            _state.value = ChatState.Open(
                turns = listOf(openingTurn),
                isStreaming = false,
                sessionId = null,
                availableFolders = folders,
            )
        }
    }

    fun sendMessage(text: String) {
        // Messages are ignored unless the chat is Open, including while Connecting or in Error.
        val current = _state.value as? ChatState.Open ?: return
        val userTurn = ChatTurn(
            id = generateEventId(),
            role = "user",
            text = text,
        )
        val nextTurns = current.turns + userTurn
        // The user turn appears at once and isStreaming stays true until the reply or error turn of
        // the last pending request is appended.
        inFlight.update { it + 1 }
        _state.value = current.copy(turns = nextTurns, isStreaming = true)

        scope.launch {
            try {
                // History comes from the turns before this message, so the question being sent is
                // never in its own history. Each user turn is paired with the assistant turn right
                // after it. A user turn without one is dropped, only the last 10 pairs are kept,
                // and no pairs sends null.
                val history = current.turns
                    .zipWithNext()
                    .mapNotNull { (u, a) ->
                        if (u.role != "user" || a.role != "assistant") return@mapNotNull null
                        LibraryAskHistoryTurn(u.text, a.text)
                    }
                    .takeLast(10)
                    .ifEmpty { null }

                val req = LibraryAskRequest(
                    question = text,
                    includeFolderIds = current.includeFolderIds.takeIf { it.isNotEmpty() },
                    excludeFolderIds = current.excludeFolderIds.takeIf { it.isNotEmpty() },
                    sessionId = current.sessionId,
                    history = history,
                )
                val response = repo.askLibrary(req)
                // A blank answer is replaced with a fallback message, but any returned sources are
                // still attached.
                val replyText = response.answer.ifBlank {
                    "I couldn't find anything in your library for that. Try selecting different folders or rephrasing."
                }
                val assistantTurn = ChatTurn(
                    id = generateEventId(),
                    role = "assistant",
                    text = replyText,
                    citations = response.sources,
                    refused = false,
                )
                // State is read again after the request because turns or filters may have changed
                // meanwhile. If the chat was reset, the reply is discarded.
                inFlight.update { it - 1 }
                _state.update { s ->
                    val after = s as? ChatState.Open ?: return@update s
                    after.copy(
                        turns = after.turns + assistantTurn,
                        isStreaming = inFlight.value > 0,
                        sessionId = response.sessionId.ifBlank { null } ?: after.sessionId,
                    )
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Failures become a refused assistant turn instead of the Error state, so the
                // conversation stays usable.
                inFlight.update { it - 1 }
                _state.update { s ->
                    val afterErr = s as? ChatState.Open ?: return@update s
                    afterErr.copy(
                        turns = afterErr.turns + ChatTurn(
                            id = generateEventId(),
                            role = "assistant",
                            text = "Sorry, I couldn't reply: ${e.message}",
                            citations = emptyList(),
                            suggestedAction = null,
                            refused = true,
                        ),
                        isStreaming = inFlight.value > 0,
                    )
                }
            }
        }
    }

    /** Sets the include-only folder filter. Pass empty to clear. */
    fun setIncludeFolders(ids: List<String>) {
        val open = _state.value as? ChatState.Open ?: return
        _state.value = open.copy(includeFolderIds = ids)
    }

    /** Sets the exclude folder filter. */
    fun setExcludeFolders(ids: List<String>) {
        val open = _state.value as? ChatState.Open ?: return
        _state.value = open.copy(excludeFolderIds = ids)
    }

    /**
     * Re-explain the last assistant reply with a different style.
     * Builds a natural follow-up prompt and calls sendMessage so the turn is
     * added to history (keeping full conversation context).
     */
    fun reExplain(style: String) {
        val open = _state.value as? ChatState.Open ?: return
        // An Open chat always starts with the greeting, so this only returns early if no assistant
        // turn is present.
        val lastAssistant = open.turns.lastOrNull { it.role == "assistant" } ?: return
        val prompt = when (style) {
            "simpler"  -> "Could you explain that more simply, like I'm a beginner?"
            "advanced" -> "Give me a more advanced/in-depth explanation, including any underlying details."
            "example"  -> "Show me 2-3 worked examples that apply this concept."
            "analogy"  -> "Can you explain that with an everyday analogy or example?"
            else       -> "Please re-explain that in a different way."
        }
        // Going through sendMessage gives the follow-up the same history, filters and session id
        // as a typed message.
        sendMessage(prompt)
    }

    /**
     * Send an image (e.g. a photo of the student's work) and add the reply
     * as an assistant turn.
     *
     * [question] lets the student add a written hint ("where did I
     * go wrong?") alongside the photo.
     */
    fun sendImageMessage(
        imageBytes: ByteArray,
        mime: String,
        fileName: String = "photo.jpg",
        question: String = "",
    ) {
        val current = _state.value as? ChatState.Open ?: return
        // The placeholder is only shown in the chat. The request receives the question as given,
        // even if it is empty.
        val previewText = question.ifBlank { "📷 Photo" }
        val userTurn = ChatTurn(id = generateEventId(), role = "user", text = previewText)
        inFlight.update { it + 1 }
        _state.value = current.copy(turns = current.turns + userTurn, isStreaming = true)

        scope.launch {
            try {
                val reply = repo.askWithImage(
                    imageBytes = imageBytes,
                    fileName = fileName,
                    mimeType = mime,
                    question = question,
                )
                val replyText = reply.answer.ifBlank {
                    "I couldn't read that image — try a clearer shot."
                }
                val assistantTurn = ChatTurn(
                    id = generateEventId(),
                    role = "assistant",
                    text = replyText,
                    citations = reply.sources,
                    refused = false,
                )
                inFlight.update { it - 1 }
                // Image replies do not change the session id, and the folder filters are not sent
                // with them.
                _state.update { s ->
                    val after = s as? ChatState.Open ?: return@update s
                    after.copy(turns = after.turns + assistantTurn, isStreaming = inFlight.value > 0)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                inFlight.update { it - 1 }
                _state.update { s ->
                    val afterErr = s as? ChatState.Open ?: return@update s
                    afterErr.copy(
                        turns = afterErr.turns + ChatTurn(
                            id = generateEventId(),
                            role = "assistant",
                            text = "Sorry, I couldn't analyse the image: ${e.message}",
                            refused = true,
                        ),
                        isStreaming = inFlight.value > 0,
                    )
                }
            }
        }
    }

    /**
     * This does not cancel requests in flight. Their replies are dropped while the state is not
     * Open.
     */
    fun reset() {
        _state.value = ChatState.Idle
    }

    // ── The same actions under the names the chat screens call ──

    /** [sendMessage]. */
    fun send(text: String) = sendMessage(text)

    /** [sendImageMessage]. */
    fun sendImage(imageBytes: ByteArray, mime: String, fileName: String, question: String) =
        sendImageMessage(imageBytes, mime, fileName, question)

    /** [openSession] for a course: its id as the context and its title as the opening topic. */
    fun open(courseId: Int?, courseTitle: String?) = openSession(courseId, courseTitle)

    /** [reExplain]: the chips under the newest answer ask for it again in another [style]. */
    fun rephrase(turn: ChatTurn, style: String) = reExplain(style)

    /** Both folder filters at once ([setIncludeFolders], [setExcludeFolders]). */
    fun setFolderFilter(include: Collection<String>, exclude: Collection<String>) {
        setIncludeFolders(include.toList())
        setExcludeFolders(exclude.toList())
    }
}
