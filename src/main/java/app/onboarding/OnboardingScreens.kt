package app.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.beltedex.shared.store.OnboardingWizardStore
import kotlinx.coroutines.launch
import learn.GradeRange

object OnboardingScreens {
    /** The onboarding wizard: name, grade, then the exam the learner prepares for; done when the store has saved it. */
    @Composable
    fun wizard(store: OnboardingWizardStore, onComplete: () -> Unit) {
        val state by store.state.collectAsState()
        val scope = rememberCoroutineScope()
        Column(
            Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text("Step ${state.step + 1} of 3", style = MaterialTheme.typography.labelLarge)
            when (state.step) {
                0 -> {
                    Text("What should we call you?", style = MaterialTheme.typography.headlineSmall)
                    OutlinedTextField(state.name, store::setName, Modifier.fillMaxWidth(), label = { Text("Your name") }, singleLine = true)
                    Button(store::next, enabled = state.canAdvanceFromName) { Text("Next") }
                }
                1 -> {
                    Text("Which grade are you in?", style = MaterialTheme.typography.headlineSmall)
                    GradeRange.entries.forEach { g ->
                        FilterChip(state.gradeRange == g, { store.setGrade(g) }, { Text(g.name.replace('_', '-').replace("K5", "K-5").removePrefix("G")) })
                    }
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        TextButton(store::back) { Text("Back") }
                        Button(store::next, enabled = state.canAdvanceFromGrade) { Text("Next") }
                    }
                }
                else -> {
                    Text("Are you preparing for an exam?", style = MaterialTheme.typography.headlineSmall)
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        FilterChip(state.isPreparingForExam == true, { store.setPreparingForExam(true) }, { Text("Yes") })
                        FilterChip(state.isPreparingForExam == false, { store.setPreparingForExam(false) }, { Text("No") })
                    }
                    if (state.isPreparingForExam == true) {
                        OutlinedTextField(
                            state.examId?.toString() ?: "",
                            { v -> v.toIntOrNull()?.let { store.setExam(it, state.examName ?: "") } },
                            Modifier.fillMaxWidth(), label = { Text("Exam ID") }, singleLine = true,
                        )
                        OutlinedTextField(
                            state.examName ?: "",
                            { store.setExam(state.examId ?: 0, it) },
                            Modifier.fillMaxWidth(), label = { Text("Exam name") }, singleLine = true,
                        )
                        OutlinedTextField(state.examDate ?: "", store::setExamDate, Modifier.fillMaxWidth(), label = { Text("Exam date (YYYY-MM-DD)") }, singleLine = true)
                    }
                    state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        TextButton(store::back) { Text("Back") }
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
