package app.session2

import android.media.MediaPlayer
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.repo.TutorRepository
import com.beltedex.shared.model.SessionReviewPayload
import kotlinx.coroutines.CoroutineScope

/** The session review's notes (drawn by SessionItemRenderer's kind 13, which reads review notes). */
typealias ReviewNote = com.beltedex.shared.model.SessionReviewNote

/** A review section drawn inside a list item, as the compiled list calls it. */
context(scope: LazyItemScope)
@Composable
operator fun SessionReviewItems.invoke() {
    invoke(scope, currentComposer, 0)
}

/** LazyListScope.items with rows drawn by a compiled item renderer (scope, index, composer, changed). */
fun LazyListScope.items(count: Int, key: ((Int) -> Any)? = null, contentType: (Int) -> Any?, itemContent: ea.g_2) =
    items(count, key, contentType) { index -> itemContent.a(this, index, currentComposer, 0) }

/** A review row's content type (kinds 0 and 1, as ListIndexLambda's): rows are not told apart by type. */
class ContentTypeLambda(@Suppress("unused") private val kind: Int, private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}

/**
 * The session's recording in the review: outside voice sessions, a row that plays the session's audio
 * ([audioUrl], else the replay audio that [repository] names for the session) and stops it again;
 * [playing] tells which, [loading] shows while the player prepares.
 */
class AudioReviewItem(
    @Suppress("unused") private val kind: Int,
    private val payload: SessionReviewPayload,
    private val audioUrl: String,
    private val repository: TutorRepository,
    @Suppress("unused") private val scope: CoroutineScope,
    private val playing: MutableState<Boolean>,
    private val loading: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        val player = remember { MediaPlayer() }
        DisposableEffect(player) { onDispose { player.release() } }
        Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(if (loading.value) "Loading the recording…" else "Session recording", Modifier.weight(1f))
            TextButton(onClick = {
                if (playing.value) {
                    player.reset()
                    playing.value = false
                } else {
                    val url = audioUrl.ifBlank { repository.buildReplayAudioUrl(0, payload.session.id, false) }
                    runCatching {
                        player.reset()
                        player.setDataSource(url)
                        player.setOnPreparedListener { loading.value = false; it.start() }
                        player.setOnCompletionListener { playing.value = false }
                        player.setOnErrorListener { _, _, _ -> loading.value = false; playing.value = false; true }
                        loading.value = true
                        playing.value = true
                        player.prepareAsync()
                    }.onFailure { loading.value = false; playing.value = false }
                }
            }) { Text(if (playing.value) "Stop" else "Play") }
        }
    }
}
