package app.notebook.ui

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import avatar.SpeakerPhase

/**
 * The ring around TutorAvatar's initial, drawn in the colour of what the tutor is doing: while
 * listening it fades and returns ([pulse] 0..1), while thinking a bright arc turns round it
 * ([shimmer] in degrees), while speaking it stays whole; idle draws none. With reduced motion both
 * animations stand at 0, so the ring stays still.
 */
class PresenceRing(
    private val phase: SpeakerPhase,
    private val pulse: State<Float>,
    private val reduceMotion: Boolean,
    private val shimmer: State<Float>,
) : ea.c_2 {
    override fun invoke(p: Any?): Any? {
        val scope = p as DrawScope
        val color = when (phase) {
            SpeakerPhase.Listening -> Color(0xFF10B981)
            SpeakerPhase.Thinking -> Color(0xFFF59E0B)
            SpeakerPhase.Speaking -> Color(0xFF0EA5E9)
            SpeakerPhase.Idle -> return Unit
        }
        with(scope) {
            val width = 2f * density
            // The ring lies just outside the initial's circle, which is drawn over its middle.
            val radius = size.minDimension / 2f - width / 2f
            when (phase) {
                SpeakerPhase.Listening -> {
                    val beat = if (reduceMotion) 0f else pulse.value
                    drawCircle(color.copy(alpha = 1f - 0.6f * beat), radius, style = Stroke(width))
                }
                SpeakerPhase.Thinking -> {
                    drawCircle(color.copy(alpha = 0.35f), radius, style = Stroke(width))
                    val start = if (reduceMotion) 0f else shimmer.value
                    drawArc(color, start - 90f, 90f, false, Offset(center.x - radius, center.y - radius), Size(radius * 2, radius * 2), style = Stroke(width))
                }
                else -> drawCircle(color, radius, style = Stroke(width))
            }
        }
        return Unit
    }
}
