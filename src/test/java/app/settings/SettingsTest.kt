package app.settings

import android.app.Application
import app.audio.Earcons
import app.session.SessionManager
import app.session.ui.TutorGlobals
import app.theme.ThemePrefs
import app.repo.BelteDexRepo
import com.beltedex.shared.util.TokenRegistry
import androidx.compose.ui.semantics.SemanticsActions
import device.Phone
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
    private val repo = BelteDexRepo { TokenRegistry.getAccessToken() }

    private fun settings(email: String): Phone {
        val phone = newLearnerOnPhone(email, repo)
        phone.tap("Your progress")
        phone.waitFor("Settings")
        phone.tap("Settings")
        phone.waitFor("Speech rate: 1.0x")
        return phone
    }

    /** A new process: the settings' stores hold nothing, and the start reads back only what was stored. */
    @After
    fun newAppProcess() {
        ThemePrefs.prefs = null
        ThemePrefs.themeMode.value = "system"
        Earcons.prefs = null
        Earcons.enabled = true
        TutorGlobals.prefs = null
        TutorGlobals.sheetVisible.value = true
    }

    @Test
    fun darkModeSoundAndFigureZoomTakeEffectAndSurviveARestart() {
        newAppProcess()
        var phone = settings("looks@example.org")
        phone.scroll("Dark")
        phone.tap("Dark")
        phone.scroll("Sound effects")
        phone.tap("Sound effects")
        phone.scroll("Auto-zoom figures")
        phone.tap("Auto-zoom figures")
        phone.waitFor("Always dark")
        assertEquals("dark", ThemePrefs.themeMode.value)
        assertFalse(Earcons.enabled)
        assertEquals(false, TutorGlobals.sheetVisible.value)
        phone.close()

        newAppProcess()
        phone = Phone.start()
        assertEquals("dark", ThemePrefs.themeMode.value)
        assertFalse(Earcons.enabled)
        assertEquals(false, TutorGlobals.sheetVisible.value)
        phone.close()
    }

    @Test
    fun theSpeedAndLanguageChosenReachTheServerAndTheLessonsSetting() {
        val phone = settings("voice@example.org")
        // The speech-rate slider moved to 1.5 (its semantics' set-progress, as accessibility moves it).
        val slider = phone.host.nodes().first { SemanticsActions.SetProgress in it.config }
        slider.config[SemanticsActions.SetProgress].action!!.invoke(1.5f)
        phone.settle()
        phone.scroll("Hinglish")
        phone.tap("Hinglish")
        phone.waitFor("Hinglish — Hindi-English blend")
        val end = System.currentTimeMillis() + 15_000
        fun server() = runBlocking { repo.getVoiceSettings() }
        while ((server()["tts_language"] != "hi" || server()["tts_speed"] != "1.5") && System.currentTimeMillis() < end) Thread.sleep(100)
        assertEquals("hi", server()["tts_language"])
        assertEquals("1.5", server()["tts_speed"])
        // The lesson seeds its speech speed from this setting.
        assertEquals("1.5", SessionManager.prefs?.getString("voice-v2:tts-speed", null))
        phone.close()
    }
}
