/*
 * Renders one inspector section of a student model as Compose text, picked by kind: per-subject
 * aggregates, global traits, or up to seven daily history entries. The model and kind are fixed
 * per instance, which is called like a function from a composable context, reading the model's
 * fields afresh on each call.
 */
package app.dashboard

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import app.ui.showcase.ShowcaseComponents
import com.beltedex.shared.model.StudentModel

class InspectorSectionLambda(
    private val model: StudentModel,
    private val kind: Int
) {
    // kind 0: subject aggregates, 1: global traits, otherwise: recent rank flips
    @Composable
    operator fun invoke(cardScope: ColumnScope) {
        when (kind) {
            0 -> {
                // An empty map shows a gray "(none)" placeholder; the loop below then draws
                // nothing, so no else branch is needed.
                if (model.subjectAggregates.isEmpty()) {
                    Text("(none)", color = Color.Gray)
                }
                for (state in model.subjectAggregates.values) {
                    val subj = state.subject
                    // Formatting uses the default locale: theta 0.456 shows as 0.46, and projected
                    // 72.6 of ceiling 100.0 shows as proj=73/100.
                    val theta = state.aggregateTheta.let { String.format("%.2f", it) }
                    val sigma = state.aggregateSigma.let { String.format("%.2f", it) }
                    val proj = state.projectedMarks.let { String.format("%.0f", it) }
                    val full = state.ceilingMarks.let { String.format("%.0f", it) }
                    val mastered = state.conceptsMastered
                    val total = state.conceptsTotal
                    Text(
                        "$subj: theta=$theta sigma=$sigma proj=$proj/$full mastered=$mastered/$total",
                        fontSize = 12.sp
                    )
                }
            }
            1 -> {
                val t = model.globalTraits
                ShowcaseComponents.KeyValueRow("speed_percentile", String.format("%.1f", t.speedPercentile))
                ShowcaseComponents.KeyValueRow("stamina", String.format("%.2f", t.stamina))
                ShowcaseComponents.KeyValueRow("consistency_variance", String.format("%.2f", t.consistencyVariance))
                // A null explanation style shows as an em dash instead of the text null.
                ShowcaseComponents.KeyValueRow("preferred_explanation_style", t.preferredExplanationStyle ?: "—")
            }
            else -> {
                if (model.dailyCalsaLiaHistory.isEmpty()) {
                    Text("(none)", color = Color.Gray)
                }
                // Shows at most the first seven entries in list order; a shorter list shows them
                // all.
                for (f in model.dailyCalsaLiaHistory.take(7)) {
                    Text(
                        "${f.flipDate}  ${f.outcome}  streak=${f.streakAfter}  ${f.conceptId}",
                        fontFamily = z2.l_2.l,
                        fontSize = 11.sp
                    )
                }
            }
        }
    }
}
