package app.navigation.routes

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.BackendTestBase

/**
 * The classroom's doubts and discussions and the Library tab's history against the backend stand-in: a doubt asked
 * is listed and its upvote is kept, the status chips narrow the list; the class's discussion is listed; a practice
 * in the history opens that concept's practice.
 */
@RunWith(RobolectricTestRunner::class)
class ClassroomTest : BackendTestBase(newProcessEachTest = true) {
    @Test
    fun aDoubtAskedIsListedAndItsUpvoteIsKept() {
        val phone = newLearnerOnPhone("doubt-upvote@example.org")
        phone.tap("Classes")
        phone.tap("Ask questions and get answers from tutors")
        phone.type("Subject", "Physics")
        phone.type("What's your question?", "Why does a loaded cart speed up more slowly?")
        phone.tap("Ask a Doubt")
        phone.waitFor("Why does a loaded cart speed up more slowly?")
        phone.tap("0")
        phone.waitFor("1")
        phone.tap("Unresolved")
        phone.waitFor("Clear Filters")
        assertFalse(phone.texts().contains("Why does a loaded cart speed up more slowly?"))
        phone.back()
        phone.tap("Ask questions and get answers from tutors")
        phone.waitFor("Why does a loaded cart speed up more slowly?")
        phone.waitFor("1")
        val user = server.store.userByEmail("doubt-upvote@example.org")!!
        assertEquals(1, server.store.upvotes.count { it.first == user.id })
        phone.close()
    }

    @Test
    fun theClassDiscussionsAreListed() {
        val phone = newLearnerOnPhone("discussions@example.org")
        phone.tap("Classes")
        phone.tap("Join conversations with peers")
        phone.waitFor("Why does a heavier cart accelerate less?")
        phone.waitFor("Ms. Rao · 1 reply")
        phone.close()
    }

    /** The class's assignment is listed by the first commit's row content (ReviewListItems' kind 1): title, topic and status. */
    @Test
    fun theClassAssignmentsAreListed() {
        val phone = newLearnerOnPhone("assignments@example.org")
        phone.tap("Classes")
        phone.tap("View and submit your assignments")
        phone.waitFor("Forces worksheet")
        phone.waitFor("Mechanics · pending")
        phone.close()
    }

    @Test
    fun aPracticeInTheHistoryOpensItsPractice() {
        val repo = AppScreens.createSessionRepository()
        kotlinx.coroutines.runBlocking {
            signInNewLearner(repo, "history-open@example.org")
            repo.startPractice("phy-newton2", 0, 1)
        }
        newProcess()
        val phone = signInOnPhone("history-open@example.org")
        phone.tap("Library")
        phone.tap("Newton's second law")
        phone.waitFor("A net force of 10 N acts on a 2 kg block. What is its acceleration?")
        phone.close()
    }
}
