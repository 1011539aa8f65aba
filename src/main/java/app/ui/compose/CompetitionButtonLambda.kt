package app.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import com.beltedex.shared.repository.Competition

/**
 * The label of a competition card's action button: "Entering…" while the entry is under way, else "Enter now" for
 * a live competition and "Register" for an upcoming one.
 */
class CompetitionButtonLambda(val kind: Int, val competition: Competition, val entering: Boolean) :
    (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = app.session.ui.runComposable(composer, changed) {
        val label = when {
            entering -> "Entering…"
            competition.isLive -> "Enter now"
            else -> "Register"
        }
        Text(label, fontWeight = FontWeight.SemiBold)
    }
}
