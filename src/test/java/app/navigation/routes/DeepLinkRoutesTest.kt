package app.navigation.routes

import device.Phone
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.BackendTestBase
import org.junit.Assert.assertEquals

/**
 * Graph B's deep-link routes, registered in AppNavigation's NavHost: the reset link that the
 * server mails opens reset_password, whose new password then signs in; the verify link opens
 * verify_email, whose code marks the account verified.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkRoutesTest : BackendTestBase(newProcessEachTest = true) {
    private fun lastMail(email: String): String = server.store.outbox.getValue(email).last()

    /** Registers the learner, asks for a reset and opens the mailed link on a new phone. */
    private fun openResetLink(email: String, name: String): Phone {
        val repo = AppScreens.createSessionRepository()
        runBlocking {
            repo.register(email, "old-pass-11", name)
            repo.requestPasswordReset(email)
        }
        val link = Regex("beltedex://reset-password\\?token=\\S+").find(lastMail(email))!!.value
        val phone = Phone.start()
        phone.open(link)
        phone.waitFor("Choose a new password to get back in.")
        return phone
    }

    @Test
    fun theMailedResetLinkSetsANewPassword() {
        val phone = openResetLink("mira@example.org", "Mira")
        phone.type("New password", "new-pass-22")
        phone.type("Confirm password", "new-pass-22")
        phone.tap("Reset password")
        phone.waitFor("Sign in")
        phone.type("Email", "mira@example.org")
        phone.type("Password", "new-pass-22")
        phone.tap("Sign in")
        phone.waitFor("Hi, Mira")
        phone.close()
    }

    @Test
    fun theVerifyLinkTakesTheMailedCode() {
        runBlocking { AppScreens.createSessionRepository().register("omar@example.org", "secret-pass-1", "Omar") }
        val code = Regex("\\d{6}").find(lastMail("omar@example.org"))!!.value
        val phone = Phone.start()
        phone.open("beltedex://verify-email?email=omar@example.org")
        phone.waitFor("Enter the code sent to omar@example.org.")
        phone.type("6-digit code", "000000")
        phone.tap("Verify")
        phone.waitFor("Verification failed. Try again.")
        phone.type("6-digit code", code)
        phone.tap("Verify")
        phone.waitFor("Sign in")
        phone.close()
        assertTrue(server.store.userByEmail("omar@example.org")!!.verified)
    }

    /** A new password typed once, with its confirmation left empty, is not sent: the link still sets the confirmed one. */
    @Test
    fun aNewPasswordTypedOnceIsNotSent() {
        val phone = openResetLink("noor@example.org", "Noor")
        phone.type("New password", "typo-pass-1")
        phone.tap("Reset password")
        phone.type("New password", "new-pass-22")
        phone.type("Confirm password", "new-pass-22")
        phone.tap("Reset password")
        phone.waitFor("Sign in")
        phone.close()
        assertEquals("new-pass-22", server.store.userByEmail("noor@example.org")!!.password)
    }
}
