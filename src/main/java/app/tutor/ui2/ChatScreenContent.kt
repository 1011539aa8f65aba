/*
 * Draws the body of the tutor chat screen from the current chat state, choosing one of four
 * layouts each time it recomposes. The class holds the store, list state, mutable states and
 * callbacks handed in by its caller, and invoke builds the open conversation from them. The list
 * state is shared by the message list and the scroll effect, so both act on the same list.
 * titleState is read for the input row and is also handed to its send and store actions.
 */
package app.tutor.ui2

import app.tasks.CallbackAction
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dispatch.DispatchLambda
import app.theme.ThemeColors
import app.tutor.ui.ChatTurnList
import com.beltedex.shared.store.TutorChatStore
import com.beltedex.shared.store.TutorChatStore.ChatState

/**
 * Content of the tutor chat scaffold: a spinner while connecting, the error
 * message on failure, or the open conversation with its scope banner,
 * message list and input row.
 */
class ChatScreenContent(
    private val chatStore: TutorChatStore,
    private val repo: LazyListState,
    private val chatState: MutableState<ChatState>,
    private val onRetry: (Any?) -> Unit,
    private val onOpenFolder: c.l_2,
    private val context: Context,
    private val onClose: c.l_2,
    private val onSettings: c.l_2,
    private val titleState: MutableState<String>,
    private val scrollState: MutableState<Any?>,
) {
    /**
     * Must be called inside composition. The caller's padding is applied to the whole column, so
     * every state's content sits inside it.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        Column(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
            // Reading chatState.value here subscribes this composable, so any new state redraws
            // the column. The val keeps the smart cast, which lets each branch use its subtype's
            // fields.
            when (val state = chatState.value) {
                is ChatState.Connecting -> Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator(color = ThemeColors.indicatorColor())
                }

                is ChatState.Error -> Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(state.message, color = ThemeColors.errorColor())
                }

                is ChatState.Open -> {
                    // Scope banner: shown when the chat includes or excludes folders
                    if (state.includeFolderIds.isNotEmpty() || state.excludeFolderIds.isNotEmpty()) {
                        // Remembered per store, so the banner receives the same callback object
                        // across recompositions until the store changes.
                        val onDismiss = remember(chatStore) { CallbackAction(chatStore, 4) }
                        BannerSection(state.includeFolderIds.size, state.excludeFolderIds.size, onDismiss)
                    }

                    // Messages list with scroll-to-latest on entry change
                    LazyColumn(
                        modifier = Modifier.weight(1f).padding(horizontal = 12.dp),
                        state = repo,
                        contentPadding = PaddingValues(vertical = 12.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        content = remember(state, chatState, onRetry, chatStore) {
                            ChatTurnList(state, onRetry, chatStore, chatState, 2)
                        },
                    )

                    // Keyed on the turn count. Adding or removing a turn restarts the effect and
                    // animates to the last index; for example, five turns scroll to item 4.
                    // Changes that keep the count do not scroll.
                    LaunchedEffect(state.turns.size) { scrollToLastTurnJob(state, repo) }

                    // The current value of titleState, passed as the input row's first argument.
                    // Reading it here recomposes this branch when it changes.
                    val hasFolderScope = titleState.value

                    // Input row
                    val onSend = remember { ActionFactory(titleState, 0) }
                    // The third argument is false while a reply is streaming. Each callback is
                    // remembered on the values it captures, so it is rebuilt only when one of
                    // those values changes.
                    SurfaceCard(hasFolderScope, onSend, !state.isStreaming, remember(chatStore) {
                        DispatchLambda(5, chatStore, titleState)
                    }, remember(onOpenFolder) { ComposerUtils(onOpenFolder, 0) }, remember(context, onClose, onSettings) {
                        TakePhotoAction(context, onClose, onSettings, scrollState, 0)
                    })
                }

                else -> Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    // Any other state falls back to the same spinner as Connecting.
                    CircularProgressIndicator(color = ThemeColors.indicatorColor())
                }
            }
        }
    }
}
