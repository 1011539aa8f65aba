package app.calsalia.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.learn.CardKind
import app.recommendations.RecommendationItem
import app.session.ui.runComposable

/**
 * A recommendation card's start button content (kind 1, the ui3 card's button): its call to action worded by the
 * item's kind, in the friendly wording when friendly is set (as StartButtonContent words a ranked recommendation),
 * and the forward arrow.
 */
class CalsaLiaContent(
    kind: Int,
    private val item: RecommendationItem,
    style: Any?,
    private val friendly: Boolean,
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(row: RowScope, composer: Composer, changed: Int) = runComposable(composer, changed) {
        val label = when {
            friendly && item.kind == CardKind.LEARN -> "Let's learn!"
            friendly && item.kind == CardKind.PRACTICE -> "Let's try!"
            friendly && item.kind == CardKind.REVIEW -> "Quick review!"
            item.kind == CardKind.LEARN -> "Start learning"
            item.kind == CardKind.PRACTICE -> "Start practice"
            item.kind == CardKind.REVIEW -> "Start review"
            item.kind == CardKind.QUIZ -> "Take quiz"
            item.kind == CardKind.MOCK_EXAM -> "Take mock exam"
            else -> "Start diagnostic"
        }
        Text(label, fontWeight = FontWeight.SemiBold)
        Spacer(Modifier.width(8.dp))
        Icon(q0.a_2.b(), null, Modifier.size(20.dp))
    }
}
