/*
 * Checks the token plumbing between the repository, TokenRegistry and SessionManager's encrypted
 * prefs. Before each test the registry's hooks are reset and rewired so it persists tokens to the
 * prefs, purges them on clear and counts session expiry. Tests then sign in, stale or revoke
 * tokens by hand, and watch where tokens and the expiry count end up. The last test makes one call
 * per area and checks that each answer decodes.
 */
package app.repo

import android.app.Application
import app.session.ApiConfig
import app.session.SessionManager
import com.beltedex.shared.util.AuthBootstrap
import com.beltedex.shared.util.AuthBootstrapResult
import com.beltedex.shared.util.PlatformHttpClient
import com.beltedex.shared.util.TokenRegistry
import com.beltedex.shared.util.VoiceAudioFocus
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.BackendTestBase
import java.util.concurrent.atomic.AtomicInteger

/**
 * The data layer against the backend stand-in: tokens from sign-in reach the session store, a 401
 * is answered by one refresh and a retry, a refused refresh ends the session, and a repository
 * call of each area decodes the stand-in's answer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataLayerTest : BackendTestBase() {
    companion object {
        /**
         * Kept in the companion because JUnit makes a new instance for each test, so the emails
         * stay distinct across every test in the class.
         */
        private val counter = AtomicInteger()
    }

    /**
     * Per instance, so it starts at 0 in each test and counts only that test's expiry callbacks.
     */
    private val expired = AtomicInteger()
    private val repo = BelteDexRepo { TokenRegistry.getAccessToken() }

    @Before
    fun wireSession() {
        val context = RuntimeEnvironment.getApplication()
        VoiceAudioFocus.INSTANCE.setAppContext(context)
        // The prefs must exist before clearSession and before the persist hook below writes to
        // them.
        SessionManager.initEncryptedPrefs(context)
        SessionManager.clearSession()
        // The same wiring as the app's start (AppScreens.AppNavigation).
        TokenRegistry.setOnSessionExpired(null)
        TokenRegistry.setPersist(null)
        TokenRegistry.setPurgePersisted(null)
        TokenRegistry.clear()
        // Persistence is switched on before the persist hook is set, so tokens from the coming
        // sign-in are written through.
        TokenRegistry.setPersistenceEnabled(true)
        TokenRegistry.setPersist { access, refresh -> SessionManager.saveTokens(access, refresh) }
        TokenRegistry.setPurgePersisted { SessionManager.clear() }
        TokenRegistry.setOnSessionExpired { expired.incrementAndGet() }
    }

    /** Signs a new learner up with the seeded coaching code (which sets an exam goal) and signs in. */
    private fun signIn(): Pair<String, String> = runBlocking {
        // Both !! throw if the sign-in answer lacks a token, which fails the test at its cause.
        val auth = signInNewLearner(repo, "learner${counter.incrementAndGet()}@example.org")
        auth.accessToken!! to auth.refreshToken!!
    }

    @Test
    fun signInStoresTheTokens() {
        val (access, refresh) = signIn()
        assertTrue(access.isNotBlank() && refresh.isNotBlank())
        assertEquals(access, TokenRegistry.getAccessToken())
        assertEquals(access, SessionManager.prefs!!.getString("access_token", null))
        assertEquals(refresh, SessionManager.prefs!!.getString("refresh_token", null))
        // An expiry later than now shows the sign-in answer's expiry was recorded, not left at 0.
        assertTrue(TokenRegistry.getExpiresAtMs() > System.currentTimeMillis())
    }

    @Test
    fun wrongPasswordIsRefusedWithTheServersMessage() = runBlocking {
        signIn()
        try {
            repo.login("nobody@example.org", "wrong-password")
            fail("login should throw")
        } catch (e: ApiException) {
            assertEquals(401, e.statusCode)
            assertEquals("Incorrect email or password", e.message)
        }
    }

    @Test
    fun a401RefreshesOnceAndRetries() = runBlocking {
        val (_, refresh) = signIn()
        // A stale access token with expiry 0 draws a 401. The repository refreshes once with the
        // real refresh token and retries, and the refresh token is expected to rotate.
        TokenRegistry.updateTokens("at_stale", refresh, 0)
        val goals = repo.getGoals()
        assertEquals("JEE Main", goals.single().examName)
        val renewed = TokenRegistry.getAccessToken()
        assertNotEquals("at_stale", renewed)
        assertNotEquals(refresh, TokenRegistry.getRefreshToken())
        assertEquals(renewed, SessionManager.prefs!!.getString("access_token", null))
        assertEquals(0, expired.get())
    }

    @Test
    fun aRefusedRefreshLogsOut() = runBlocking {
        signIn()
        // With both tokens unusable the refresh is refused, so the registry clears to empty
        // strings, the purge hook removes the stored token, and the expiry hook fires exactly
        // once.
        TokenRegistry.updateTokens("at_stale", "rt_revoked", 0)
        try {
            repo.getGoals()
            fail("the call should fail once the refresh is refused")
        } catch (e: ApiException) {
            assertEquals(401, e.statusCode)
        }
        assertEquals("", TokenRegistry.getAccessToken())
        assertEquals("", TokenRegistry.getRefreshToken())
        assertNull(SessionManager.prefs!!.getString("access_token", null))
        assertEquals(1, expired.get())
    }

    @Test
    fun startUpRefreshesATokenWithoutKnownExpiry() = runBlocking {
        val (access, refresh) = signIn()
        // The access token is still valid, but expiry 0 leaves it with no known expiry, so
        // restore() is expected to refresh it and report refreshed.
        TokenRegistry.updateTokens(access, refresh, 0)
        val result = AuthBootstrap.create(ApiConfig.baseUrl, PlatformHttpClient()).restore()
        assertTrue(result is AuthBootstrapResult.LoggedIn && result.refreshed)
        assertNotEquals(access, TokenRegistry.getAccessToken())
    }

    @Test
    fun aRepositoryCallOfEachAreaDecodesTheAnswer() = runBlocking {
        signIn()
        assertTrue(repo.fetchMe()!!.email.startsWith("learner"))
        val goal = repo.getGoals().single()
        assertTrue(goal.totalConcepts > 0)
        assertTrue(repo.getNotifications().any { it.title.startsWith("Welcome") })
        // A freshly signed-up learner is expected to see exactly one competition and no voice
        // teaching entitlement.
        assertEquals(1, repo.getCompetitions().size)
        assertFalse(repo.checkEntitlement("voice_teaching").allowed)
        assertTrue(repo.getSessionHistory(10).isEmpty())
    }
}
