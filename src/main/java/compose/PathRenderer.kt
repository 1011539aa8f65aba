package compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.beltedex.shared.model.ConceptState
import com.beltedex.shared.model.SessionCheckItem
import com.beltedex.shared.model.SessionCoverageItem
import com.beltedex.shared.model.SessionMisconception
import com.beltedex.shared.util.MathDisplay

/**
 * The contents of app.dashboard.SessionItemRenderer's cards, by [kind]: 1 a concept's state (its name, subject and
 * ability estimate), 23 a slice taught in the session, 24 a check question and its feedback, 25 a misconception
 * (new or resolved in the session, and how often it came up).
 */
class PathRenderer(private val item: Any?, private val kind: Int) {
    @Composable
    operator fun invoke(@Suppress("UNUSED_PARAMETER") scope: ColumnScope) {
        val pad = Modifier.padding(12.dp)
        when (kind) {
            1 -> (item as ConceptState).let {
                Text(it.conceptName, pad, fontWeight = FontWeight.SemiBold)
                Text("${it.subject ?: ""}  θ ${"%.2f".format(it.theta)} ± ${"%.2f".format(it.sigma)}", Modifier.padding(horizontal = 12.dp), fontSize = 12.sp)
            }
            23 -> (item as SessionCoverageItem).let {
                Text(it.sliceTitle.ifBlank { it.sliceId }, pad, fontWeight = FontWeight.SemiBold)
            }
            24 -> (item as SessionCheckItem).let {
                Text((if (it.isCorrect) "✓ " else "✗ ") + MathDisplay.toDisplay(it.context), pad)
                if (it.feedback.isNotBlank()) Text(MathDisplay.toDisplay(it.feedback), Modifier.padding(horizontal = 12.dp), fontSize = 12.sp)
            }
            else -> (item as SessionMisconception).let {
                Text(MathDisplay.toDisplay(it.description).ifBlank { it.key }, pad, fontWeight = FontWeight.SemiBold)
                val state = if (it.resolved) "resolved" else if (it.newInSession) "new" else "seen before"
                Text("$state · ${it.count}×", Modifier.padding(horizontal = 12.dp), fontSize = 12.sp)
            }
        }
    }
}
