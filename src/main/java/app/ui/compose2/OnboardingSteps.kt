/*
 * Provides the onboarding wizard's step composables and a row for a library document. Each step
 * reads the shared OnboardingWizardState and reports edits only through callbacks, so the caller
 * must write them back into the state for the fields to change. The steps emit their elements
 * without a container of their own and leave the layout to the caller.
 */
package app.ui.compose2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.beltedex.shared.model.LibraryDocument
import com.beltedex.shared.store.OnboardingWizardState
import learn.GradeRange

/** The onboarding wizard's first step: the learner's name. */
@Composable
fun LyricsCreditsSheet(state: OnboardingWizardState, onName: (String) -> Unit) {
    Text("What should we call you?", style = MaterialTheme.typography.headlineSmall)
    OutlinedTextField(state.name, onName, Modifier.fillMaxWidth(), label = { Text("Your name") }, singleLine = true)
}

/** The onboarding wizard's second step: the learner's grade. */
@Composable
fun OnboardingScreenNewMessage(state: OnboardingWizardState, onGrade: (GradeRange) -> Unit) {
    // Grade labels come from the enum names, with underscores turned to hyphens, K5 written as K-5
    // and a leading G dropped. Both the selected index and the index passed to the callback follow
    // GradeRange.entries order.
    Text("Which grade are you in?", style = MaterialTheme.typography.headlineSmall)
    // The grades as the first commit's single-choice list card (ItemListCard), the learner's grade marked.
    app.assessment.ui.ItemListCard(GradeRange.entries.map { it.name.replace('_', '-').replace("K5", "K-5").removePrefix("G") },
        GradeRange.entries.indexOf(state.gradeRange)) { onGrade(GradeRange.entries[it]) }
}

/** The onboarding wizard's last step: whether the learner prepares for an exam, which one and when. */
@Composable
fun ThirdMessage(
    state: OnboardingWizardState,
    onPreparing: (Boolean) -> Unit,
    onExam: (Int, String) -> Unit,
    onExamDate: (String) -> Unit,
) {
    Text("Are you preparing for an exam?", style = MaterialTheme.typography.headlineSmall)
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // isPreparingForExam is compared with true and with false, so a null leaves both chips
        // unselected and hides the exam fields.
        FilterChip(state.isPreparingForExam == true, { onPreparing(true) }, { Text("Yes") })
        FilterChip(state.isPreparingForExam == false, { onPreparing(false) }, { Text("No") })
    }
    if (state.isPreparingForExam == true) {
        // Input that is not an integer never reaches onExam, so the field keeps showing the
        // previous id, and emptying the field cannot clear it.
        OutlinedTextField(
            state.examId?.toString() ?: "",
            { v -> v.toIntOrNull()?.let { onExam(it, state.examName ?: "") } },
            Modifier.fillMaxWidth(), label = { Text("Exam ID") }, singleLine = true,
        )
        // Editing the name sends the current id along with it, or 0 when no id is set yet.
        OutlinedTextField(
            state.examName ?: "",
            { onExam(state.examId ?: 0, it) },
            Modifier.fillMaxWidth(), label = { Text("Exam name") }, singleLine = true,
        )
        OutlinedTextField(state.examDate ?: "", onExamDate, Modifier.fillMaxWidth(), label = { Text("Exam date (YYYY-MM-DD)") }, singleLine = true)
    }
}

/** One document of the learner's library: its title, then its subject and pages; a tap runs [onClick]. */
@Composable
fun ValidationResultsTabs(document: LibraryDocument, onClick: () -> Any?) {
    Column(Modifier.fillMaxWidth().clickable { onClick() }.padding(vertical = 8.dp)) {
        Text(document.title, style = MaterialTheme.typography.titleSmall)
        // Null parts are skipped. A count of 1 reads "1 page" and 12 reads "12 pages". With no
        // parts at all, the second line is left out.
        val details = listOfNotNull(document.subject, document.pageCount?.let { if (it == 1) "1 page" else "$it pages" }, document.processingStatus)
        if (details.isNotEmpty()) Text(details.joinToString(" · "), style = MaterialTheme.typography.bodySmall)
    }
}
