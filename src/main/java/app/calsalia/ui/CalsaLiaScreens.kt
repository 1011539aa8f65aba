/*
 * Renders a step-by-step study flow as Jetpack Compose UI driven by the state flow of a
 * CalsaLiaStore. CalsaLiaScreen collects store.state, asks the store to load the given exam, and
 * shows one card for each FlipState variant. The cards get plain lambdas, and the screen routes
 * them to store methods such as start, answer, next, retry and updateExplanation; WinCard is the
 * one card that calls the store itself, for sharing. Every card uses the same 16 dp rounded
 * surface with a 1 dp outline, and the input cards keep local state that is keyed so it clears
 * when its key changes.
 */
package app.calsalia.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.accentColor
import app.theme.backgroundColor
import app.theme.negativeColor
import app.theme.outlineColor
import app.theme.positiveColor
import app.theme.primaryColor
import app.theme.surfaceColor
import app.theme.textPrimaryColor
import app.theme.textSecondaryColor
import com.beltedex.shared.model.CalsaLiaQuestion
import com.beltedex.shared.store.CalsaLiaStore
import com.beltedex.shared.store.CalsaLiaStore.FlipState
import kotlinx.coroutines.launch

/**
 * Wraps a single back arrow in the shared outlined card, and tapping the arrow calls onBack with
 * no arguments.
 */
@Composable
fun BackButton(onBack: () -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = surfaceColor()),
        border = BorderStroke(1.dp, outlineColor()),
    ) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        }
    }
}

/**
 * Shows the answer string carried by the state above a Next button; the screen wires onNext to
 * store.next().
 */
@Composable
fun CorrectAnswerCard(correctAnswer: FlipState.CorrectAnswer, onNext: () -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = surfaceColor()),
        border = BorderStroke(1.dp, outlineColor()),
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text("Correct answer", style = MaterialTheme.typography.titleLarge)
            Text(correctAnswer.answer, style = MaterialTheme.typography.bodyLarge)
            Button(onClick = onNext) { Text("Next") }
        }
    }
}

/**
 * Selection is not tracked here: the caller passes selected and updates it inside onAnswer, and
 * this card only switches the button to the accent container color when selected is true.
 */
@Composable
fun AnswerChoice(text: String, selected: Boolean, onAnswer: () -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = surfaceColor()),
        border = BorderStroke(1.dp, outlineColor()),
    ) {
        // Padding is applied after fillMaxWidth, so the button spans the card and is then inset 16
        // dp on every side.
        Button(
            onClick = onAnswer,
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            colors = if (selected) {
                ButtonDefaults.buttonColors(containerColor = accentColor())
            } else {
                ButtonDefaults.buttonColors()
            },
        ) {
            Text(text)
        }
    }
}

/**
 * Keeps its own copy of the typed text for display and also reports every edit through
 * onAnswerChange, so the store gets each keystroke; Done sends no text and only calls onDone.
 */
@Composable
fun ExplainItBackCard(
    explainItBack: FlipState.ExplainItBack,
    onAnswerChange: (String) -> Unit,
    onDone: () -> Unit,
) {
    // The typed explanation resets whenever the concept changes.
    val answer = remember(explainItBack.conceptId) { mutableStateOf("") }
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = surfaceColor()),
        border = BorderStroke(1.dp, outlineColor()),
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(explainItBack.prompt)
            // Local state is set before the callback so the field shows the new text on the next
            // recomposition, and the caller receives the same string.
            OutlinedTextField(
                value = answer.value,
                onValueChange = {
                    answer.value = it
                    onAnswerChange(it)
                },
                modifier = Modifier.fillMaxWidth(),
            )
            Button(onClick = onDone) { Text("Done") }
        }
    }
}

/**
 * Continue maps to onPrimary and Retry maps to onSecondary, which the screen wires to store.next()
 * and store.retry().
 */
@Composable
fun MistakeRevealCard(reveal: FlipState.MistakeReveal, onPrimary: () -> Unit, onSecondary: () -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = surfaceColor()),
        border = BorderStroke(1.dp, outlineColor()),
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(reveal.explanationMd)
            Row(horizontalArrangement = Arrangement.SpaceBetween) {
                Button(onClick = onPrimary) { Text("Continue") }
                Button(onClick = onSecondary) { Text("Retry") }
            }
        }
    }
}

/**
 * Highlights the last tapped choice and forwards that choice's text, so the store decides what the
 * answer means.
 */
@Composable
fun QuestionCard(question: CalsaLiaQuestion, onAnswer: (String) -> Unit) {
    // The picked choice resets whenever the question changes.
    val selected = remember(question.answerKey) { mutableStateOf<String?>(null) }
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = surfaceColor()),
        border = BorderStroke(1.dp, outlineColor()),
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(question.stemMd, style = MaterialTheme.typography.bodyLarge)
            Spacer(modifier = Modifier.height(16.dp))
            // Each choice passes through choiceText, and the resulting string is both compared
            // with selected and sent to onAnswer, so matching is by text: if the rows read "A" and
            // "B" and the user taps "B", only the B row turns accent and onAnswer("B") runs. Two
            // choices with identical text would both highlight.
            question.choices.map { choiceText(it) }.forEach { choice ->
                AnswerChoice(
                    text = choice,
                    selected = selected.value == choice,
                    onAnswer = {
                        selected.value = choice
                        onAnswer(choice)
                    },
                )
            }
        }
    }
}

