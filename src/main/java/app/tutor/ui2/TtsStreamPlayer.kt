package app.tutor.ui2

import android.content.Context
import android.util.Log
import app.session.SessionManager
import com.beltedex.shared.util.DevTls
import com.beltedex.shared.util.PlatformAudioPlayer
import com.beltedex.shared.util.createPlatformAudioPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject
import java.util.concurrent.CancellationException
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Streaming TTS player via OkHttp POST /api/coach/voice/tts-stream.
 *
 * The response body is raw PCM (24kHz mono 16-bit). A reader coroutine pumps
 * the body into a channel while a writer coroutine drains the channel into
 * the PlatformAudioPlayer as the bytes arrive.
 */
class TtsStreamPlayer(synCtx: Context) {

    val state = MutableStateFlow(LessonIconSet.IDLE)
    val mode = MutableStateFlow(PlaybackMode.NONE)
    val speaking = MutableStateFlow(false)

    var playJob: Job? = null
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // Single-thread dispatcher for audio writes
    val dispatcher = Executors.newSingleThreadExecutor { runnable -> Thread(runnable, "TtsAudioWriter") }.asCoroutineDispatcher()

    var totalBytes = 0
    var audioPlayer: PlatformAudioPlayer? = null

    // Unbounded chunk channel; stop() drains whatever is still queued
    val chunks = Channel<ByteArray>(Channel.UNLIMITED)
    // Active stream coroutine job — cancelled on stop()
    @Volatile var streamJob: Job? = null
    // Epoch-ms when this player was created — used to compute elapsed in pipeline logs
    private val startTimeMillis = System.currentTimeMillis()
    private fun elapsedMillis() = System.currentTimeMillis() - startTimeMillis

    // ── HTTP client ──
    private val httpClient: OkHttpClient = run {
        val builder = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            // No read timeout for the streaming body
            .readTimeout(0, TimeUnit.MILLISECONDS)
        DevTls.installDevTrust(builder, false)
        builder.build()
    }

    fun stop() {
        Log.d("TutorTts", "[PIPE] STOP elapsed=${elapsedMillis()}ms")

        streamJob?.cancel()
        streamJob = null

        // Drain whatever is still queued in the channel
        while (chunks.tryReceive().isSuccess) {}

        // Pause + flush for instant silence
        try {
            // Player exceptions are ignored so the state reset below always runs.
            audioPlayer?.pause()
            audioPlayer?.flush()
        } catch (ignored: Throwable) {}

        this@TtsStreamPlayer.state.value = LessonIconSet.IDLE
        this@TtsStreamPlayer.mode.value = PlaybackMode.NONE
        speaking.value = false
    }

    /** Streams the TTS audio for [request] as job #[jobNumber]: connects, then reads and plays until the stream ends. */
    suspend fun runJob(request: TtsRequest, jobNumber: Int) {
        // Without a token no request is made and no player is created.
        val token = SessionManager.prefs?.getString("access_token", "") ?: ""
        if (token.isBlank()) return

        // Created once and reused by later jobs; initialized to 24000 Hz mono to match the PCM
        // format.
        val player = audioPlayer ?: createPlatformAudioPlayer().also {
            it.initialize(24000, 1)
            it.setVolume(1.0f)
            audioPlayer = it
            Log.d("TutorTts", "[PIPE] PlatformAudioPlayer created")
        }

        val startMs = System.currentTimeMillis()
        val body = JSONObject().apply {
            put("text", request.text)
        }.toString()

        val response: Response = try {
            httpClient.newCall(
                Request.Builder()
                    .url(app.session.ApiConfig.baseUrl + "/api/coach/voice/tts-stream")
                    .post(body.toRequestBody("application/json; charset=utf-8".toMediaType()))
                    .header("Authorization", "Bearer $token")
                    .build()
            ).execute()
        } catch (e: Exception) {
            Log.w("TutorTts", "[PIPE] connect failed: ${e.message}")
            return
        }

        if (!response.isSuccessful) {
            Log.w("TutorTts", "[PIPE] HTTP ${response.code}")
            response.close()
            return
        }
        Log.d("TutorTts", "[PIPE] connected in ${System.currentTimeMillis() - startMs}ms")

        // Bounded at 256 chunks so the reader suspends when playback falls behind. With 4096-byte
        // reads that is at most about 1MB, roughly 21.8s of audio.
        val channel = Channel<ByteArray>(256, BufferOverflow.SUSPEND)
        try {
            // Reader and writer run side by side until the stream ends
            coroutineScope {
                // Inside coroutineScope, a failure in either child cancels the other and is
                // rethrown to the catches below.
                launch(Dispatchers.IO) { readBody(response, channel, jobNumber, startMs) }
                launch(dispatcher) { drainAndPlay(player, channel, jobNumber, startMs) }
            }
        } catch (e: CancellationException) {
            Log.d("TutorTts", "[PIPE] job #$jobNumber cancelled")
        } catch (e: Exception) {
            Log.w("TutorTts", "[PIPE] job #$jobNumber error: ${e.message}")
        } finally {
            // The reader normally closes it already; closing again has no effect and also covers
            // failures before the reader ran.
            channel.close()
            try {
                response.close()
            } catch (ignored: Throwable) {}
            Log.d("TutorTts", "[PIPE] job #$jobNumber done elapsed=${elapsedMillis()}ms")
        }
    }

