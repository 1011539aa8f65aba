package app.calsalia

import app.calsalia.ui.load
import app.navigation.routes.AppScreens
import app.navigation.routes.calsaLiaStore
import app.navigation.routes.defaultGoalId
import app.navigation.routes.loadFriendChallengeIfSet
import app.repo.BelteDexRepo
import app.session.ApiConfig
import com.beltedex.shared.model.CalsaLiaAnswerRequest
import com.beltedex.shared.model.CalsaLiaCompleteRequest
import com.beltedex.shared.store.CalsaLiaStore.FlipState
import com.beltedex.shared.util.TokenRegistry
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.BackendServer
import testing.BackendTestBase

/**
 * A friend's challenge link (rank_flip_challenge/{token}): the route's effect loads the challenge and
 * the rank-flip screen shown for it keeps it, whenever today's flip would have answered; an unknown
 * challenge says so.
 */
@RunWith(RobolectricTestRunner::class)
class FriendChallengeTest : BackendTestBase(newProcessEachTest = true) {
    /** A learner does today's flip and challenges a friend to it; gives the challenge's slug. */
    private suspend fun challengeFromAFriend(repo: BelteDexRepo, friend: String = "ravi@example.org"): String {
        signInNewLearner(repo, friend)
        val today = repo.getCalsaLiaToday(AppScreens.defaultGoalId)
        repo.submitCalsaLiaAnswer(CalsaLiaAnswerRequest(today.question.questionId, "A", 4_000))
        val result = repo.completeCalsaLia(CalsaLiaCompleteRequest(today.conceptId, today.question.questionId, "INCORRECT"))
        return repo.createChallenge(result.resultId).challengeId
    }

    @Test
    fun theChallengeStaysWhenTheScreenLoadsAfterIt() = runBlocking {
        val slug = challengeFromAFriend(BelteDexRepo { TokenRegistry.getAccessToken() })
        AppScreens.accessToken = signInNewLearner(AppScreens.createSessionRepository(), "leela@example.org").accessToken!!
        val store = AppScreens.calsaLiaStore.value
        // The route's effect, then the screen's own load, as the route composes them; the load waits
        // for the challenge's answer here, so that an answer for today's flip would come last.
        loadFriendChallengeIfSet(slug, AppScreens.defaultGoalId)
        val challenge = withTimeout(15_000) {
            store.state.first { it is FlipState.WhyToday && it.whyEvidence.single().description.contains("challenged you") }
        }
        store.load(AppScreens.defaultGoalId)
        assertNull(withTimeoutOrNull(2_000) { store.state.first { it != challenge } })
    }

    @Test
    fun anUnknownChallengeLinkSaysItWasNotFound() {
        runBlocking { AppScreens.createSessionRepository().registerWithCode("Mei", "mei@example.org", "secret-pass-1", "SUNRISE-JEE27") }
        val phone = signInOnPhone("mei@example.org")
        phone.open("beltedex://challenge/ch-none")
        phone.waitFor("Challenge not found")
        phone.close()
    }

    /** After today's flip was explained well, a challenge's explanation whose evaluation is lost counts as partial. */
    @Test
    fun aLostEvaluationAfterAGoodOneCountsAsPartial() = runBlocking {
        val slug = challengeFromAFriend(BelteDexRepo { TokenRegistry.getAccessToken() }, "arun@example.org")
        AppScreens.accessToken = signInNewLearner(AppScreens.createSessionRepository(), "anu@example.org").accessToken!!
        val store = AppScreens.calsaLiaStore.value
        val explained = AppScreens.getStudentModelStore().recentEvents
        suspend fun pickWrongThenExplain() {
            withTimeout(15_000) { store.state.first { it is FlipState.WhyToday } }
            store.startQuestion()
            store.submitAnswer("A")
            withTimeout(15_000) { store.state.first { it is FlipState.MistakeReveal } }
            store.chooseExplainItBack()
        }
        val explanation = "Acceleration is the net force acting on a body divided by its mass."
        store.loadToday(AppScreens.defaultGoalId)
        pickWrongThenExplain()
        store.submitTextExplanation(explanation)
        withTimeout(15_000) { store.state.first { it is FlipState.Win } }
        store.loadFriendChallenge(slug, AppScreens.defaultGoalId)
        pickWrongThenExplain()
        // The evaluation's request finds no server: a stopped one's address.
        val gone = BackendServer.start().also { it.stop() }
        ApiConfig.baseUrl = gone.baseUrl
        try {
            store.submitTextExplanation(explanation)
            val outcomes = withTimeout(15_000) {
                explained.first { events -> events.count { it.type == "METACOGNITIVE_EXPLANATION" } == 2 }
            }.filter { it.type == "METACOGNITIVE_EXPLANATION" }.map { it.outcome }
            assertEquals(listOf("CORRECT", "PARTIAL"), outcomes)
        } finally {
            ApiConfig.baseUrl = server.baseUrl
        }
    }
}
