package com.beltedex.android.ui.test

import device.Phone
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.BackendTestBase

/**
 * The speech test screen, started by name as `am start -n` does: its Login is refused until the
 * tester has made the account written in its code; then each button reports what the backend sent.
 */
@RunWith(RobolectricTestRunner::class)
class TtsHarnessTest : BackendTestBase() {
    @Test
    fun loginIsRefusedUntilTheAccountIsMadeThenEachButtonReportsWhatTheBackendSent() {
        val phone = Phone.start("com.beltedex.app/com.beltedex.android.ui.test.TtsTestActivity")
        phone.tap("Login")
        phone.waitFor("✗ Login failed: 401")
        phone.tap("PCM stream as WAV")
        phone.waitFor("Login first!")

        val signUp = Request.Builder().url(server.baseUrl + "/api/v2/auth/register").post(
            """{"email":"test.user@mail.example","password":"YOUR_TEST_PASSWORD","name":"Test User"}"""
                .toRequestBody("application/json".toMediaType()),
        ).build()
        OkHttpClient().newCall(signUp).execute().use { assertTrue(it.isSuccessful) }
        phone.tap("Login")
        phone.waitFor("✓ Login OK")
        phone.tap("Speak short")
        phone.waitFor("MediaPlayer completed")
        phone.tap("MP3 chunked")
        phone.waitFor("✓ All chunks played")
        phone.tap("PCM stream (bytes)")
        phone.waitFor("✓ AudioTrack released")
        phone.tap("PCM stream as WAV")
        phone.waitFor("WAV written")
        val log = phone.texts().last().substringAfter("✓ Login OK")
        assertTrue(log, "✗" !in log)
        // The PCM goes to the player behind a WAV header of 44 bytes.
        val pcm = Regex("PCM received: (\\d+)B").find(log)!!.groupValues[1].toInt()
        assertTrue(log, "WAV written: ${pcm + 44}B" in log)
    }
}
