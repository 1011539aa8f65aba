package app.assessment.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.repo.BelteDexRepo
import app.theme.AppColors
import com.beltedex.shared.model.AssessmentStartResponse

// The parts of the mock exam settings (ExamSettingsSection) that it calls by name, and the start
// call in the form MockExamLauncher makes it.

/** The shape of the start button. */
val ButtonShape: Shape = RoundedCornerShape(14.dp)

/** The heading card of the mock exam settings. */
@Composable
fun MockExamInfo() {
    Column(Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text("Mock Exam", color = AppColors.textPrimary, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        Text(
            "A full-length practice exam under exam conditions. Choose the number of questions, the time limit and the difficulty.",
            color = AppColors.secondaryText(),
            fontSize = 14.sp,
        )
    }
}

/** The two switches of the mock exam: shuffling the questions, and practice mode. */
@Composable
fun ExamOptionToggles(timedState: MutableState<Boolean>, randomizedState: MutableState<Boolean>) {
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        OptionToggle("Shuffle questions", timedState)
        OptionToggle("Practice mode", randomizedState)
    }
}

@Composable
private fun OptionToggle(label: String, state: MutableState<Boolean>) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(label, modifier = Modifier.weight(1f), color = AppColors.textPrimary)
        Switch(checked = state.value, onCheckedChange = { state.value = it })
    }
}

/**
 * Starts a mock exam as MockExamLauncher names its arguments: they stand in the order of the
 * practice API's call (exam, question count, time limit, difficulty, practice mode, shuffling).
 * With no difficulty chosen it asks for medium questions.
 */
suspend fun BelteDexRepo.startMockExam(
    size: Int,
    questionCount: Int,
    maxTimeMinutes: Int?,
    subject: String?,
    randomized: Boolean,
    timed: Boolean,
): AssessmentStartResponse = startMockExam(size, questionCount, maxTimeMinutes, subject ?: "medium", randomized, timed)
