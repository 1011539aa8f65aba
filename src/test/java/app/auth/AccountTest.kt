package app.auth

import app.navigation.routes.AppScreens
import app.session.SessionManager
import com.beltedex.shared.util.TokenRegistry
import device.Phone
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.BackendTestBase

/**
 * The account's session against the backend stand-in: a refreshed access token is the one that later
 * calls send, signing out from settings ends the session on the phone and at the server, a session
 * ended elsewhere lands on login (at the next call, or at the start), a second account's onboarding
 * starts afresh, with
 * "stay signed in" turned off the next run asks for sign-in, security settings change the
 * password (ending the session) and delete the account, and the display name edited in settings or
 * changed at the server is the one shown after a restart; sign-up takes a coaching code, and the
 * verify screen sends a new code that verifies.
 */
@RunWith(RobolectricTestRunner::class)
class AccountTest : BackendTestBase(newProcessEachTest = true) {

    @Test
    fun aRefreshedTokenKeepsLaterCallsWorking() {
        runBlocking { AppScreens.createSessionRepository().register("keep@example.org", "secret-pass-1", "Keep") }
        server.accessTokenTtlSeconds = 1
        try {
            val phone = signInOnPhone("keep@example.org")
            val repo = AppScreens.createSessionRepository()
            // Each turn starts with the access token expired: the first is refreshed from the sign-in's
            // pair, the second from the pair that the first refresh handed out.
            repeat(2) {
                Thread.sleep(1500)
                assertEquals("Keep", runBlocking { repo.fetchMe() }?.name)
            }
            phone.close()
        } finally {
            server.accessTokenTtlSeconds = 3600
        }
    }

    @Test
    fun signingOutEndsTheSessionOnThePhoneAndAtTheServer() {
        runBlocking { AppScreens.createSessionRepository().register("leave@example.org", "secret-pass-1", "Leave") }
        val phone = signInOnPhone("leave@example.org")
        val refresh = TokenRegistry.refreshToken
        phone.tap("Your progress")
        phone.tap("Settings")
        phone.scroll("Sign out")
        phone.tap("Sign out")
        phone.waitFor("Welcome back")
        // Login is the only screen left, so Back leaves the app instead of returning to settings.
        phone.back()
        assertEquals(listOf("(the app has closed)"), phone.texts())
        phone.close()
        val answer = OkHttpClient().newCall(
            Request.Builder().url(server.baseUrl + "/api/v2/auth/refresh").post("".toRequestBody())
                .header("Authorization", "Bearer $refresh").build(),
        ).execute()
        assertEquals(401, answer.code)
    }

    /** Ends every session of [email] at the server, as signing out on another device does. */
    private fun signOutElsewhere(email: String) {
        val client = OkHttpClient()
        val login = client.newCall(
            Request.Builder().url(server.baseUrl + "/api/v2/auth/login")
                .post("""{"email":"$email","password":"secret-pass-1"}""".toRequestBody()).build(),
        ).execute().body!!.string()
        val token = Regex("\"access_token\":\"([^\"]+)").find(login)!!.groupValues[1]
        client.newCall(
            Request.Builder().url(server.baseUrl + "/api/v2/auth/logout").post("".toRequestBody())
                .header("Authorization", "Bearer $token").build(),
        ).execute().close()
    }

    @Test
    fun aSessionEndedElsewhereLandsOnLoginAtTheNextCall() {
        runBlocking { AppScreens.createSessionRepository().register("forced@example.org", "secret-pass-1", "Forced") }
        val phone = signInOnPhone("forced@example.org")
        phone.tap("Your progress")
        signOutElsewhere("forced@example.org")
        phone.tap("Refresh")
        phone.waitFor("Welcome back")
        phone.back()
        assertEquals(listOf("(the app has closed)"), phone.texts())
        phone.close()
    }

    @Test
    fun aStoredSessionRefusedAtTheStartOpensLogin() {
        runBlocking { AppScreens.createSessionRepository().register("stale@example.org", "secret-pass-1", "Stale") }
        server.accessTokenTtlSeconds = 1
        try {
            signInOnPhone("stale@example.org").close()
        } finally {
            server.accessTokenTtlSeconds = 3600
        }
        signOutElsewhere("stale@example.org")
        newProcess()
        val phone = Phone.start()
        phone.waitFor("Welcome back")
        phone.close()
    }

    @Test
    fun aStoredSessionEndedElsewhereWithinItsTokensHourOpensLoginAtTheFirstCall() {
        runBlocking { AppScreens.createSessionRepository().register("revoked@example.org", "secret-pass-1", "Revoked") }
        signInOnPhone("revoked@example.org").close()
        signOutElsewhere("revoked@example.org")
        newProcess()
        val phone = Phone.start()
        phone.waitFor("Welcome back")
        phone.back()
        assertEquals(listOf("(the app has closed)"), phone.texts())
        phone.close()
    }

    @Test
    fun aSecondAccountStartsOnboardingAfreshAndKeepsItsName() {
        runBlocking { AppScreens.createSessionRepository().register("first@example.org", "secret-pass-1", "First") }
        val phone = signInOnPhone("first@example.org")
        phone.tap("Settings")
        phone.tap("Account")
        phone.scroll("Onboarding")
        phone.tap("Onboarding")
        phone.type("Your name", "Arjun")
        phone.tap("Next")
        phone.waitFor("Step 2 of 3")
        phone.back()
        phone.scroll("Sign out")
        phone.tap("Sign out")
        phone.waitFor("Welcome back")
        phone.tap("New here? Create an account")
        phone.type("Name", "Meera")
        phone.type("Email", "second@example.org")
        phone.type("Password", "secret-pass-1")
        phone.tap("Create account")
        phone.waitFor("Step 1 of 3")
        assertTrue("[Your name: ]" in phone.texts())
        phone.type("Your name", "Meera")
        phone.tap("Next")
        phone.tap("9-10")
        phone.tap("Next")
        phone.tap("No")
        phone.tap("Finish")
        phone.waitFor("Your progress")
        assertEquals("Meera", runBlocking { AppScreens.createSessionRepository().fetchMe() }?.name)
        phone.close()
    }

