/*
 * Runs one text-to-speech check when invoked: posts a fixed sentence to the stream endpoint with
 * the activity's bearer token, reads the whole reply as raw PCM, saves it behind a WAV header in
 * the cache directory and hands that file to the activity. Each stage and any exception is logged
 * through the activity.
 */
package app.tts2

import com.beltedex.android.ui.test.TtsTestActivity
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class TtsStreamTestCoroutine internal constructor(
    private val activity: TtsTestActivity,
) : suspend (CoroutineScope) -> Unit {
    /** As TtsTestActions builds it. */
    constructor(activity: TtsTestActivity, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) {
        activity.safeAppendLog("\n--- PCM Stream → WAV → MediaPlayer ---")
        // Both timing logs subtract this same start, so they add up: a connect at 120 ms and data
        // at 900 ms log 120ms, then 900ms.
        val onStart = System.currentTimeMillis()
        try {
            val bodyJson = JSONObject().put(
                "text",
                "Hello! Welcome to your physics lesson today.",
            ).toString()
            val request = Request.Builder().url(app.session.ApiConfig.baseUrl + "/api/coach/voice/tts-stream")
                .post(bodyJson.toRequestBody("application/json".toMediaType()))
                .header("Authorization", "Bearer ${activity.authToken}").build()
            val response = activity.httpClient.newCall(request).execute()
            // A failed status closes the response and ends the run before any file is written.
            if (!response.isSuccessful) {
                activity.safeAppendLog("✗ HTTP ${response.code}")
                response.close()
                return
            }
            activity.safeAppendLog("Connected in ${System.currentTimeMillis() - onStart}ms")
            // A missing body becomes zero bytes, so a header-only WAV is still written and handed
            // on for playback.
            val pcmBytes = response.body?.bytes() ?: ByteArray(0)
            response.close()
            activity.safeAppendLog("PCM received: ${pcmBytes.size}B in ${System.currentTimeMillis() - onStart}ms")
            // The fixed name means each run overwrites the previous file.
            val wavFile = File(activity.cacheDir, "test_stream.wav")
            // Raw PCM gets a WAV header so MediaPlayer can play it.
            FileOutputStream(wavFile).use { tmpOut ->
                tmpOut.write(activity.makeWavHeader(pcmBytes.size))
                tmpOut.write(pcmBytes)
            }
            activity.safeAppendLog("WAV written: ${wavFile.length()}B")
            activity.streamToFile(wavFile)
        } catch (error: Exception) {
            activity.safeAppendLog("✗ Error: ${error.message}")
        }
    }
}
