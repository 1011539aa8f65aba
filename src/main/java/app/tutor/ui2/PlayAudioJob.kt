/*
 * Suspends until the TTS player has played the channel's chunks, forwarding every argument
 * unchanged.
 */
package app.tutor.ui2

import com.beltedex.shared.util.PlatformAudioPlayer
import kotlinx.coroutines.channels.Channel

/** Plays the chunks arriving on [chunkChannel] through [player]. */
suspend fun playAudioJob(
    ttsPlayer: TtsStreamPlayer,
    player: PlatformAudioPlayer,
    chunkChannel: Channel<ByteArray>,
    startChunkIndex: Int,
    targetSampleRate: Long,
) {
    // Returns only when drainAndPlay does.
    ttsPlayer.drainAndPlay(player, chunkChannel, startChunkIndex, targetSampleRate)
}