    /** Reads the streaming response body and sends whole 16-bit samples into [channel]; closes it at the end. */
    private suspend fun readBody(
        response: Response,
        channel: Channel<ByteArray>,
        jobNumber: Int,
        startMs: Long
    ) {
        val stream = response.body?.byteStream()
        if (stream == null) {
            Log.w("TutorTts", "[PIPE] job #$jobNumber: no body")
            // Closing here lets the writer's loop finish at once with nothing to play.
            channel.close()
            return
        }
        val buffer = ByteArray(4096)
        var total = 0
        var firstChunk = true
        // An odd byte left from the last read, kept at buffer[0] so that the next read completes its sample.
        var carry = 0
        try {
            stream.use { input ->
                while (true) {
                    val read = input.read(buffer, carry, buffer.size - carry)
                    if (read == -1) break
                    if (read == 0) continue
                    total += read
                    if (firstChunk) {
                        Log.d("TutorTts", "[PIPE] job #$jobNumber first chunk: ${read}B at +${System.currentTimeMillis() - startMs}ms")
                        firstChunk = false
                    }
                    // Progress log every 50KB
                    if (total / 51200 != (total - read) / 51200) {
                        Log.d("TutorTts", "[PIPE] job #$jobNumber reader: ${total}B at +${System.currentTimeMillis() - startMs}ms")
                    }
                    // Copied because buffer is overwritten by the next read while this chunk may
                    // still be queued.
                    var chunk = buffer.copyOf(carry + read)
                    carry = chunk.size % 2
                    if (carry != 0) {
                        chunk = chunk.copyOf(chunk.size - 1)
                        buffer[0] = buffer[chunk.size]
                    }
                    if (chunk.isNotEmpty()) {
                        channel.send(chunk)
                    }
                }
            }
        } finally {
            Log.d("TutorTts", "[PIPE] job #$jobNumber reader EOF: ${total}B at +${System.currentTimeMillis() - startMs}ms")
            // Closing in finally ends the writer's for-loop even when reading throws.
            channel.close()
        }
    }

    /** [readBody] as the stream job calls it: pumps the response into [channel]. */
    internal suspend fun pumpResponse(response: Response, channel: Channel<ByteArray>, jobNumber: Int, startMs: Long) =
        readBody(response, channel, jobNumber, startMs)

