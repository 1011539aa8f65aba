/*
 * Renders a three-step onboarding wizard from an OnboardingWizardStore: the store's state stream
 * is mirrored into a Compose state, OnboardingStepContent draws the step bodies from that holder,
 * and the buttons call the store's next, back and submit. Finishing runs submit in a coroutine and
 * calls onComplete only when it returns true.
 */
package app.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.onboarding.OnboardingStepContent
import com.beltedex.shared.store.OnboardingWizardStore
import kotlinx.coroutines.launch

object OnboardingScreens {
    /** The onboarding wizard: name, grade, then the exam the learner prepares for; done when the store has saved it. */
    @Composable
    fun wizard(store: OnboardingWizardStore, onComplete: () -> Unit) {
        // The steps read the wizard's state through a holder, as OnboardingStepContent takes it.
        val holder = remember(store) { mutableStateOf(store.state.value) }
        // Keyed on the store, like the holder above, so a new store restarts collection from its
        // own current value; the collection stops when the wizard leaves the composition.
        LaunchedEffect(store) { store.state.collect { holder.value = it } }
        // Reading the holder here makes the wizard recompose on each emitted state.
        val state = holder.value
        val steps = remember(store, holder) { OnboardingStepContent(2, store, holder) }
        val scope = rememberCoroutineScope()
        Column(
            Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The step is zero-based, so step 0 shows "Step 1 of 3"; any step other than 0 or 1
            // draws the final step below.
            Text("Step ${state.step + 1} of 3", style = MaterialTheme.typography.labelLarge)
            when (state.step) {
                0 -> {
                    steps(null, 0)
                    Button(store::next, enabled = state.canAdvanceFromName) { Text("Next") }
                }
                1 -> {
                    steps(null, 1)
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        TextButton(store::back) { Text("Back") }
                        Button(store::next, enabled = state.canAdvanceFromGrade) { Text("Next") }
                    }
                }
                else -> {
                    steps(null, 2)
                    // A submit error shows only on the final step.
                    state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        TextButton(store::back) { Text("Back") }
                        // Disabled while submitting, so repeated taps can't start a second submit
                        // once the store reports one in progress; the coroutine belongs to this
                        // composition and is cancelled if the wizard leaves it.
                        Button(
                            { scope.launch { if (store.submit()) onComplete() } },
                            enabled = state.canFinish && !state.isSubmitting,
                        ) { Text(if (state.isSubmitting) "Saving…" else "Finish") }
                    }
                }
            }
        }
    }
}
