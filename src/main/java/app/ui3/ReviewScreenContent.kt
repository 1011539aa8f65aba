/*
 * Builds parts of the recommendations and review screens with Jetpack Compose. A refresh icon
 * button launches a recommendations load in the caller's coroutine scope. A card body lays out a
 * concept's name, check score, mastery verdict and goal question. ReviewScreenContent wraps the
 * refresh button in an object that implements the composable function type, so it can be passed
 * where such a lambda is expected.
 */
package app.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.TextPrimary
import app.theme.TextSecondary
import com.beltedex.shared.store.SmartRecommendationsStore
import com.beltedex.shared.voice.ConceptSummary
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
private fun RowScope.RecommendationsRefreshAction(
    scope: CoroutineScope,
    store: SmartRecommendationsStore,
    userId: Int,
    examId: Int,
) {
    // Each click launches a new coroutine running loadRecommendations, the variant that calls
    // store.load without the third argument.
    IconButton(onClick = { scope.launch { loadRecommendations(store, userId, examId) } }) {
        Icon(Icons.Filled.Refresh, contentDescription = null)
    }
}

@Composable
private fun ColumnScope.ReviewCardContent(concept: ConceptSummary, fallbackName: String, correct: Int, total: Int) {
    Column(modifier = Modifier.padding(18.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text(concept.conceptName ?: fallbackName, color = TextPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold,)
        // The concept's own micro-check counts win when their total is positive. Otherwise the
        // passed correct/total pair is shown if total is positive, and with neither no score line
        // appears.
        val micro = concept.microCheckTotal ?: 0
        if (micro > 0)
            Text(
                "${concept.microCheckCorrect ?: 0}/$micro checks correct",
                fontSize = 13.sp, color = TextSecondary
            )
        else if (total > 0)
            Text("$correct/$total checks correct", fontSize = 13.sp, color = TextSecondary)
        concept.mastery?.let { m ->
            Text(
                if (m.atOrAboveBar) "At the exam bar ✓" else "Approaching the exam bar — keep practicing",
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium,
                color = if (m.atOrAboveBar) Color(0xFF2E7D4F) else Color(0xFFA06B1E)
            )
        }
        concept.goalQuestion?.takeIf { it.isNotBlank() }?.let {
            // A goal longer than 120 characters is cut to 118 plus an ellipsis, so a 200-character
            // goal shows as 119 characters. Blank goals are already dropped by takeIf.
            Text("Goal: ${if (it.length > 120) it.take(118) + "…" else it}", fontSize = 12.sp, color = TextSecondary,)
        }
    }
}

/** The recommendations top bar's action slot (RecommendationsContent, kind 0): its refresh button. */
class ReviewScreenContent(
    private val scope: CoroutineScope,
    private val store: SmartRecommendationsStore,
    private val userId: Int,
    private val examId: Int,
    @Suppress("unused") private val kind: Int,
) : (RowScope, androidx.compose.runtime.Composer, Int) -> Unit {
    /**
     * The caller supplies the composer and change bits, which are passed to runComposable together
     * with the lambda that draws the refresh button.
     */
    override fun invoke(row: RowScope, composer: androidx.compose.runtime.Composer, changed: Int) =
        app.session.ui.runComposable(composer, changed) { row.RecommendationsRefreshAction(scope, store, userId, examId) }
}
