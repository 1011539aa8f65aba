/*
 * Draws the rank flip screen for one exam from the store's current FlipState and turns each user
 * action into a store call. CalsaLiaScreen collects the store's state, starts the load for the
 * exam and hosts CalsaLiaScreenContent inside a Scaffold with a back arrow. CalsaLiaScreenContent
 * picks one card per state. A card's callback calls a store method, the store emits a new state,
 * and the content recomposes to show the next card. Apart from the scroll position, the
 * composables keep no state of their own.
 */
package app.calsalia.ui

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.beltedex.shared.store.CalsaLiaStore
import app.theme.ThemeColors
import app.theme.backgroundColor

/**
 * Every branch is chosen from flipState alone. CalsaLiaScreen passes its examId as questionIndex,
 * so the error retry calls load with the same id the screen first loaded.
 */
@Composable
fun CalsaLiaScreenContent(
    padding: PaddingValues,
    onBack: () -> Unit,
    flipStore: CalsaLiaStore,
    questionIndex: Int,
    context: Context,
    flipState: State<CalsaLiaStore.FlipState>,
) {
    // Modifier order matters here. The Scaffold padding comes before verticalScroll, so the
    // scrolling area stays clear of the top bar. The 16dp padding comes after it, so it sits
    // inside the scrolled content and moves with it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding)
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        contentAlignment = Alignment.TopCenter,
    ) {
        // Reading value here subscribes this scope, so each new state recomposes it. Copying it
        // into a local val lets the when branches smart-cast and read fields such as message and
        // canRetry.
        val state = flipState.value
        // Idle and Loading share one spinner, and AlreadyDoneToday offers only a way back. In Win,
        // onContinue marks the flip done before leaving, while onDone resets the store before
        // leaving; in both, the store call runs before onBack.
        when (state) {
            is CalsaLiaStore.FlipState.Idle,
            is CalsaLiaStore.FlipState.Loading,
                -> Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 64.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator(color = ThemeColors.Primary())
                }

            is CalsaLiaStore.FlipState.AlreadyDoneToday ->
                BackButton(onBack)

            is CalsaLiaStore.FlipState.Error ->
                AnswerChoice(
                    errorMessage = state.message,
                    canRetry = state.canRetry,
                    onRetry = { flipStore.load(questionIndex) },
                )

            is CalsaLiaStore.FlipState.WhyToday ->
                WhyTodayCard(
                    whyToday = state,
                    onClick = { flipStore.startFlip() },
                )

            is CalsaLiaStore.FlipState.Question ->
                QuestionCard(
                    question = state.question,
                    onSelect = { index: Int -> flipStore.selectAnswer(index) },
                )

            is CalsaLiaStore.FlipState.CorrectAnswer ->
                RightAnswerCard(
                    state = state,
                    onNext = { flipStore.next() },
                )

            is CalsaLiaStore.FlipState.MistakeReveal ->
                WrongAnswerCard(
                    state = state,
                    onContinue = { flipStore.continueAfterMistake() },
                    onRetry = { flipStore.retryQuestion() },
                )

            is CalsaLiaStore.FlipState.ExplainItBack ->
                ExplainItBackCard(
                    state = state,
                    onSelect = { text: String -> flipStore.submitExplanation(text) },
                    onNext = { flipStore.skipExplanation() },
                )

            is CalsaLiaStore.FlipState.Win ->
                WinCard(
                    state = state,
                    onContinue = {
                        flipStore.markDone()
                        onBack()
                    },
                    onDone = {
                        flipStore.reset()
                        onBack()
                    },
                    onShare = { shareWinCard(context, state) },
                    flipStore = flipStore,
                )
        }
    }
}

/**
 * Hosts the whole rank flip flow for one exam under the top bar: the store's state drawn by CalsaLiaScreenContent,
 * which sends each action to the store.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CalsaLiaScreen(
    examId: Int,
    store: CalsaLiaStore,
    onBack: () -> Unit,
    @Suppress("UNUSED_PARAMETER") onDoMore: (String) -> Unit,
) {
    // collectAsState with no initial value reads the store's current state at once, so the first
    // frame already has a FlipState to branch on.
    val flipState = store.state.collectAsState()
    val context = LocalContext.current
    // The effect is keyed on examId. It calls load once when the screen enters composition and
    // again if examId changes, but not on an ordinary recomposition. A key change cancels the
    // earlier effect's coroutine.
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
        CalsaLiaScreenContent(padding, onBack, store, examId, context, flipState)
    }
}