    /** Drains PCM chunks from the channel: strips leading silence, fades in the first audio,
     *  buffers ~1.5s before play() and then writes each chunk at playback speed. */
    internal suspend fun drainAndPlay(
        player: PlatformAudioPlayer,
        waveChannel: Channel<ByteArray>,
        chunkIndex: Int,
        startMs: Long
    ) {
        val pending = ArrayDeque<ByteArray>()
        var bytesAccum = 0
        var isPlaying = false
        var played = false
        var leadingStripped = 0  // bytes of leading silence removed so far

        try {
            for (msg in waveChannel) {
                // ── Strip leading near-silence until the first audible sample ──
                val chunk: ByteArray = if (!played) {
                    val (result, stripped) = stripLeadingSilence(msg, leadingStripped)
                    leadingStripped = stripped
                    // played stays false, so the next chunk is also checked for lead-in.
                    if (result == null) continue  // entire chunk was silent lead-in
                    // 48000 bytes is one second of 24kHz 16-bit mono, so 96000 stripped bytes logs
                    // as 2.0s.
                    Log.d("TutorTts", "[PIPE] job #$chunkIndex first-audio: stripped=${leadingStripped}B (${leadingStripped / 48000f}s) at +${System.currentTimeMillis() - startMs}ms")

                    // Short fade-in ramp over the first 1200 samples (50ms at 24kHz)
                    val rampSamples = minOf(1200, result.size / 2)
                    for (s in 0 until rampSamples) {
                        val idx = s * 2
                        // Little-endian 16-bit sample: the low byte is masked to unsigned and the
                        // high byte keeps its sign, so 0x00,0xFF decodes to -256.
                        val raw = (result[idx].toInt() and 0xFF) or (result[idx + 1].toInt() shl 8)
                        // Scales linearly from 0 at s=0 to about full at the last ramp sample;
                        // s=600 of 1200 halves the amplitude.
                        val att = (raw * (s.toFloat() / rampSamples)).toInt().coerceIn(-32768, 32767)
                        result[idx] = (att and 0xFF).toByte()
                        result[idx + 1] = ((att shr 8) and 0xFF).toByte()
                    }
                    played = true
                    result
                } else {
                    msg
                }

                if (!isPlaying) {
                    // ── Accumulate ~1500ms then play-while-writing ──
                    pending.addLast(chunk)
                    bytesAccum += chunk.size
                    // Chunks stay queued until this threshold; a stream that ends sooner is played
                    // after the loop.
                    if (bytesAccum < 72000) continue  // ~1.5s at 24kHz mono 16-bit
                    val buffered = ByteArray(bytesAccum)
                    var offset = 0
                    while (pending.isNotEmpty()) {
                        val part = pending.removeFirst()
                        part.copyInto(buffered, offset)
                        offset += part.size
                    }
                    player.play()
                    isPlaying = true
                    // Pacing this buffer takes about as long as it plays, about 1.5s, while the
                    // reader keeps filling the channel.
                    writePaced(player, buffered)
                    Log.d("TutorTts", "[PIPE] job #$chunkIndex play() + paced ${bytesAccum}B at +${System.currentTimeMillis() - startMs}ms")
                } else {
                    // ── After playback started: paced write of each chunk ──
                    writePaced(player, chunk)
                }
            }

            // ── Stream ended before 1.5s accumulated: play what we have ──
            if (!isPlaying && pending.isNotEmpty()) {
                val buffered = ByteArray(bytesAccum)
                var offset = 0
                while (pending.isNotEmpty()) {
                    val part = pending.removeFirst()
                    part.copyInto(buffered, offset)
                    offset += part.size
                }
                player.play()
                isPlaying = true
                writePaced(player, buffered)
                Log.d("TutorTts", "[PIPE] job #$chunkIndex play() at EOF ${bytesAccum}B")
            }
        } finally {
            // Let the tail play out -- skip if no audio was started
            if (isPlaying) delay(800)
        }
    }

    /** Paced write — hands audio bytes to AudioTrack at playback speed. */
    private suspend fun writePaced(
        player: PlatformAudioPlayer,
        chunk: ByteArray
    ) {
        val writeChunkSize = 960 // 960 bytes = 20ms at 24kHz mono 16-bit (2 bytes/sample)
        val writeIntervalMs = 20L
        var nextDeadline = System.nanoTime()
        var off = 0
        while (off < chunk.size) {
            val size = minOf(writeChunkSize, chunk.size - off)
            val end = off + size
            player.write(chunk.copyOfRange(off, end))
            off = end
            // The deadline grows in proportion to the bytes written, so a full 960-byte slice adds
            // 20ms and a 480-byte tail adds 10ms. It is anchored to the first write, so sleep
            // overshoot does not add up, and once writes fall behind no delay is taken until they
            // catch up.
            nextDeadline += size * writeIntervalMs * 1_000_000 / writeChunkSize
            val wait = nextDeadline - System.nanoTime()
            // Integer division truncates the wait, so 19.9ms remaining becomes a 19ms delay.
            if (wait > 0) delay(wait / 1_000_000)
        }
    }

    /**
     * Skips leading near-silence chunks. Accumulates up to MAX_LEAD_IN_BYTES
     * (~3 seconds) across chunks. Returns the chunk with actual audio content,
     * plus the total bytes skipped so far (for logging).
     */
    private fun stripLeadingSilence(bytes: ByteArray, totalSkipped: Int): kotlin.Pair<ByteArray?, Int> {
        val MAX_LEAD_IN_BYTES = 144000  // 3 seconds at 24kHz
        // Once the budget is used up, chunks pass through unchanged even if they are silent.
        if (totalSkipped >= MAX_LEAD_IN_BYTES) {
            return kotlin.Pair(bytes, totalSkipped)  // lead-in budget exhausted
        }
        val AMP_THRESHOLD = 600
        // Rounds down to an even count so the i + 1 read stays in bounds; 4095 bytes scans 4094.
        val sampleCount = bytes.size and 1.inv()
        for (i in 0 until sampleCount step 2) {
            val raw = (bytes[i].toInt() and 0xFF) or (bytes[i + 1].toInt() shl 8)
            if (Math.abs(raw) > AMP_THRESHOLD) {
                // When the first sample is already audible, the same array is returned, so the
                // fade-in below edits the received chunk in place.
                val sliced = if (i == 0) bytes else bytes.copyOfRange(i, bytes.size)
                return kotlin.Pair(sliced, totalSkipped + i)
            }
        }
        // A fully silent chunk counts all its bytes, so the total can pass MAX_LEAD_IN_BYTES by up
        // to one chunk.
        return kotlin.Pair(null, totalSkipped + bytes.size)
    }
}
