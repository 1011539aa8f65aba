/*
 * Draws a recent session's subject as small padded chip text, in a colour the caller passes as a
 * Long.
 */
package app.session

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.beltedex.shared.model.RecentSession

/** A recent session's tag chip content (app.dashboard.SummaryCardContent): its subject in [color]. */
class SessionTagContent(private val session: RecentSession, @Suppress("unused") private val kind: Int, private val color: Long) {
    /**
     * The colour goes through its unsigned bits into Color's packed-value constructor, so it must
     * hold a packed Compose colour, not an ARGB int.
     */
    @Composable
    operator fun invoke() =
        Text(session.subject, Modifier.padding(horizontal = 6.dp, vertical = 2.dp), color = Color(color.toULong()), fontSize = 11.sp)
}
