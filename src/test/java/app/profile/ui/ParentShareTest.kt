package app.profile.ui

import android.content.Intent
import device.Phone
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
        val phone = Phone.start()
        phone.tap("New here? Create an account")
        phone.type("Name", "Asha Rao")
        phone.type("Email", "share@example.org")
        phone.type("Password", "secret-pass-1")
        phone.type("What are you studying for?", "JEE Main")
        phone.tap("Create account")
        phone.waitFor("What should we call you?")
        phone.type("Your name", "Asha")
        phone.tap("Next")
        phone.tap("11-12")
        phone.tap("Next")
        phone.waitFor("Are you preparing for an exam?")
        phone.tap("Yes")
        phone.waitFor("Exam ID")
        phone.type("Exam ID", "1")
        phone.type("Exam name", "JEE Main")
        phone.type("Exam date (YYYY-MM-DD)", "2027-04-08")
        phone.tap("Finish")
        phone.waitFor("1 active goal")
        phone.tap("Your progress")
        phone.waitFor("Share with parent / guardian")
        phone.tap("Share weekly update")
        val chooser = shadowOf(phone.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val text = share.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.contains("weekly update for Asha Rao") && text.contains("Study streak: "))
        phone.close()
    }
}
