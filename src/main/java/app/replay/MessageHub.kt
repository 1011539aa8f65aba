package app.replay

import com.beltedex.shared.store.SessionStore
import com.beltedex.shared.voice.VoiceSessionManager
import com.beltedex.shared.voice.VoiceStateMachine
import com.beltedex.shared.voice.WsMessageParser
import app.learn.ReplayTimelineEntry
import kotlinx.coroutines.flow.first

/**
 * The replay engine: a session store whose voice manager is fed the recorded server frames of a past
 * lesson instead of a live socket. It never opens a WebSocket, owns no platform audio and never
 * captures the mic; the replay's player does the sound.
 */
class MessageHub {
    val bridge: VoiceSessionManager = VoiceSessionManager(
        VoiceStateMachine(),
        wsFactory = { throw IllegalStateException("replay engine never opens a WebSocket") },
        audioFactory = { throw IllegalStateException("replay engine never owns platform audio") },
        micFactory = { throw IllegalStateException("replay engine never captures the mic") },
    )
    val store: SessionStore = SessionStore(bridge)

    /** Clears what the frames built up, so a replay from the start rebuilds it. */
    fun reset() {
        bridge.replayResetIngest()
        store.notebook.clear()
        store._currentSegment.value = null
        store._persistentFocal.value = null
    }

    /** Returns once the store listens for segment advances, so no published segment is lost. */
    suspend fun awaitReady() {
        bridge.replaySegmentSubscriptions().first { it > 0 }
    }

    /** Applies the recorded server frames in order; inputs from the learner carry no frame. */
    suspend fun publishEntries(entries: List<ReplayTimelineEntry>) {
        for (entry in entries) {
            val frame = entry.frameJson ?: continue
            bridge.dispatchInbound(WsMessageParser.parse(frame))
        }
    }

    companion object {
        var instance: MessageHub? = null
    }
}
