package app.tutor.ui2

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.BackendTestBase

/**
 * The tutor chat (Home → Ask the tutor): an answer's math shows as math text (10^{23} as 10²³), the newest answer is
 * read aloud (its Stop shows while the speech streams), and a folder included through the Sources sheet's rows is
 * counted in the sources row until Clear drops it.
 */
@RunWith(RobolectricTestRunner::class)
class TutorChatTest : BackendTestBase() {
    @Test
    fun theAnswerShowsItsMathIsReadAloudAndAnIncludedFolderIsCountedUntilCleared() {
        val phone = newLearnerOnPhone("tutor-chat@example.org")
        phone.tap("Ask the tutor")
        phone.waitFor("Read aloud")
        phone.type("", "How many particles are in one mole?")
        phone.tap("Send")
        phone.waitFor("holds 6.022 × 10²³ particles")
        phone.tap("Read aloud")
        phone.waitFor("Stop")
        phone.waitFor("Read aloud", 30)
        phone.tap("Sources")
        phone.waitFor("My documents")
        phone.tap("Include")
        phone.tap("Apply")
        phone.waitFor("Sources: 1 included")
        phone.tap("Clear")
        phone.until("the sources row to go") { "Sources: 1 included" !in phone.texts() }
        phone.close()
    }
}
