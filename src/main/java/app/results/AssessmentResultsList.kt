package app.results

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.assessment.ui.ProgressStatCard
import app.assessment.ui2.RebaseResultContent
import app.assessment.ui2.resultsSummaryItem
import app.theme.AppColors
import com.beltedex.shared.model.AssessmentResults
import com.beltedex.shared.model.RebaseResult

/**
 * ResultsListContent's form for an assessment's results (ReviewScreenContent's kind 0 list): the summary, how the
 * projection moved ([rebase]), the score by topic and a Done button calling [onDone]. [selected], [label] and
 * [kind] are held by the compiled caller and not read here.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ResultsListContent(
    results: AssessmentResults, rebase: MutableState<Any?>, selected: MutableIntState, label: MutableState<Any?>,
    onDone: () -> Unit, kind: Int,
): (LazyListScope) -> Unit = { scope ->
    with(scope) {
        resultsSummaryItem(results)
        (rebase.value as? RebaseResult)?.let { moved -> item { RebaseResultContent(moved) } }
        if (results.performanceByTopic.isNotEmpty()) {
            item { Text("By topic", fontWeight = FontWeight.Bold, color = AppColors.textPrimary) }
            items(results.performanceByTopic.entries.toList()) { (topic, performance) ->
                ProgressStatCard(topic, performance.percentage, performance.correct.toFloat(), performance.total.toFloat())
            }
        }
        item { Button(onClick = onDone, modifier = Modifier.fillMaxWidth()) { Text("Done") } }
    }
}
