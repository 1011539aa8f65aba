package indicators

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import com.beltedex.shared.voice.LiveState
import kotlin.math.roundToInt

@Composable
private fun Pill(text: String, color: Color) {
    Text(
        text, color = color, fontSize = 12.sp,
        // Opaque (the screen's surface under its tint), as it floats over the lesson's pane.
        modifier = Modifier.background(color.copy(alpha = 0.12f).compositeOver(AppColors.current.surface), RoundedCornerShape(999.dp))
            .padding(horizontal = 10.dp, vertical = 5.dp),
    )
}

/** Shows while a turn is open to the student. */
@Composable
fun TurnOpenIndicator() = Pill("Your turn", Color(0xFF047857))

/** Shows for a moment when a concept is first unlocked. */
@Composable
fun ConceptUnlockedBadge() = Pill("New concept unlocked", Color(0xFF6D28D9))

/** The largest mastery change of the session, e.g. "+20% mastery · Fractions"; a fall shows red. */
@Composable
fun MasteryDeltaBadge(delta: Float, conceptName: String?) {
    val pct = (delta * 100f).roundToInt()
    val text = (if (pct >= 0) "+$pct% mastery" else "$pct% mastery") + (conceptName?.let { " · $it" } ?: "")
    Pill(text, if (pct >= 0) Color(0xFF047857) else Color(0xFF9C2A2A))
}

/** The session's live tally: recent right answers, misses in a row and minutes. */
@Composable
fun LiveStateBanner(state: LiveState) {
    val misses = if (state.consecutiveMisses > 0) " · ${state.consecutiveMisses} missed in a row" else ""
    Pill("${state.correctLastN} of ${state.n} right$misses · ${state.elapsedMin} min", if (AppColors.current.isDark) Color(0xFF7DD3FC) else Color(0xFF0369A1))
}

/** An error from the talk channel, shown as given. */
@Composable
fun TalkErrorNote(message: String) = Pill(message, Color(0xFF9C2A2A))
