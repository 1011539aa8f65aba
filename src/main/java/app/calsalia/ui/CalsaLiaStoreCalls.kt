package app.calsalia.ui

import android.content.Context
import com.beltedex.shared.model.CalsaLiaQuestion
import com.beltedex.shared.store.CalsaLiaStore
import com.beltedex.shared.store.CalsaLiaStore.FlipState
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import java.util.WeakHashMap

/**
 * The names CalsaLiaScreen calls on the rank-flip store and its states, handed on to the store's
 * own steps (loadToday, startQuestion, submitAnswer, acknowledge…, chooseExplainItBack,
 * submitTextExplanation) and fields.
 */
private class ScreenInput(var goalId: Int, var explanation: String = "", var challenge: Boolean = false)

private val inputs = WeakHashMap<CalsaLiaStore, ScreenInput>()

private fun CalsaLiaStore.input(): ScreenInput = synchronized(inputs) { inputs.getOrPut(this) { ScreenInput(0) } }

/** Loads a friend's challenge; the screen then shown for it keeps it instead of loading today's flip. */
fun CalsaLiaStore.loadChallenge(token: String, goalId: Int) {
    input().challenge = true
    loadFriendChallenge(token, goalId)
}

/** Loads today's flip for the goal, unless the screen opens on a friend's challenge just asked for. */
fun CalsaLiaStore.load(goalId: Int) {
    val input = input()
    input.goalId = goalId
    if (!input.challenge) loadToday(goalId)
    input.challenge = false
}

/** From "why today" opens the question; after a win, loads the goal's flip again. */
fun CalsaLiaStore.start(exclude: String? = null) {
    if (state.value is FlipState.WhyToday) startQuestion() else loadToday(input().goalId)
}

fun CalsaLiaStore.answer(choice: String) = submitAnswer(choice)

/** Moves on from the reveal, or sends the typed explanation. */
fun CalsaLiaStore.next() {
    when (state.value) {
        is FlipState.CorrectAnswer -> acknowledgeCorrectAnswer()
        is FlipState.MistakeReveal -> acknowledgeMistake()
        is FlipState.ExplainItBack -> submitTextExplanation(input().explanation)
        else -> Unit
    }
}

/** After a mistake, the second try is explaining the idea back. */
fun CalsaLiaStore.retry() = chooseExplainItBack()

fun CalsaLiaStore.updateExplanation(text: String) {
    input().explanation = text
}

suspend fun CalsaLiaStore.shareWin(context: Context, win: FlipState.Win) = shareChallenge(this, context, win)

val FlipState.CorrectAnswer.answer: String get() = explanation

val FlipState.MistakeReveal.explanationMd: String get() = explanation

val FlipState.ExplainItBack.prompt: String get() = "Explain $conceptName in your own words."

val FlipState.WhyToday.sentence: String
    get() = (listOf("$conceptName: ${"%.1f".format(marksAtStake)} marks at stake.") + whyEvidence.map { it.description })
        .joinToString(" ")

val CalsaLiaQuestion.answerKey: String get() = questionId

/** A choice's shown text (text_md, else text, else its label). */
fun choiceText(choice: Map<String, JsonElement>): String =
    listOf("text_md", "text", "label", "id").firstNotNullOfOrNull { (choice[it] as? JsonPrimitive)?.content } ?: ""
