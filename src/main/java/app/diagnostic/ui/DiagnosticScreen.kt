/*
 * Renders a diagnostic session whose whole UI is derived from the state flow of a DiagnosticStore.
 * On entry a launched effect starts the session for the given index, and the screen then redraws
 * whenever the store emits a new state. Idle and Loading show a spinner, InProgress shows the
 * current question with a progress bar, Complete summarises the result, and Error offers a retry.
 * The store is the only shared state; button handlers act on it by calling reset or start before
 * or instead of the navigation callbacks.
 */
@file:JvmName("DiagnosticScreens")

package app.diagnostic.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.beltedex.shared.store.DiagnosticStore
import com.beltedex.shared.store.DiagnosticStore.DiagnosticState
import theme.accentColor
import theme.backgroundColor
import theme.borderColor
import theme.errorColor
import theme.primaryColor
import theme.surfaceColor
import theme.textPrimaryColor
import theme.textSecondaryColor

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DiagnosticScreen(
    diagnosticIndex: Int,
    store: DiagnosticStore,
    onBack: () -> Unit,
    onSeeProjection: () -> Unit,
) {
    // The State object is kept, not just its value, because it is handed to
    // startDiagnosticCoroutine as well as read through the delegate below.
    val stateFlow = store.state.collectAsState()
    val state by stateFlow

    // Auto-start on entry
    LaunchedEffect(diagnosticIndex) {
        // Keyed on diagnosticIndex, so the effect runs once per index and is restarted if the
        // index changes, but not on ordinary recomposition.
        startDiagnosticCoroutine(store, diagnosticIndex, stateFlow)
    }

    Scaffold(
        topBar = { ScreenLambda(store, ea.a_2 { onBack() }, 1).invoke(currentComposer, 0) },
        containerColor = backgroundColor,
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding).padding(16.dp)) {
            // Idle and Loading share the spinner branch; Loading is matched by equality rather
            // than a type check.
            when (val s = state) {
                is DiagnosticState.Idle, DiagnosticState.Loading -> Box(
                    Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(color = primaryColor)
                }
                is DiagnosticState.InProgress -> {
                    // Reset per question
                    val answered = remember(s.questionId) { mutableStateOf<String?>(null) }
                    Column(
                        verticalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        // The denominator is never below the current number, so an overrun still
                        // reads sensibly: with totalQuestions 10 and questionNumber 12 the label
                        // is "Question 12 of ~12" rather than "12 of 10".
                        Text(
                            "Question ${s.questionNumber} of ~${maxOf(s.totalQuestions, s.questionNumber)}",
                            color = textSecondaryColor,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                        // Uses the same clamped denominator, so progress stays at most 1.0:
                        // question 3 of 10 gives 0.3, and question 12 of 10 gives 12/12 = 1.0.
                        LinearProgressIndicator(
                            progress = { s.questionNumber.toFloat() / maxOf(s.totalQuestions, s.questionNumber) },
                            modifier = Modifier.fillMaxWidth(),
                            color = primaryColor,
                            trackColor = borderColor
                        )
                        Card(
                            modifier = Modifier.fillMaxWidth(),
                            shape = RoundedCornerShape(14.dp),
                            colors = CardDefaults.cardColors(containerColor = surfaceColor),
                            border = BorderStroke(1.dp, borderColor)
                        ) {
                            // The card body receives the answered holder, which is remembered per
                            // questionId and so starts as null again for each new question,
                            // together with the store.
                            InProgressCardContent(s, answered, store)(this, currentComposer, 0)
                        }
                    }
                }
                is DiagnosticState.Complete -> Column(
                    Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text("Recalibration complete", color = textPrimaryColor, fontSize = 22.sp, fontWeight = FontWeight.Bold)
                    Spacer(Modifier.height(12.dp))
                    Text("Updated ${s.updatedConceptCount} concepts", color = textSecondaryColor, fontSize = 14.sp)
                    // A plus sign is added only for non-negative deltas, and negatives carry their
                    // own minus from the formatter. For example, 2.345 becomes "+2.3", -1.26
                    // becomes "-1.3" and 0.0 becomes "+0.0".
                    Text(
                        "Projection moved ${if (s.projectionDelta >= 0) "+" else ""}${"%.1f".format(s.projectionDelta)} marks",
                        color = accentColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    // Shown only when biggestMover is non-null.
                    s.biggestMover?.let { Text("Biggest mover: $it", color = textSecondaryColor, fontSize = 12.sp) }
                    Spacer(Modifier.height(20.dp))
                    // Both exits from the Complete state call store.reset() before the navigation
                    // callback.
                    Button(
                        onClick = { store.reset(); onSeeProjection() },
                        colors = ButtonDefaults.buttonColors(containerColor = primaryColor)
                    ) { Text("See updated projection") }
                    TextButton(onClick = { store.reset(); onBack() }) { Text("Done") }
                }
                is DiagnosticState.Error -> Box(
                    Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Text(s.message, color = errorColor)
                        Spacer(Modifier.height(12.dp))
                        // Retry calls start directly with the same index, because the launched
                        // effect's key has not changed and the effect will not run again by
                        // itself.
                        Button(
                            onClick = { store.start(diagnosticIndex) },
                            colors = ButtonDefaults.buttonColors(containerColor = primaryColor)
                        ) { Text("Retry") }
                    }
                }
            }
        }
    }
}
