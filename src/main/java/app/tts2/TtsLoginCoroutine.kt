/*
 * Signs in at the v2 auth login endpoint with fixed test credentials and stores the returned
 * access_token in the activity's authToken. The TTS requests in this package send that value as
 * their Bearer header. TtsLoginCoroutine runs this on its activity through invoke.
 */
package app.tts2

import com.beltedex.android.ui.test.TtsTestActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

private suspend fun TtsTestActivity.login() {
        appendLog("Logging in...")
        try {
            val req = Request.Builder()
                .url(app.session.ApiConfig.baseUrl + "/api/v2/auth/login")
                .post(JSONObject().apply {
                    put("email", "test.user@mail.example")
                    put("password", "YOUR_TEST_PASSWORD")
                }.toString().toRequestBody("application/json".toMediaType()))
                .build()
            // This request sends no Authorization header, since it is the call that obtains the
            // token.
            val resp = httpClient.newCall(req).execute()
            val body = resp.body?.string() ?: ""
            if (resp.isSuccessful) {
                // optString falls back to an empty string, so a success response without
                // access_token leaves authToken empty instead of throwing.
                authToken = JSONObject(body).optString("access_token", "")
                // Only the first 20 characters of the token reach the log.
                appendLog("✓ Login OK, token=${authToken.take(20)}...")
            } else appendLog("✗ Login failed: ${resp.code} $body")
        } catch (e: Exception) { appendLog("✗ Login error: ${e.message}") }
    }

/** The test screen's coroutine that signs in (TtsTestActions). */
class TtsLoginCoroutine(
    private val activity: TtsTestActivity,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = activity.login()
}
