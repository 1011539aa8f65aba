package app.tutor.ui

import app.theme.CelebrationAnimation
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.BackendTestBase

/** The component showcase (P1) from the settings hub: the first commit's six samples, and the hero card's tap celebrates, and the badge buttons unlock the banner's badge, which leaves again. */
@RunWith(RobolectricTestRunner::class)
class ComponentShowcaseTest : BackendTestBase(newProcessEachTest = true) {
    @Test
    fun theShowcaseShowsTheSixSamplesAndTheHeroCardCelebrates() {
        val phone = newLearnerOnPhone("showcase@example.org")
        phone.tap("Settings")
        phone.tap("Account")
        phone.tap("Component showcase")
        listOf("Surface", "Panel", "Tint", "Elevated", "Hero card", "Take action").forEach { phone.waitFor(it) }
        phone.tap("Hero card")
        assertTrue(CelebrationAnimation.CHEERING.emoji in phone.texts())
        phone.tap("Streak")
        phone.waitFor("7-day streak!")
        phone.until("the badge to leave") { "7-day streak!" !in phone.texts() }
        phone.tap("Quick")
        phone.waitFor("Quick Thinker")
        phone.close()
    }
}
