package app.settings

import android.app.Application
import app.audio.Earcons
import app.session.SessionManager
import app.session.ui.TutorGlobals
import app.theme.AppPrefs
import app.repo.BelteDexRepo
import com.beltedex.shared.util.TokenRegistry
import androidx.compose.ui.semantics.SemanticsActions
import device.Phone
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.BackendTestBase

/** The settings panel: what is chosen takes effect at once, survives a restart, and the tutor's voice reaches the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsTest : BackendTestBase(newProcessEachTest = true) {
    /**
     * Passed to newLearnerOnPhone and reused for getVoiceSettings, reading the token from
     * TokenRegistry at each call.
     */
    private val repo = BelteDexRepo { TokenRegistry.getAccessToken() }

    private fun settings(email: String): Phone {
        val phone = newLearnerOnPhone(email, repo)
        phone.tap("Your progress")
        phone.waitFor("Settings")
        phone.tap("Settings")
        phone.tap("Account")
        // Speech rate at 1.0x marks Account as drawn with the default rate.
        phone.waitFor("Speech rate: 1.0x")
        return phone
    }

    /** A new process: the settings' stores hold nothing, and the start reads back only what was stored. */
    @After
    fun newAppProcess() {
        AppPrefs.preferences = null
        AppPrefs.systemFont.value = "system"
        Earcons.prefs = null
        Earcons.enabled = true
        TutorGlobals.prefs = null
        TutorGlobals.sheetVisible.value = true
    }

    @Test
    fun darkModeSoundAndFigureZoomTakeEffectAndSurviveARestart() {
        // Cleared first as well, so the test starts from empty stores whatever ran before.
        newAppProcess()
        var phone = settings("looks@example.org")
        phone.scroll("Dark")
        phone.tap("Dark")
        phone.scroll("Sound effects")
        phone.tap("Sound effects")
        phone.scroll("Auto-zoom figures")
        phone.tap("Auto-zoom figures")
        phone.waitFor("Always dark")
        // AppPrefs.systemFont is where the chosen theme mode lands.
        assertEquals("dark", AppPrefs.systemFont.value)
        assertFalse(Earcons.enabled)
        assertEquals(false, TutorGlobals.sheetVisible.value)
        phone.close()

        newAppProcess()
        // With the holders nulled, Phone.start must reload all three values from storage.
        phone = Phone.start()
        assertEquals("dark", AppPrefs.systemFont.value)
        assertFalse(Earcons.enabled)
        assertEquals(false, TutorGlobals.sheetVisible.value)
        phone.close()
    }

    /** A page opened under Account returns to Account; Back (the panel's arrow, the key) leaves Account for the Settings menu. */
    @Test
    fun backReturnsToAccountAndFromAccountToTheSettingsMenu() {
        val phone = settings("back@example.org")
        phone.tap("Security")
        phone.waitFor("Change password")
        phone.back()
        phone.waitFor("Speech rate: 1.0x")
        // The menu is told apart from Account by Sign out showing and Security, an Account entry,
        // being gone.
        val menu = { phone.until("the Settings menu") { phone.texts().let { "Sign out" in it && "Security" !in it } } }
        // This tap is the panel's arrow; phone.back below is the key.
        phone.tap("Back")
        menu()
        phone.tap("Account")
        phone.back()
        menu()
        phone.close()
    }

    @Test
    fun theSpeedAndLanguageChosenReachTheServerAndTheLesson() {
        val phone = settings("voice@example.org")
        // The speech-rate slider moved to 1.5 (its semantics' set-progress, as accessibility moves it).
        val slider = phone.host.nodes().first { SemanticsActions.SetProgress in it.config }
        // Invokes the slider's accessibility action directly with 1.5, then settles the UI.
        slider.config[SemanticsActions.SetProgress].action!!.invoke(1.5f)
        phone.settle()
        phone.scroll("Hinglish")
        phone.tap("Hinglish")
        phone.waitFor("Hinglish — Hindi-English blend")
        val end = System.currentTimeMillis() + 15_000
        fun server() = runBlocking { repo.getVoiceSettings() }
        // Polls up to 15 s for both values; the asserts after the loop report whichever did not
        // arrive. Speed comes back as the string "1.5".
        while ((server()["tts_language"] != "hi" || server()["tts_speed"] != "1.5") && System.currentTimeMillis() < end) Thread.sleep(100)
        assertEquals("hi", server()["tts_language"])
        assertEquals("1.5", server()["tts_speed"])
        // The lesson seeds its speech speed from this setting.
        assertEquals("1.5", SessionManager.prefs?.getString("voice-v2:tts-speed", null))
        // A lesson: the tutor is asked for Hinglish at connect, and for 1.5x before the first turn has played.
        server.setEntitlement("voice@example.org", true)
        // Two Backs leave Account and then the Settings menu.
        repeat(2) { phone.back() }
        phone.tap("Recommendations")
        phone.waitFor("Practice")
        phone.tap("Practice")
        phone.waitFor("Open")
        phone.tap("Open")
        phone.waitFor("Start")
        phone.tap("Start")
        phone.waitFor("1.5x", 30)
        val me = server.store.userByEmail("voice@example.org")!!.id
        // The learner's lesson is the store object of kind coach with this user's id, copied to a
        // map under the store's lock.
        val lesson = { synchronized(server.store) { server.store.objects.values.firstOrNull { it["kind"] == "coach" && it["user_id"] == me }?.toMap() } }
        @Suppress("UNCHECKED_CAST")
        fun frames() = synchronized(server.store) { (lesson()?.get("entries") as? List<Map<String, Any?>>).orEmpty().map { it["frame"].toString() } }
        val turn = System.currentTimeMillis() + 30_000
        // phone.step advances the app until some speed_changed frame appears, for up to 30 s.
        while (frames().none { "\"speed_changed\"" in it } && System.currentTimeMillis() < turn) phone.step()
        assertEquals("hi", lesson()!!["language"])
        val sent = frames()
        val speed = sent.indexOfFirst { "\"speed_changed\"" in it && "\"speed\":1.5" in it }
        // Index of the second turn.start frame, or the list's size when fewer than two exist; e.g.
        // frames [turn.start, speed_changed 1.5, turn.start] give speed 1 and bound 2, which
        // passes, while a missing speed frame gives −1 and fails.
        val secondTurn = sent.indices.filter { "\"turn.start\"" in sent[it] }.getOrElse(1) { sent.size }
        assertTrue(sent.toString(), speed in 0 until secondTurn)
        phone.close()
    }
}
