/*
 * Renders one assessment question screen in one of three states: a centred spinner while loading,
 * an error message with a Retry button, or the question itself. The question view stacks a
 * progress bar, an answered count, the question card, one card per option, and an explanation card
 * once a result arrives. Option clicks go to onOptionClick with the state holders for result,
 * selection, answers and error, and the recomposition reflects whatever that handler writes. A
 * question-list overlay can sit on top of everything in the content state.
 */
package app.assessment.ui2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.State
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.beltedex.shared.model.AssessmentAnswerResult
import com.beltedex.shared.model.AssessmentOption
import com.beltedex.shared.model.AssessmentQuestion
import app.repo.BelteDexRepo as AssessmentRepository
import kotlinx.coroutines.CoroutineScope
import theme.backgroundColor
import theme.correctColor
import theme.errorColor
import theme.mutedTextColor
import theme.outlineColor
import theme.primaryColor
import theme.surfaceColor

/**
 * The state holders, not raw values, are passed in, so reading their value here subscribes this
 * composable to later changes.
 */
@Composable
internal fun AssessmentQuestionContent(padding: PaddingValues, isLoading: State<Boolean>, error: State<String?>, onRetry: () -> Unit, question: AssessmentQuestion?, totalQuestions: Int, answeredCount: Int, questionIndex: MutableIntState, scope: CoroutineScope, repository: AssessmentRepository?, sessionId: String?, selectedOption: State<String?>, answers: State<Map<String, String>>, result: State<AssessmentAnswerResult?>, isSubmitting: State<Boolean>, showQuestionList: State<Boolean>, questions: List<AssessmentQuestion>) {
    // Loading wins over error: if both are set, only the spinner shows.
    if (isLoading.value) {
        Box(modifier = Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(color = primaryColor())
        }
    } else if (error.value != null) {
        Box(modifier = Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // The non-null assertion relies on the check just above, which read the same state
                // in this composition.
                Text(error.value!!, color = errorColor(), fontSize = 16.sp)
                Spacer(Modifier.height(12.dp))
                Button(onClick = onRetry, colors = ButtonDefaults.buttonColors(containerColor = primaryColor())) {
                    Text("Retry")
                }
            }
        }
    } else {
        // The Box lets the overlay at the end draw over the question column; when question is
        // null, only the overlay, if shown, appears.
        Box(modifier = Modifier.fillMaxSize().padding(padding)) {
            if (question != null) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(backgroundColor())
                        .verticalScroll(rememberScrollState())
                        .padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // The remembered lambda is rebuilt only when either count changes; a zero
                    // total yields 0 instead of dividing by zero, and 3 answered of 12 gives 0.25.
                    val progress = remember(totalQuestions, answeredCount) {
                        { if (totalQuestions > 0) answeredCount.toFloat() / totalQuestions else 0f }
                    }
                    // The empty drawStopIndicator lambda draws nothing at the track's end.
                    LinearProgressIndicator(
                        progress = progress,
                        modifier = Modifier.fillMaxWidth().height(4.dp).clip(RoundedCornerShape(2.dp)),
                        color = primaryColor(),
                        trackColor = outlineColor(),
                        drawStopIndicator = {},
                    )
                    Text("$answeredCount of $totalQuestions answered", color = mutedTextColor(), fontSize = 12.sp)
                    Card(
                        shape = CardShape,
                        colors = CardDefaults.cardColors(containerColor = surfaceColor()),
                        border = BorderStroke(1.dp, outlineColor()),
                    ) {
                        QuestionCardContent(question, questionIndex)
                    }
                    // Options are shown in key order
                    val options = question.options.entries.sortedBy { it.key }.map { AssessmentOption(it.key, it.value) }
                    for (option in options) {
                        val isSelected = selectedOption.value == option.key
                        // The same lookup runs for every option, because the submitted answer is
                        // per question, not per option.
                        val submittedKey = answers.value[question.id]
                        // True when a result exists and an option was submitted for this question.
                        val isAnswered = result.value != null && submittedKey != null
                        // Branches are checked in order, so the chosen option's verdict beats the
                        // correct-answer tint: if B was chosen and C is correct, B is tinted with
                        // the error colour, C with the correct colour, and the rest stay plain.
                        val containerColor = when {
                            isAnswered && result.value?.isCorrect == true && isSelected -> correctColor().copy(alpha = 0.12f)
                            isAnswered && result.value?.isCorrect == false && isSelected -> errorColor().copy(alpha = 0.12f)
                            isAnswered && option.key == result.value?.correctOption -> correctColor().copy(alpha = 0.12f)
                            isSelected -> primaryColor().copy(alpha = 0.1f)
                            else -> surfaceColor()
                        }
                        // The border follows the same order as the tint, but at full opacity;
                        // OptionContent reuses this colour.
                        val optionBorderColor = when {
                            isAnswered && result.value?.isCorrect == true && isSelected -> correctColor()
                            isAnswered && result.value?.isCorrect == false && isSelected -> errorColor()
                            isAnswered && option.key == result.value?.correctOption -> correctColor()
                            isSelected -> primaryColor()
                            else -> outlineColor()
                        }
                        // The handler is rebuilt only when these keys change; the state holders it
                        // also gets are left out of the keys and are read by onOptionClick itself.
                        val onClick = remember(option, question, scope, repository, sessionId) {
                            {
                                onOptionClick(option, question, scope, result, selectedOption, answers, repository, sessionId, error)
                            }
                        }
                        // The border is drawn with OptionShape, so it follows the card's rounded
                        // corners.
                        Card(
                            onClick = onClick,
                            modifier = Modifier.fillMaxWidth().border(1.5.dp, optionBorderColor, OptionShape),
                            shape = OptionShape,
                            colors = CardDefaults.cardColors(containerColor = containerColor),
                            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
                        ) {
                            // Only the result holder is passed here, so OptionContent reads the
                            // current result itself.
                            OptionContent(isSelected, optionBorderColor, option, isAnswered, result)
                        }
                    }
                    // The explanation card shows only when a result exists and its explanation has
                    // non-whitespace text.
                    if (result.value != null) {
                        if (!result.value?.explanation.isNullOrBlank()) {
                            Card(
                                shape = OptionShape,
                                colors = CardDefaults.cardColors(containerColor = primaryColor().copy(alpha = 0.1f)),
                                border = BorderStroke(1.dp, primaryColor().copy(alpha = 0.25f)),
                            ) {
                                ExplanationContent(result)
                            }
                        }
                    }
                    // Trailing space lets the last card scroll up past the bottom edge.
                    Spacer(Modifier.height(80.dp))
                }
            }
            // Drawn last in the Box, the dimmed full-size Surface covers the question column,
            // whether or not a question is shown.
            if (showQuestionList.value) {
                Surface(modifier = Modifier.fillMaxSize(), color = Color.Black.copy(alpha = 0.6f)) {
                    QuestionListOverlay(questions, questionIndex, showQuestionList, answers, selectedOption, result)
                }
            }
        }
    }
}
