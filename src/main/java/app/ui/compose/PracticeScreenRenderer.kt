package app.ui.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.beltedex.shared.model.TopicPerformance

/**
 * Contents that the practice screens hand to cards and panels, by [kind]. Kind 8 (app.dashboard.SessionItemRenderer's
 * topic cards): the topic [b] and its score [a] (a TopicPerformance), correct of total and the percentage. Kind 28
 * (app.billing.PaymentHistoryRow's bottom bar): the selected tab [a] and the tap's handler [b], which [tab] and [onTab]
 * give. Kinds 13 and 14: the progress dashboard's headline (a VolumeSummary) and KPIs (SpectrumCounts). Kind 20: the
 * lesson header's plan view.
 */
class PracticeScreenRenderer(private val kind: Int, private val a: Any?, private val b: Any?) {
    val tab: tabs.Tab get() = a as tabs.Tab

    @Suppress("UNCHECKED_CAST")
    val onTab: (Any?) -> Unit get() = { (b as (Any?) -> Any?).invoke(it) }

    @Composable
    operator fun invoke(@Suppress("UNUSED_PARAMETER") scope: Any?) {
        when (kind) {
            8 -> {
                val score = a as TopicPerformance
                Text(b as String, Modifier.padding(start = 12.dp, top = 12.dp, end = 12.dp), fontWeight = FontWeight.SemiBold)
                Text("${score.correct}/${score.total} correct · ${score.percentage.toInt()}%", Modifier.padding(12.dp))
            }
            // Kind 13 (the progress dashboard's headline): the VolumeSummary [a], its lead and detail.
            13 -> {
                val summary = a as app.summary.VolumeSummary
                Text(summary.lead, Modifier.padding(start = 12.dp, top = 12.dp, end = 12.dp), fontWeight = FontWeight.SemiBold)
                Text(summary.detail, Modifier.padding(12.dp))
            }
            // Kind 20 (the lesson header's plan view, TeachingPlanContent's): the session's view [a], its plan's goals in
            // order, the one under way marked.
            20 -> {
                val view = a as com.beltedex.shared.voice.SessionView?
                androidx.compose.foundation.layout.Column(Modifier.padding(12.dp)) {
                    Text("Lesson plan", fontWeight = FontWeight.SemiBold)
                    view?.plan?.goals.orEmpty().forEachIndexed { i, goal ->
                        Text((if (i == view?.activeGoalIndex) "▶ " else "${i + 1}. ") + goal.conceptName)
                    }
                }
            }
            // Kind 14 (the dashboard's KPIs): the SpectrumCounts [a], how many concepts stand at each level.
            14 -> {
                val counts = a as app.progress.SpectrumCounts
                Text("${counts.green} strong · ${counts.orange} learning · ${counts.red} weak · ${counts.neutral} not started", Modifier.padding(12.dp))
            }
        }
    }
}
