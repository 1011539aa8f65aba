package app.settings

import com.beltedex.shared.model.NotificationPrefs
import com.beltedex.shared.model.PrivacySettings
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.BackendTestBase

/**
 * The privacy settings (N4), the notification preferences (N3) and the notifications inbox against the backend
 * stand-in: a switch changed and saved is kept by the server; a tapped notification is marked read and opens the
 * screen its link names.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsPagesTest : BackendTestBase(newProcessEachTest = true) {
    @Test
    fun aPrivacySwitchChangedAndSavedIsKeptByTheServer() {
        val phone = newLearnerOnPhone("privacy@example.org")
        phone.tap("Settings")
        phone.tap("Privacy")
        phone.waitFor("Show my progress")
        phone.tap("Show my progress")
        phone.scroll("Save")
        phone.tap("Save")
        phone.waitFor("Privacy settings saved.")
        // A repository from AppScreens asks the server, not the screen; the expected value is the
        // defaults with only showProgress flipped, so any other field changed by the tap would
        // fail.
        val saved = runBlocking { app.navigation.routes.AppScreens.createSessionRepository().getPrivacySettings() }
        assertEquals(PrivacySettings().copy(showProgress = true), saved)
        phone.close()
    }

    @Test
    fun aNotificationPreferenceChangedAndSavedIsKeptByTheServer() {
        val phone = newLearnerOnPhone("notify-prefs@example.org")
        phone.tap("Settings")
        phone.tap("Notifications")
        phone.waitFor("Weekly digest")
        phone.tap("Weekly digest")
        phone.scroll("Save")
        phone.tap("Save")
        phone.waitFor("Preferences saved.")
        // Same check for notifications: only weeklyDigest may differ from the defaults.
        val saved = runBlocking { app.navigation.routes.AppScreens.createSessionRepository().getNotificationPrefs() }
        assertEquals(NotificationPrefs().copy(weeklyDigest = true), saved)
        phone.close()
    }

    @Test
    fun aTappedNotificationIsMarkedReadAndOpensItsLink() {
        val phone = newLearnerOnPhone("inbox@example.org")
        val user = server.store.userByEmail("inbox@example.org")!!
        server.store.notify(user, "plan", "Your week is ready", "Seven days of study are planned.", "/plan")
        phone.tap("Notifications")
        // Two unread means one notification is already there for the new learner besides the one
        // added above.
        phone.waitFor("2 unread")
        phone.tap("Your week is ready")
        // Text on the plan screen, reached through the notification's /plan link.
        phone.waitFor("of plan mastered")
        phone.until("the notification marked read at the server") {
            // The store is read under its own lock; the wait ends once the notification's is_read
            // value is no longer false.
            synchronized(server.store) { user.notifications.first { it["title"] == "Your week is ready" }["is_read"] != false }
        }
        phone.close()
    }
}