    @Test
    fun withStaySignedInOffTheNextRunAsksForSignIn() {
        runBlocking { AppScreens.createSessionRepository().register("shared@example.org", "secret-pass-1", "Shared") }
        try {
            val phone = signInOnPhone("shared@example.org")
            phone.tap("Your progress")
            phone.tap("Settings")
            phone.tap("Account")
            phone.scroll("Stay signed in on this device")
            phone.tap("Stay signed in on this device")
            phone.close()
            newProcess()
            val again = Phone.start()
            again.waitFor("Welcome back")
            again.close()
        } finally {
            TokenRegistry.setPersistenceEnabled(true)
        }
    }

    /** Signs [email] up and in, then opens Settings → Security. */
    private fun openSecuritySettings(email: String): Phone {
        runBlocking { AppScreens.createSessionRepository().register(email, "secret-pass-1", "Sec") }
        val phone = signInOnPhone(email)
        phone.tap("Settings")
        phone.tap("Account")
        phone.tap("Security")
        phone.waitFor("Current password")
        return phone
    }

    @Test
    fun changingThePasswordEndsTheSessionAndTheNewOneSignsIn() {
        val phone = openSecuritySettings("pw@example.org")
        phone.type("New password", "secret-pass-2")
        // The current password's field (SettingsContent's) has its heading above it, no label: the field left empty.
        phone.type("", "secret-pass-1")
        phone.tap("Change password")
        phone.waitFor("Welcome back")
        phone.type("Email", "pw@example.org")
        phone.type("Password", "secret-pass-2")
        phone.tap("Sign in")
        phone.waitFor("Your progress")
        phone.close()
    }

    @Test
    fun deletingTheAccountLeavesForLoginAndItCanNoLongerSignIn() {
        val phone = openSecuritySettings("gone@example.org")
        phone.tap("Delete account")
        phone.tap("Delete for good")
        phone.waitFor("Welcome back")
        phone.type("Email", "gone@example.org")
        phone.type("Password", "secret-pass-1")
        phone.tap("Sign in")
        phone.waitFor("Incorrect email or password")
        // Login is the only screen left, so Back leaves the app instead of returning to the deleted account's security settings.
        phone.back()
        assertEquals(listOf("(the app has closed)"), phone.texts())
        phone.close()
    }

    @Test
    fun aDisplayNameEditedInSettingsShowsAfterARestart() {
        runBlocking { AppScreens.createSessionRepository().register("rename@example.org", "secret-pass-1", "Old Name") }
        val phone = signInOnPhone("rename@example.org")
        phone.tap("Your progress")
        phone.tap("Settings")
        phone.tap("Account")
        phone.scroll("Edit profile")
        phone.tap("Edit profile")
        phone.type("Display name", "Nita Mehra")
        phone.tap("Save")
        phone.waitFor("Edit profile")
        phone.close()
        newProcess()
        val again = Phone.start()
        again.waitFor("Hi, Nita Mehra")
        again.close()
    }

    @Test
    fun aNameChangedAtTheServerIsTakenAtTheNextStart() {
        runBlocking { AppScreens.createSessionRepository().register("synced@example.org", "secret-pass-1", "First") }
        signInOnPhone("synced@example.org").close()
        // The name changes elsewhere (another device): the server holds the new one.
        OkHttpClient().newCall(
            Request.Builder().url(server.baseUrl + "/api/user/profile").put("""{"name":"Second"}""".toRequestBody())
                .header("Authorization", "Bearer ${TokenRegistry.accessToken}").build(),
        ).execute().close()
        newProcess()
        val phone = Phone.start()
        phone.waitFor("Your progress")
        val end = System.currentTimeMillis() + 10_000
        while (SessionManager.getUserName() != "Second" && System.currentTimeMillis() < end) phone.step()
        phone.close()
        newProcess()
        val again = Phone.start()
        again.waitFor("Hi, Second")
        again.close()
    }

    @Test
    fun signingUpWithTheCoachingCodeOpensTodayWithItsGoal() {
        val phone = Phone.start()
        phone.tap("New here? Create an account")
        phone.type("Name", "Asha Rao")
        phone.type("Email", "batch@example.org")
        phone.type("Password", "secret-pass-1")
        phone.type("Coaching code (optional)", "SUNRISE-JEE27")
        phone.tap("Create account")
        phone.waitFor("1 active goal")
        phone.back()
        assertEquals(listOf("(the app has closed)"), phone.texts())
        phone.close()
    }

    @Test
    fun aResentCodeVerifiesTheEmail() {
        runBlocking { AppScreens.createSessionRepository().register("verify@example.org", "secret-pass-1", "Vera") }
        val phone = Phone.start()
        phone.open("beltedex://verify-email?email=verify@example.org")
        phone.waitFor("Verify email")
        val first = server.lastMail("verify@example.org")
        phone.tap("Resend code")
        phone.waitFor("A new code is on its way to verify@example.org.")
        val mail = server.lastMail("verify@example.org")!!
        assertNotEquals(first, mail)
        phone.type("6-digit code", Regex("\\d{6}").find(mail)!!.value)
        phone.tap("Verify")
        phone.waitFor("Welcome back")
        phone.close()
    }
}
