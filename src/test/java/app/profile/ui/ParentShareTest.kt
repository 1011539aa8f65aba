/*
 * Registers a learner with a coaching code, signs that learner in on the phone, and taps the
 * progress screen's share button. It then opens the chooser intent the activity started and checks
 * that the wrapped text names the learner and carries a study streak line.
 */
package app.profile.ui

import android.content.Intent
import app.navigation.routes.AppScreens
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.BackendTestBase

/** Job C4: from the progress screen, the learner shares the weekly digest through the share sheet. */
@RunWith(RobolectricTestRunner::class)
class ParentShareTest : BackendTestBase() {
    @Test
    fun theProgressScreenSharesTheWeeklyDigestWithAParent() {
        // Registration happens before the phone signs in, so the name checked in the shared text
        // is the one given here.
        runBlocking { AppScreens.createSessionRepository().registerWithCode("Asha Rao", "share@example.org", "secret-pass-1", "SUNRISE-JEE27") }
        val phone = signInOnPhone("share@example.org")
        phone.tap("Your progress")
        phone.waitFor("Share with parent / guardian")
        phone.tap("Share weekly update")
        // Robolectric's shadow activity records started intents; the share sheet is a chooser
        // wrapping the send intent.
        val chooser = shadowOf(phone.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val text = share.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.contains("weekly update for Asha Rao") && text.contains("Study streak: "))
        phone.close()
    }
}
