/*
 * Renders a caption window as animated-visibility content. It passes the caption text, the current
 * elapsed milliseconds and any turn timing that matches the shown segment to LessonCaptionWindow.
 */
package app.session.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import caption.LessonCaptionWindow
import com.beltedex.shared.model.Segment
import com.beltedex.shared.voice.TurnTimingMap

class CaptionContent(
	val text: String?,
	val millisState: State<Long>,
	val turnTiming: TurnTimingMap?,
	val maxWidth: Float,
	val segment: Segment,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
	override fun invoke(
		scope: AnimatedVisibilityScope,
		composer: Composer,
		flags: Int,
	) {
		// A null caption text becomes an empty string.
		val s = text ?: ""
		// The state is read inside invoke, so each change to the elapsed time reaches the caption
		// on recomposition.
		val longValue = millisState.value
		// Timing only applies when it belongs to the segment being shown
		val timing = if (turnTiming != null && turnTiming.turnId == segment.segmentId) turnTiming else null
		LessonCaptionWindow(s, longValue, timing, maxWidth, true, composer, flags)
	}
}
