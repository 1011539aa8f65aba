/*
 * Posts the given text to the TTS endpoint with provider=google, then waits for the whole MP3 body
 * before playing anything. It writes that body to one cache file and hands the file to the
 * activity's playMp3File. BufferedMp3Coroutine is a suspend lambda over CoroutineScope whose
 * invoke runs this private extension on its activity. The Bearer header carries whatever authToken
 * the activity holds when the call runs.
 */
package app.tts2

import com.beltedex.android.ui.test.TtsTestActivity
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

private suspend fun TtsTestActivity.speakBufferedMp3(text: String) {
        appendLog("\n--- MP3 Buffered (${text.length} chars) ---")
        val t0 = System.currentTimeMillis()
        try {
            val req = Request.Builder()
                .url(app.session.ApiConfig.baseUrl + "/api/coach/voice/tts?provider=google")
                .post(JSONObject().put("text", text).toString()
                    .toRequestBody("application/json".toMediaType()))
                .header("Authorization", "Bearer $authToken")
                .build()
            val resp = httpClient.newCall(req).execute()
            // A non-2xx response is logged by status code and closed here, because its body is
            // never read on this path.
            if (!resp.isSuccessful) { appendLog("✗ HTTP ${resp.code}"); resp.close(); return }
            // A missing body becomes an empty array, so the check below logs it instead of trying
            // to play it.
            val audioBytes = resp.body?.bytes() ?: ByteArray(0)
            val ms = System.currentTimeMillis() - t0
            appendLog("Fetched: ${audioBytes.size}B in ${ms}ms")
            if (audioBytes.isEmpty()) { appendLog("✗ Empty response"); return }
            // The file name is fixed, so each run overwrites the clip from the previous buffered
            // run.
            val f = File(cacheDir, "test_buffered.mp3")
            f.outputStream().use { it.write(audioBytes) }
            playMp3File(f)
        } catch (e: Exception) { appendLog("✗ Error: ${e.message}") }
    }

/** The test screen's coroutine that speaks text through the buffered MP3 voice (TtsTestActivity.speak). */
class BufferedMp3Coroutine(
    private val activity: TtsTestActivity,
    private val text: String,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = activity.speakBufferedMp3(text)
}
