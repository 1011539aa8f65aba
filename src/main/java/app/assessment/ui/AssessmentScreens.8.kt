/*
 * Holds a duration converter, a long-press drag gesture helper and a metadata decode entry point,
 * none of which share state. The gesture helper runs inside a pointer input scope. It waits for a
 * long press and checks it against the pointer slop. It then streams drag deltas to the observer
 * and finishes with onStop or onCancel. The one-argument decode validates the buffer layout before
 * handing it to the abstract overload that subclasses implement.
 */
package app.assessment.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.awaitLongPressOrCancellation
import androidx.compose.foundation.gestures.drag
import androidx.compose.foundation.gestures.pointerSlop
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.media3.common.Metadata
import androidx.media3.common.util.Assertions
import androidx.media3.extractor.metadata.MetadataInputBuffer

import app.assessment.ui2.CardShape
import app.assessment.ui2.RecommendationCard
import app.review.ReviewComponents
import app.theme.BelteDexColors
import app.theme.backgroundColor
import app.theme.cardBorderColor
import app.theme.cardColor
import app.theme.mutedTextColor
import app.ui.compose.DashboardSection
import app.ui2.ClickAction
import app.ui.layout.ContentLayoutMeasurePolicy
import app.ui.layout.StartMode
import com.beltedex.shared.model.Recommendation

import java.nio.ByteBuffer
import java.util.concurrent.CancellationException

import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

abstract class AssessmentScreens {

    companion object {

        // ── Duration converter ────────────────────────────────────────────────────

        /**
         * Converts [value] in [unit] to a raw duration value: the nanosecond count when it
         * fits, otherwise the millisecond count clamped to the supported range.
         */
        @JvmStatic
        fun convertToRawDuration(value: Long, unit: DurationUnit): Long {
            val sourceUnit = DurationUnit.NANOSECONDS
            // maxInUnit is the nanosecond bound expressed in unit, truncated toward zero; for
            // SECONDS it is 4611686018, so 5 seconds passes and 4611686019 seconds does not.
            val maxInUnit = unit.toTimeUnit().convert(4611686018426999999L, sourceUnit.toTimeUnit())
            if (-maxInUnit <= value && value <= maxInUnit) {
                // In-range values become nanoseconds shifted left one bit, leaving the lowest bit
                // zero: 5 seconds gives 5000000000 ns and then 10000000000. The bound keeps the
                // doubled count inside the Long range.
                return sourceUnit.toTimeUnit().convert(value, unit.toTimeUnit()) shl 1
            }
            // Values beyond the nanosecond bound take the millisecond path, clamped to
            // ±4611686018427387903 before being passed on.
            return millisToRawDuration(
                DurationUnits.convert(value, unit, DurationUnit.MILLISECONDS)
                    .coerceIn(-4611686018427387903L, 4611686018427387903L)
            )
        }

        /**
         * Waits for a long press on the first pointer of [down] and, if it stayed within the
         * pointer slop, reports the following drag to [observer].
         */
        @JvmStatic
        suspend fun AwaitPointerEventScope.awaitLongPressDrag(observer: ClickAction, down: PointerEvent) {
            try {
                val firstDown = down.changes.first()
                // A null result means the pointer went up or was cancelled before the long press,
                // so the observer gets no callback.
                val longPress = awaitLongPressOrCancellation(firstDown.id) ?: return
                val position = longPress.position
                val slop = viewConfiguration.pointerSlop(firstDown.type)
                // If the pointer moved a slop distance or more between the down and the long
                // press, nothing is reported.
                if ((firstDown.position - position).getDistance() < slop) {
                    observer.onStart(position, StartMode.LongPress)
                    // drag returns false when the pointer is cancelled, which leads to onCancel
                    // instead of onStop.
                    val completed = drag(longPress.id) {
                        observer.onDrag(it.positionChange())
                        it.consume()
                    }
                    if (completed) {
                        // Consuming the up changes of the final event keeps other handlers from
                        // treating the release as a click.
                        currentEvent.changes.forEach {
                            if (it.changedToUp()) {
                                it.consume()
                            }
                        }
                        observer.onStop()
                    } else {
                        observer.onCancel()
                    }
                }
            } catch (e: CancellationException) {
                // Cancellation while waiting for the long press also reaches here, so onCancel can
                // arrive without a prior onStart.
                observer.onCancel()
                // Rethrowing lets the coroutine cancellation propagate after the observer has been
                // told.
                throw e
            }
        }
    }

    /**
     * Decodes the buffer's backing array; the data must start at position 0 of an accessible array.
     */
    fun decode(inputBuffer: MetadataInputBuffer): Metadata {
        // Throws a NullPointerException when the input buffer carries no data.
        val buffer = inputBuffer.data!!
        // Throws an IllegalArgumentException unless buffer position 0 is also index 0 of an
        // accessible backing array.
        Assertions.checkArgument(buffer.position() == 0 && buffer.hasArray() && buffer.arrayOffset() == 0)
        return decode(inputBuffer, buffer)
    }

    /**
     * Callers through the one-argument decode guarantee that buffer.array() indices match buffer
     * positions, so implementations may read the array directly.
     */
    abstract fun decode(inputBuffer: MetadataInputBuffer, buffer: ByteBuffer): Metadata
}
