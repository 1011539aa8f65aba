/*
 * Draws one slot of a readiness block, picked by kind, in colours taken from the given
 * BelteDexColors. These colours are converted on every call, and nothing is remembered between
 * recompositions.
 */
package app.tutor.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bolt
import androidx.compose.material.icons.outlined.Insights
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.BelteDexColors

/**
 * The readiness blocks' slot contents by kind: 11 the full-readiness link, 12 the empty state's
 * icon, 20 the quick-check button's icon and label, any other the "More" pill.
 */
@Composable
fun TutorSlot(colors: BelteDexColors, kind: Int) {
    // The stored value must already be a packed Compose colour, because Color(ULong) takes the raw
    // bits; a plain ARGB int widened to a long would give a different colour.
    val accent = Color(colors.accentGreen.toULong())
    when (kind) {
        // Kind 11 is the only slot whose text is tinted with the accent.
        11 -> Text("See full readiness ›", color = accent, fontSize = 13.sp, modifier = Modifier.padding(4.dp))
        12 -> Icon(Icons.Outlined.Insights, contentDescription = null, tint = accent, modifier = Modifier.size(40.dp))
        // This row sets no colour, so its icon and label take LocalContentColor from whatever
        // encloses it, such as a button's content colour.
        20 -> Row(
            Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(Icons.Filled.Bolt, contentDescription = null, modifier = Modifier.size(18.dp))
            Text("Quick check", fontSize = 14.sp)
        }
        else -> Text("More", color = Color(colors.textSecondary.toULong()), fontSize = 12.sp)
    }
}
