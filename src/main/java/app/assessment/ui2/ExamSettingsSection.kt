/*
 * Lays out the mock exam setup screen as one scrolling column: an info card, chip rows for
 * question count, time limit and difficulty, a card of option toggles, an error card and a start
 * button. Every choice is read from and written to state holders passed in by the caller, so the
 * chips, the error card and the button all see the same values. The start button hands those
 * holders to ExamLoadAction, and loadingState and errorMessageState are how the outcome shows up
 * on this screen.
 */
package app.assessment.ui2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.repo.BelteDexRepo
import app.theme.AppColors
import app.ui.components.CenteredMessage

/**
 * Keeps no selection state of its own beyond the remembered scroll position, so callers must keep
 * these holders alive across recompositions for choices to persist.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ExamSettingsSection(
    contentPadding: PaddingValues,
    coroutineScope: CoroutineScope,
    repo: BelteDexRepo,
    onAssessmentStarted: (String) -> Unit,
    questionCountOptions: List<Int>,
    questionSettings: MutableIntState,
    timeLimitOptions: List<Int>,
    timeLimitSettings: MutableState<Int?>,
    subjectOptions: List<String>,
    subjectSelected: MutableState<String?>,
    timedState: MutableState<Boolean>,
    randomizedState: MutableState<Boolean>,
    errorMessageState: MutableState<String?>,
    loadingState: MutableState<Boolean>,
    sizeSettings: MutableIntState,
    attemptSizes: MutableState<List<Int>>,
    ) {
    // The caller's content padding is applied before the background, and the 16dp padding after
    // verticalScroll, so that inner padding scrolls along with the content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(contentPadding)
            .background(AppColors.background(), RectangleShape)
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        // A transparent container leaves only the border drawn over the column background.
        Card(
            shape = RoundedCornerShape(20.dp),
            colors = CardDefaults.cardColors(containerColor = Color.Transparent),
            border = BorderStroke(1.dp, AppColors.border()),
        ) {
            MockExamInfo()
        }
        CenteredMessage(text = "Number of Questions")
        QuestionCountChips(questionCountOptions, questionSettings)
        CenteredMessage(text = "Time Limit")
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // A chip shows as selected only when the stored minutes equal its option, so while
            // timeLimitSettings is null none is highlighted.
            timeLimitOptions.forEach { minutes ->
                FilterChip(
                    selected = timeLimitSettings.value == minutes,
                    onClick = { timeLimitSettings.value = minutes },
                    label = { Text(text = minutes.toString()) }
                )
            }
        }
        CenteredMessage(text = "Difficulty")
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Options are stored exactly as given in subjectSelected and only capitalized for
            // display by CapitalizedLabel.
            subjectOptions.forEach { option ->
                FilterChip(
                    selected = subjectSelected.value == option,
                    onClick = { subjectSelected.value = option },
                    label = { CapitalizedLabel(option, subjectSelected) }
                )
            }
        }

        Card(
            shape = CardShape,
            colors = CardDefaults.cardColors(containerColor = AppColors.surface()),
            border = BorderStroke(1.dp, AppColors.border()),
        ) {
            ExamOptionToggles(timedState, randomizedState)
        }

        // Error card, shown only while there is an error message
        if (errorMessageState.value != null) {
            Card(
                shape = RoundedCornerShape(12.dp),
                colors = CardDefaults.cardColors(containerColor = AppColors.error().copy(alpha = 0.12f)),
                border = BorderStroke(1.dp, AppColors.error().copy(alpha = 0.3f)),
            ) {
                // orEmpty only satisfies the nullable type; the check above means a message is
                // present when this runs.
                Text(
                    text = errorMessageState.value.orEmpty(),
                    modifier = Modifier.padding(12.dp),
                    color = AppColors.error()
                )
            }
        }

        // Each click builds a new ExamLoadAction from the current holders and invokes it at once;
        // the size and question-count holders are passed wrapped in FloatView.
        Button(
            onClick = {
                ExamLoadAction(
                    coroutineScope, FloatView(sizeSettings), attemptSizes, errorMessageState, loadingState, repo,
                    onAssessmentStarted, FloatView(questionSettings), timeLimitSettings, subjectSelected, randomizedState, timedState,
                ).invoke()
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp),
            enabled = !loadingState.value,
            shape = ButtonShape,
            colors = ButtonDefaults.buttonColors(containerColor = AppColors.primary()),
        ) {
            // While loadingState is true the button is disabled and shows a spinner in place of
            // its text, blocking further starts until something clears the flag.
            if (loadingState.value) {
                CircularProgressIndicator(modifier = Modifier.size(24.dp), color = Color.White)
            } else {
                Text(text = "Start Mock Exam")
            }
        }
        Spacer(modifier = Modifier.height(24.dp))
    }
}
