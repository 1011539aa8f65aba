/*
 * Builds a practice summary card from a PracticeStats value: a title and two lines made from its
 * counts, average and time. The kind argument does not change what is drawn.
 */
package app.stats

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.beltedex.shared.model.PracticeStats

/** The practice list's stats card (ScreenContentBuilder kind 2): tests, questions, average score and time. */
@Composable
fun StatsItem(stats: PracticeStats, kind: Int) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp)) {
            Text("Your practice", style = MaterialTheme.typography.titleMedium)
            Text("${stats.testsCompleted} tests · ${stats.totalQuestions} questions")
            // toInt() drops any fraction, so an average of 87.9 shows as 87%; timeSpent is printed
            // as it comes.
            Text("Average score ${stats.averageScore.toInt()}% · ${stats.timeSpent}")
        }
    }
}
