package app.settings

import android.app.Application
import app.audio.Earcons
import app.session.SessionManager
import app.session.ui.TutorGlobals
import app.theme.ThemePrefs
import app.repo.BelteDexRepo
import com.beltedex.shared.util.TokenRegistry
import device.Phone
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
        runBlocking { signInNewLearner(repo, email) }
        newProcess()
        val phone = signInOnPhone(email)
        phone.tap("Your progress")
        phone.waitFor("Settings")
        phone.tap("Settings")
        phone.waitFor("Speech rate: 1.0x")
        return phone
    }

    @Test
    fun darkModeSoundAndFigureZoomTakeEffectAndSurviveARestart() {
        var phone = settings("looks@example.org")
        phone.scroll("Auto-zoom figures")
        phone.tap("Dark")
        phone.tap("Sound effects")
        phone.tap("Auto-zoom figures")
        phone.waitFor("Always dark")
        assertEquals("dark", ThemePrefs.themeMode.value)
        assertFalse(Earcons.enabled)
        assertEquals(false, TutorGlobals.sheetVisible.value)
        phone.close()

        // A new process: only what was stored is read back at the start.
        ThemePrefs.prefs = null
        ThemePrefs.themeMode.value = "system"
        Earcons.prefs = null
        Earcons.enabled = true
        TutorGlobals.prefs = null
        TutorGlobals.sheetVisible.value = true
        phone = Phone.start()
        assertEquals("dark", ThemePrefs.themeMode.value)
        assertFalse(Earcons.enabled)
        assertEquals(false, TutorGlobals.sheetVisible.value)
        phone.close()
    }

    @Test
    fun theLanguageChosenReachesTheServersVoiceSettings() {
        val phone = settings("voice@example.org")
        phone.tap("Hinglish")
        phone.waitFor("Hinglish — Hindi-English blend")
        val end = System.currentTimeMillis() + 15_000
        while (runBlocking { repo.getVoiceSettings()["tts_language"] } != "hi" && System.currentTimeMillis() < end) Thread.sleep(100)
        assertEquals("hi", runBlocking { repo.getVoiceSettings()["tts_language"] })
        assertEquals("hi", SessionManager.prefs?.getString("language", null))
        phone.close()
    }
}
