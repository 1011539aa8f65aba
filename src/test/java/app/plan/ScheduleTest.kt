/*
 * Drives the Plan tab's schedule on a phone while reading the week back from the server through a
 * repository, so each tap is checked against stored items, not just the screen. One test skips,
 * completes, pins and replans items in order. The other removes a concept from the plan's scope
 * and checks that it leaves both the stored week and the Week view.
 */
package app.plan

import app.navigation.routes.AppScreens
import com.beltedex.shared.repository.PlanScheduleItem
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.BackendTestBase

/** The plan's schedule (Plan tab → Schedule), against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ScheduleTest : BackendTestBase(newProcessEachTest = true) {
    /**
     * A getter, so each use calls createSessionRepository again and no repository is kept across
     * the test.
     */
    private val repo get() = AppScreens.createSessionRepository()

    /** The week's items in the plan's order, as the server holds them. */
    private fun week(): List<PlanScheduleItem> = runBlocking {
        // plan!! throws if the learner has no active plan; flattening keeps day order, then each
        // day's item order.
        repo.fetchPlanWeek(repo.getActivePlans().plan!!.id).days.flatMap { it.items }
    }

    @Test
    fun theWeeksItemsArePinnedSkippedCompletedAndReplanned() {
        val phone = newLearnerOnPhone("schedule@example.org", repo)
        phone.tap("Plan")
        phone.tap("Schedule")
        phone.waitFor("Replan")
        val first = week().first()
        phone.tap("Skip")
        // A skipped item is expected to reappear as the week's last item, with the same concept
        // and status "skipped".
        phone.until("the skip") { week().last().let { it.conceptId == first.conceptId && it.status == "skipped" } }
        val next = week().first()
        phone.tap("Complete")
        // A completed item is not offered again on any day of the week.
        phone.until("the completion") { week().none { it.conceptId == next.conceptId } }
        phone.tap("Pin")
        phone.waitFor("Unpin")
        // Pin acts on the first item, which after the completion is a different concept from the
        // one skipped.
        assertTrue(week().first().pinned)
        phone.tap("Replan")
        phone.waitFor("Rebuild your schedule?")
        phone.tap("Replan")
        // After the replan, the pinned item keeps index 0 and the once-skipped concept comes right
        // behind it.
        phone.until("the replan") { week().none { it.status == "skipped" } }
        assertEquals(first.conceptId, week()[1].conceptId)
        phone.close()
    }

    @Test
    fun aConceptLeftOutOfThePlansScopeLeavesTheSchedule() {
        val phone = newLearnerOnPhone("scope@example.org", repo)
        assertTrue(week().any { it.conceptId == "phy-newton2" })
        phone.tap("Plan")
        phone.waitFor("Review plan")
        phone.tap("Review plan")
        phone.waitFor("Physics")
        // Physics' card (SubjectSummaryContent, the first subject's) opens its list of concepts.
        phone.tap("View list")
        phone.tap("Newton's second law")
        phone.waitFor("1 of 2 things included")
        phone.scroll("Save & regenerate")
        phone.waitFor("No net change yet.")
        phone.tap("Save & regenerate")
        phone.waitFor("Schedule")
        // By the time "Schedule" shows, the regenerated week is already stored, so this reads it
        // without polling.
        assertTrue(week().none { it.conceptId == "phy-newton2" })
        phone.tap("Schedule")
        phone.waitFor("Replan")
        phone.tap("Week")
        phone.waitFor("Work and kinetic energy")
        assertTrue("Newton's second law" !in phone.texts())
        phone.scroll("Ionic and covalent bonds")
        phone.close()
    }
}
