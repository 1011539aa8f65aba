package app.assessment.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.repo.BelteDexRepo
import app.text.FormattedText
import app.theme.AppColors
import app.theme.ThemeColors
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.currentComposer
import com.beltedex.shared.model.AssessmentAnswerResult
import com.beltedex.shared.model.AssessmentOption
import com.beltedex.shared.model.AssessmentQuestion
import kotlinx.coroutines.CoroutineScope

// The parts of the assessment question screen (AssessmentQuestionContent) that it calls by name.

/** The shape of the assessment's cards. */
val CardShape: Shape get() = app.ui.common.CardShape

/** The shape of an answer option's card and of the explanation card. */
val OptionShape: Shape = RoundedCornerShape(12.dp)

/** The question's text: the question text, else its stem, else its plain text. */
val AssessmentQuestion.displayText: String
    get() = questionText.ifBlank { stem.ifBlank { text } }

/** The question card: its one-based number (QuestionHeader's badge), its topic when it has one, and its text. */
@Composable
fun QuestionCardContent(question: AssessmentQuestion, questionIndex: MutableIntState) {
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Surface(shape = SpacingTokens.smallSpacing, color = ThemeColors.primary()) {
                QuestionHeader(questionIndex, 0).invoke(currentComposer, 0)
            }
            if (question.topicName.isNotBlank()) {
                Text(" · ${question.topicName}", color = ThemeColors.getTextSecondary(), fontSize = 12.sp)
            }
        }
        FormattedText(text = question.displayText, fontSize = 16f, color = ThemeColors.getTextPrimary(), lineHeight = 24f)
    }
}

/** An option card's content: AssessmentOptionCard with the answer's result. */
@Composable
fun ColumnScope.OptionContent(
    isSelected: Boolean,
    color: Color,
    option: AssessmentOption,
    isAnswered: Boolean,
    result: State<AssessmentAnswerResult?>,
) {
    AssessmentOptionCard(isSelected, color, option, isAnswered, result as MutableState<AssessmentAnswerResult?>)
}

/** The explanation card's content: the heading and the result's explanation. */
@Composable
fun ExplanationContent(result: State<AssessmentAnswerResult?>) {
    Column(Modifier.padding(16.dp)) {
        Text("Explanation", color = ThemeColors.getTextPrimary(), fontSize = 14.sp, fontWeight = FontWeight.Bold)
        FormattedText(text = result.value?.explanation.orEmpty(), fontSize = 14f, color = ThemeColors.getTextPrimary(), lineHeight = 20f)
    }
}

/**
 * The question list over the screen: one numbered cell a question (QuestionListItem), the current
 * one in the primary colour and the answered ones in the secondary. A tap goes to that question
 * with its saved answer selected and closes the list.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun QuestionListOverlay(
    questions: List<AssessmentQuestion>,
    questionIndex: MutableIntState,
    showQuestionList: State<Boolean>,
    answers: State<Map<String, String>>,
    selectedOption: State<String?>,
    result: State<AssessmentAnswerResult?>,
) {
    Box(Modifier.padding(24.dp), contentAlignment = Alignment.Center) {
        Surface(shape = CardShape, color = AppColors.current.surface) {
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                Text("Questions", color = ThemeColors.getTextPrimary(), fontWeight = FontWeight.Bold)
                LazyVerticalGrid(
                    GridCells.Adaptive(44.dp),
                    Modifier.heightIn(max = 320.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    items(
                        questions.size,
                        itemContent = QuestionListItem(
                            questions, questionIndex, answers as MutableState<Map<String, Any>>,
                            selectedOption as MutableState<Any?>, result as MutableState<Any?>,
                            showQuestionList as MutableState<Any?>,
                        ) as @Composable LazyGridItemScope.(Int) -> Unit,
                    )
                }
                TextButton(onClick = { (showQuestionList as MutableState<Boolean>).value = false }, modifier = Modifier.fillMaxWidth()) {
                    Text("Close")
                }
            }
        }
    }
}

/**
 * A tap on an option, as SelectAnswerAction does it: only the first choice counts until a result is
 * present; the choice is selected and saved under the question's id at once (in the answers' map), then
 * sent (OnboardingFlow's variant 3), and the graded result is stored, a failure's message in [message].
 */
fun onOptionClick(
    option: AssessmentOption,
    question: AssessmentQuestion,
    scope: CoroutineScope,
    result: State<AssessmentAnswerResult?>,
    selectedOption: State<String?>,
    answers: State<Map<String, String>>,
    repository: BelteDexRepo?,
    sessionId: String?,
    message: State<String?>,
) {
    if (repository == null || sessionId == null) return
    SelectAnswerAction(option, question, scope, result as MutableState<*>, selectedOption as MutableState<*>,
        answers as MutableState<*>, repository, sessionId, message as MutableState<*>).invoke()
}

/** The shape of the card that shows how the projection moved. */
val RebaseCardShape: Shape = RoundedCornerShape(12.dp)
