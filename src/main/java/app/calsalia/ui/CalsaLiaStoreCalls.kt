package app.calsalia.ui

import android.content.Context
import com.beltedex.shared.model.CalsaLiaChoice
import com.beltedex.shared.store.CalsaLiaStore
import com.beltedex.shared.store.CalsaLiaStore.FlipState
import app.navigation.routes.AppScreens
import app.navigation.routes.calsaLiaStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import java.util.WeakHashMap

/**
 * The names CalsaLiaScreenContent calls on the rank-flip store, handed on to the store's own steps
 * (loadToday, startQuestion, submitAnswer, acknowledge…, chooseExplainItBack, submitTextExplanation).
 */
private class ScreenInput(var goalId: Int, var challenge: Boolean = false)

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

/** After a win, loads the goal's flip again: the next one, or the answer that today's is done. */
fun CalsaLiaStore.start() = loadToday(input().goalId)

fun CalsaLiaStore.startFlip() = startQuestion()

/** Answers the question with the choice at [index] (its id), through the answer's submit handler (mode 0). */
fun CalsaLiaStore.selectAnswer(index: Int) {
    val question = (state.value as? FlipState.Question)?.question ?: return
    AnswerSubmitHandler(this, 0)(choiceId(question.choices[index]))
}

/** Moves on from the right answer. */
fun CalsaLiaStore.next() = acknowledgeCorrectAnswer()

fun CalsaLiaStore.continueAfterMistake() = acknowledgeMistake()

/** After a mistake, the second try is explaining the idea back. */
fun CalsaLiaStore.retryQuestion() = chooseExplainItBack()

/** The written explanation, through the explanation's submit handler (mode 1). */
fun CalsaLiaStore.submitExplanation(text: String) = AnswerSubmitHandler(this, 1)(text)

/** Today's flip is done: the goal's flip asked for again, which the server answers as done for today. */
fun CalsaLiaStore.markDone() = start()

/** Challenges a friend to the win: its share link in a chooser (the app's rank-flip store makes the link). */
fun shareWinCard(context: Context, win: FlipState.Win) {
    CoroutineScope(Dispatchers.Main).launch { shareChallenge(AppScreens.calsaLiaStore.value, context, win) }
}

/** A question's choice read as the first commit's CalsaLiaChoice (id, text_md, label). */
private fun flipChoice(choice: Map<String, JsonElement>): CalsaLiaChoice =
    runCatching { choiceJson.decodeFromJsonElement(CalsaLiaChoice.serializer(), JsonObject(choice)) }.getOrDefault(CalsaLiaChoice())

private val choiceJson = Json { ignoreUnknownKeys = true }

/** A choice's id (its letter), else its label. */
fun choiceId(choice: Map<String, JsonElement>): String = flipChoice(choice).let { it.id ?: it.label } ?: ""

/** A choice's shown text (text_md, else its label). */
fun choiceText(choice: Map<String, JsonElement>): String = flipChoice(choice).let { it.textMd ?: it.label ?: it.id } ?: ""
