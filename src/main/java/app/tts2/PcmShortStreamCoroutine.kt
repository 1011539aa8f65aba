/*
 * Plays the same tts-stream PCM through a 16-bit mono 24000 Hz AudioTrack in stream mode, but
 * turns each read into a ShortArray of samples and writes those instead of raw bytes. Bytes arrive
 * in a 4096-byte buffer; whole little-endian pairs become samples and an odd trailing byte moves
 * to the front of the buffer for the next read. When the stream ends it logs totals and waits one
 * second, then stops and releases the track. A failure in the loop releases the track and closes
 * the response before the outer catch logs it. PcmShortStreamCoroutine runs this on its activity
 * through invoke.
 */
package app.tts2

import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioTrack
import com.beltedex.android.ui.test.TtsTestActivity
import kotlinx.coroutines.delay
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

private suspend fun TtsTestActivity.playPcmShortStream() {
        appendLog("\n--- PCM Stream → AudioTrack ShortArray ---")
        val t0 = System.currentTimeMillis()
        try {
            val req = Request.Builder()
                .url(app.session.ApiConfig.baseUrl + "/api/coach/voice/tts-stream")
                .post(JSONObject().put("text", "Today, we will learn about microbial industrial production and how it transforms tiny organisms into powerful factories. Look at this image carefully. You can see a Fermentation Tank in the center. This is where the magic happens. Inside this tank, Microorganisms work hard to produce useful products. On the left side, you see Medicines, which are like health boosters made by these tiny organisms. On the right, there are Enzymes, which are special proteins that speed up chemical reactions.").toString()
                    .toRequestBody("application/json".toMediaType()))
                .header("Authorization", "Bearer $authToken")
                .build()
            val resp = httpClient.newCall(req).execute()
            // A successful response stays open here because its body is streamed below.
            if (!resp.isSuccessful) { appendLog("✗ HTTP ${resp.code}"); resp.close(); return }
            appendLog("Connected in ${System.currentTimeMillis() - t0}ms")

            val minBuf = AudioTrack.getMinBufferSize(
                24000, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT
            )
            // The track buffer is four times the minimum size, in bytes, that getMinBufferSize
            // reports for this format.
            val track = AudioTrack.Builder()
                .setAudioAttributes(AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build())
                .setAudioFormat(AudioFormat.Builder()
                    .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                    .setSampleRate(24000)
                    .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
                    .build())
                .setBufferSizeInBytes(minBuf * 4)
                .setTransferMode(AudioTrack.MODE_STREAM)
                .build()
            track.play()
            appendLog("AudioTrack playing, minBuf=$minBuf")

            try {
            // The body is taken inside the inner try, so a missing body still releases the track
            // and closes the response.
            val stream = resp.body?.byteStream()!!
            val byteBuf = ByteArray(4096)
            var numChunks = 0; var totalBytes = 0
            // carry holds 0 or 1 leftover bytes at byteBuf[0] that did not complete a sample in
            // the previous read.
            var carry = 0
            while (true) {
                // New bytes land after any carried byte, so it pairs with the first new byte.
                val n = stream.read(byteBuf, carry, byteBuf.size - carry); if (n == -1) break
                // Example: carry 1 and n 4095 give 2048 samples from bytes 0 to 4095 and carry 0;
                // carry 0 and n 4095 give 2047 samples and carry 1.
                val numShorts = (carry + n) / 2
                // A new array is made for every read because the sample count changes with n and
                // carry.
                val shorts = ShortArray(numShorts)
                // 16-bit little-endian PCM bytes to samples
                java.nio.ByteBuffer.wrap(byteBuf, 0, numShorts * 2)
                    .order(java.nio.ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(shorts)
                // With carry 0 and n 1 there is no full pair, so numShorts is 0 and this write
                // passes no samples.
                track.write(shorts, 0, shorts.size)
                carry = (carry + n) % 2
                // The odd byte sits right after the converted pairs, at index numShorts * 2, and
                // moves to the front for the next read.
                if (carry == 1) byteBuf[0] = byteBuf[numShorts * 2]
                // totalBytes counts bytes as read, so a carried byte is counted in the read that
                // brought it, not the one that completes it.
                totalBytes += n; numChunks++
                if (numChunks == 1) appendLog("First audio: ${n}B at +${System.currentTimeMillis() - t0}ms")
                if (numChunks % 50 == 0) appendLog("  $numChunks chunks, ${totalBytes}B")
            }
            stream.close(); resp.close()
            // 48000 is bytes per second, from 24000 samples of two bytes each; 240000 bytes log as
            // 5.0s.
            appendLog("Stream done: $numChunks chunks, ${totalBytes}B, ${totalBytes.toFloat() / 48000}s audio")
            // The fixed one-second pause before stop and release leaves time for audio still
            // queued in the track to be heard.
            delay(1000)
            track.stop(); track.release()
            } catch (e: Exception) { track.release(); resp.close(); throw e }
            appendLog("✓ AudioTrack released")
        } catch (e: Exception) { appendLog("✗ Error: ${e.message}") }
    }

/** The test screen's coroutine that plays the PCM stream as samples (TtsTestActions). */
class PcmShortStreamCoroutine(
    private val activity: TtsTestActivity,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = activity.playPcmShortStream()
}
