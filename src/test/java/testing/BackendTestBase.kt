package testing

import app.navigation.routes.AppScreens
import app.navigation.routes.resetAccountStores
import app.repo.BelteDexRepo
import app.session.ApiConfig
import app.session.SessionManager
import com.beltedex.shared.model.AuthState
import com.beltedex.shared.util.TokenRegistry
import device.Phone
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import server.BackendServer

/**
 * What the tests against the backend stand-in share: one server for each test class, at which the
 * app is pointed; with [newProcessEachTest], a new process's memory before each test; and a
 * learner's sign-in, through the repository or on the login screen.
 */
abstract class BackendTestBase(private val newProcessEachTest: Boolean = false) {
    companion object {
        lateinit var server: BackendServer
            private set

        @BeforeClass @JvmStatic
        fun startServer() {
            server = BackendServer.start()
            ApiConfig.baseUrl = server.baseUrl
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    @Before
    fun startTest() {
        Phone.quietRoom()
        if (newProcessEachTest) newProcess()
    }

    /** What a new process holds in memory: nothing; only what was stored survives. */
    fun newProcess() {
        SessionManager.prefs = null
        TokenRegistry.accessToken = ""
        TokenRegistry.refreshToken = ""
        AppScreens.bootstrapResult = null
        AppScreens.accessToken = ""
        AppScreens.launchGeneration = 0
        AppScreens.resetAccountStores()
    }

    /** Signs [email] up with the seeded coaching code (which sets a JEE Main goal) and in through [repo]; [paid] subscribes them. */
    suspend fun signInNewLearner(repo: BelteDexRepo, email: String, paid: Boolean = false): AuthState {
        repo.registerWithCode("Asha Rao", email, "secret-pass-1", "SUNRISE-JEE27")
        if (paid) server.setEntitlement(email, true)
        val auth = repo.login(email, "secret-pass-1")
        TokenRegistry.updateTokens(auth.accessToken!!, auth.refreshToken!!, auth.expiresIn)
        return auth
    }

    /** A new learner who answers three questions on Newton's second law through [repo], two minutes each. */
    fun learnerWhoPractised(repo: BelteDexRepo, email: String) = kotlinx.coroutines.runBlocking {
        signInNewLearner(repo, email)
        val practice = repo.startPractice("phy-newton2", 0, 1)
        var question = practice.question
        repeat(3) {
            question = question?.let { repo.submitPracticeAnswer(practice.sessionId, it.questionId, "D", 120f, 0).nextQuestion }
        }
        newProcess()
    }

    /** Makes [email] a new learner with the coaching code's goal, then starts the app as a new process and signs in. */
    fun newLearnerOnPhone(email: String, repo: BelteDexRepo = AppScreens.createSessionRepository()): Phone {
        kotlinx.coroutines.runBlocking { signInNewLearner(repo, email) }
        newProcess()
        return signInOnPhone(email)
    }

    /** Steps [this] phone until [done] holds, failing on [what] after [seconds] of real time. */
    fun Phone.until(what: String, seconds: Int = 30, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("$what did not happen; the screen shows ${texts()}")
            step()
        }
    }

    /** Starts the app and signs [email] in on the login screen, up to today. */
    fun signInOnPhone(email: String): Phone {
        val phone = Phone.start()
        phone.type("Email", email)
        phone.type("Password", "secret-pass-1")
        phone.tap("Sign in")
        phone.waitFor("Your progress")
        return phone
    }
}
