package app.navigation.routes

import device.Phone
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.BackendTestBase

/**
 * The login route of AppNavigation against the backend stand-in: an account made on the login
 * screen is still signed in when the app starts again, and signing in shows the server's message
 * for a wrong password and opens today for the right one; today opened by signing in, or by signing up
 * and finishing onboarding, is the only screen left; signing out from settings ends the session for good; Back
 * from the sign-up or reset form shows the sign-in form, and from that form closes the app.
 */
@RunWith(RobolectricTestRunner::class)
class SignInTest : BackendTestBase(newProcessEachTest = true) {

    @Test
    fun anAccountMadeOnTheLoginScreenStaysSignedIn() {
        val phone = Phone.start()
        phone.tap("New here? Create an account")
        phone.type("Name", "Asha Rao")
        phone.type("Email", "stay@example.org")
        phone.type("Password", "secret-pass-1")
        phone.type("What are you studying for?", "JEE Main")
        phone.tap("Create account")
        phone.waitFor("What should we call you?")
        phone.close()
        newProcess()
        val again = Phone.start()
        again.waitFor("Hi, Asha Rao")
        again.close()
    }

    @Test
    fun aWrongPasswordIsRefusedAndTheRightOneOpensToday() {
        runBlocking { AppScreens.createSessionRepository().register("ravi@example.org", "secret-pass-1", "Ravi") }
        val phone = Phone.start()
        phone.type("Email", "ravi@example.org")
        phone.type("Password", "not-the-password")
        phone.tap("Sign in")
        phone.waitFor("Incorrect email or password")
        phone.type("Password", "secret-pass-1")
        phone.tap("Sign in")
        phone.waitFor("Hi, Ravi")
        // Today is the only screen, so Back leaves the app instead of returning to the login form.
        phone.back()
        assertEquals(listOf("(the app has closed)"), phone.texts())
        phone.close()
    }

    @Test
    fun backFromTodayAfterSignUpAndOnboardingClosesTheApp() {
        val phone = Phone.start()
        phone.tap("New here? Create an account")
        phone.type("Name", "Meera")
        phone.type("Email", "meera@example.org")
        phone.type("Password", "secret-pass-1")
        phone.tap("Create account")
        phone.waitFor("Step 1 of 3")
        phone.type("Your name", "Meera")
        phone.tap("Next")
        phone.tap("9-10")
        phone.tap("Next")
        phone.tap("No")
        phone.tap("Finish")
        phone.waitFor("Your progress")
        phone.back()
        assertEquals(listOf("(the app has closed)"), phone.texts())
        phone.close()
    }

    @Test
    fun backFromTheSignUpAndResetFormsShowsSignInAndBackFromSignInClosesTheApp() {
        val phone = Phone.start()
        phone.tap("New here? Create an account")
        phone.waitFor("Create your account")
        phone.back()
        phone.waitFor("Welcome back")
        phone.tap("Forgot password?")
        phone.waitFor("Reset password")
        phone.back()
        phone.waitFor("Welcome back")
        phone.back()
        assertEquals(listOf("(the app has closed)"), phone.texts())
        phone.close()
    }

    @Test
    fun signingOutFromSettingsStartsTheNextRunAtLogin() {
        runBlocking { AppScreens.createSessionRepository().register("out@example.org", "secret-pass-1", "Out") }
        val phone = signInOnPhone("out@example.org")
        phone.tap("Your progress")
        phone.tap("Settings")
        phone.scroll("Sign out")
        phone.tap("Sign out")
        phone.waitFor("Welcome back")
        phone.close()
        newProcess()
        val again = Phone.start()
        again.waitFor("Welcome back")
        again.close()
    }
}
