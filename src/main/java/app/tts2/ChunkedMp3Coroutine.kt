/*
 * Requests a fixed passage from the chunked TTS endpoint, which answers with JSON holding a chunks
 * array of base64 MP3 pieces. Each piece is decoded, written to its own cache file and played
 * through playMp3File in index order. ChunkedMp3Coroutine lets a coroutine launcher run this
 * private extension on its activity through invoke. Any network, JSON or decode failure ends the
 * run with one error line in the log.
 */
package app.tts2

import android.util.Base64
import com.beltedex.android.ui.test.TtsTestActivity
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

private suspend fun TtsTestActivity.playChunkedMp3() {
        appendLog("\n--- MP3 Chunked (493 chars) ---")
        val t0 = System.currentTimeMillis()
        try {
            val req = Request.Builder()
                .url(app.session.ApiConfig.baseUrl + "/api/coach/voice/tts-chunked")
                .post(JSONObject().put("text", "Today, we will learn about microbial industrial production and how it transforms tiny organisms into powerful factories. Look at this image carefully. You can see a Fermentation Tank in the center. This is where the magic happens. Inside this tank, Microorganisms work hard to produce useful products. On the left side, you see Medicines, which are like health boosters made by these tiny organisms. On the right, there are Enzymes, which are special proteins that speed up chemical reactions.").toString()
                    .toRequestBody("application/json".toMediaType()))
                .header("Authorization", "Bearer $authToken")
                .build()
            val resp = httpClient.newCall(req).execute()
            // The body is read as text before the status check, so a failed response's message can
            // be shown in the log; ms therefore covers the full download, not just the connection.
            val body = resp.body?.string() ?: ""
            val ms = System.currentTimeMillis() - t0
            if (!resp.isSuccessful) { appendLog("✗ HTTP ${resp.code}: $body"); return }
            // A body without a chunks key throws here and lands in the catch below, so nothing is
            // played.
            val chunks = JSONObject(body).getJSONArray("chunks")
            appendLog("Fetched ${chunks.length()} chunks in ${ms}ms")
            for (i in 0 until chunks.length()) {
                val c = chunks.getJSONObject(i)
                val audioBytes = Base64.decode(c.getString("audio_b64"), Base64.DEFAULT)
                appendLog("Playing chunk[${i+1}/${chunks.length()}] ${audioBytes.size}B")
                // Each index gets its own name, for example chunk 0 goes to test_chunk_0.mp3, so
                // writing one chunk never overwrites the file of another chunk from the same run.
                val f = File(cacheDir, "test_chunk_${i}.mp3")
                f.outputStream().use { it.write(audioBytes) }
                playMp3File(f)
            }
            // Reached only when every chunk was decoded and played without throwing.
            appendLog("✓ All chunks played")
        } catch (e: Exception) { appendLog("✗ Error: ${e.message}") }
    }

/** The test screen's coroutine that plays the chunked MP3 (TtsTestActions). */
class ChunkedMp3Coroutine(
    private val activity: TtsTestActivity,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = activity.playChunkedMp3()
}