/**
 * OptIn is required because TopAppBar is experimental in Material 3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CalsaLiaScreen(
    examId: Int,
    store: CalsaLiaStore,
    onBack: () -> Unit,
    onDoMore: (String) -> Unit,
) {
    // Subscribes to the store's state flow, so each new FlipState recomposes the when block below.
    val flipState = store.state.collectAsState()
    val context = LocalContext.current
    // Keyed on examId, so load runs when the screen enters composition and again only when examId
    // changes, not on every recomposition. The coroutine is cancelled if the screen leaves
    // composition.
    LaunchedEffect(examId) {
        store.load(examId)
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Rank flip") },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
            )
        },
        containerColor = backgroundColor(),
    ) { padding ->
        Column(modifier = Modifier.padding(padding)) {
            // Exactly one card is shown for the current state, and binding state in the when
            // smart-casts it for each branch. The Win branch's Do another calls
            // store.start(exclude = null), and states not listed fall to else and show nothing
            // below the top bar.
            when (val state = flipState.value) {
                is FlipState.WhyToday -> WhyTodayCard(state) {
                    // The intro card's Continue calls start with no arguments, unlike the Win
                    // branch's explicit exclude = null.
                    store.start()
                }
                is FlipState.Question -> QuestionCard(
                    question = state.question,
                    onAnswer = { choice -> store.answer(choice) },
                )
                is FlipState.MistakeReveal -> MistakeRevealCard(
                    reveal = state,
                    onPrimary = { store.next() },
                    onSecondary = { store.retry() },
                )
                is FlipState.ExplainItBack -> ExplainItBackCard(
                    explainItBack = state,
                    onAnswerChange = { store.updateExplanation(it) },
                    onDone = { store.next() },
                )
                is FlipState.CorrectAnswer -> CorrectAnswerCard(state) {
                    // The same next() call serves the Correct answer card, the Continue button on
                    // mistakes and Done on explain-it-back.
                    store.next()
                }
                is FlipState.Win -> WinCard(
                    win = state,
                    onBack = onBack,
                    onNext = { store.start(exclude = null) },
                    onDoMore = {},
                    store = store,
                )
                is FlipState.Error -> Text(state.message, modifier = Modifier.padding(16.dp), color = negativeColor())
                else -> Unit
            }
        }
    }
}

/**
 * Shows the state's sentence with a low-emphasis text button whose only effect is calling
 * onContinue.
 */
@Composable
fun WhyTodayCard(whyToday: FlipState.WhyToday, onContinue: () -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = surfaceColor()),
        border = BorderStroke(1.dp, outlineColor()),
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(whyToday.sentence)
            TextButton(onClick = onContinue) { Text("Continue") }
        }
    }
}

/**
 * The streak line appears only for a positive newStreak, and the projection and mastery lines
 * appear only when their deltas are non-null and non-zero. Do another calls onNext, Done calls
 * onBack, and Share calls store.shareWin with the current context and win.
 */
@Composable
fun WinCard(
    win: FlipState.Win,
    onBack: () -> Unit,
    onNext: () -> Unit,
    onDoMore: () -> Unit,
    store: CalsaLiaStore,
) {
    val context = LocalContext.current
    // A remembered scope is needed because the share call runs inside launch from a click handler,
    // which is not itself a coroutine; jobs in this scope are cancelled when the card leaves
    // composition.
    val scope = rememberCoroutineScope()
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = surfaceColor()),
        border = BorderStroke(1.dp, outlineColor()),
    ) {
        Column(
            modifier = Modifier.padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                "Concept flipped",
                color = textPrimaryColor(),
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
            )
            Text(win.conceptName, color = textSecondaryColor(), fontSize = 16.sp)
            // A streak of zero or below shows no streak line.
            if (win.newStreak > 0) {
                Text(
                    "${win.newStreak}-day streak",
                    color = accentColor(),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }
            // Copying into a local lets the null check smart-cast delta to Float for the
            // comparisons below.
            val delta = win.projectionDelta
            if (delta != null && delta != 0f) {
                // Only non-negative values get an explicit sign, since format already prints a
                // minus. For example, 1.26 shows "Projection +1.3 marks" in positiveColor and -0.4
                // shows "Projection -0.4 marks" in negativeColor. A small value such as 0.04
                // passes the non-zero check but reads "+0.0", and format uses the default locale,
                // so the decimal separator can be a comma.
                val sign = if (delta >= 0) "+" else ""
                Text(
                    "Projection ${sign}${"%.1f".format(delta)} marks",
                    color = if (delta >= 0) positiveColor() else negativeColor(),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium,
                )
            }
            val masteryDelta = win.masteryDelta
            if (masteryDelta != null && masteryDelta != 0f) {
                // Mastery uses two decimals and keeps the secondary text color whatever the sign.
                // For example, 0.05 reads "Mastery +0.05" and -0.1 reads "Mastery -0.10".
                val sign = if (masteryDelta >= 0) "+" else ""
                Text(
                    "Mastery ${sign}${"%.2f".format(masteryDelta)}",
                    color = textSecondaryColor(),
                    fontSize = 12.sp,
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            // The primary action is the tallest button at 52 dp and the only one filled with
            // primaryColor.
            Button(
                onClick = onNext,
                modifier = Modifier.fillMaxWidth().height(52.dp),
                shape = RoundedCornerShape(14.dp),
                colors = ButtonDefaults.buttonColors(containerColor = primaryColor()),
            ) {
                Text("Do another")
            }
            // The click launches shareWin in the card's scope, so tapping again while a share is
            // running starts a second call.
            OutlinedButton(
                onClick = { scope.launch { store.shareWin(context, win) } },
                modifier = Modifier.fillMaxWidth().height(48.dp),
                shape = RoundedCornerShape(14.dp),
                border = BorderStroke(1.dp, outlineColor()),
            ) {
                Text("Share")
            }
            // Done calls the same onBack as the top bar arrow.
            TextButton(onClick = onBack) { Text("Done") }
        }
    }
}
