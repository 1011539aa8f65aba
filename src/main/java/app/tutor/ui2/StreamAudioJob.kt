package app.tutor.ui2

import com.beltedex.shared.util.PlatformAudioPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import okhttp3.Response

/**
 * Starts playback on the player's dispatcher, then feeds the body of
 * [response] into [chunkChannel] in this coroutine.
 */
suspend fun CoroutineScope.streamAudioJob(
    ttsPlayer: TtsStreamPlayer,
    response: Response,
    chunkChannel: Channel<ByteArray>,
    startChunkIndex: Int,
    targetSampleRate: Long,
    player: PlatformAudioPlayer,
) {
    // Playback starts first, as a child of this scope, so it is already draining when pumping
    // begins. This function returns when pumping ends, and playback may still be running then.
    launch(ttsPlayer.dispatcher) {
        playAudioJob(ttsPlayer, player, chunkChannel, startChunkIndex, targetSampleRate)
    }
    ttsPlayer.pumpResponse(response, chunkChannel, startChunkIndex, targetSampleRate)
}
