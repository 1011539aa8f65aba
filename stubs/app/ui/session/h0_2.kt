// Stands in for app.ui.session.h0_2, R8's copy of foundation's default DraggableAnchors (internal to the library): the
// anchors built through j1_2, index for index with their positions in pixels.
@file:Suppress("ClassName")

package app.ui.session

import androidx.compose.foundation.gestures.DraggableAnchors
import kotlin.math.abs

class h0_2(private val anchors: List<Any?>, private val positions: FloatArray) : DraggableAnchors<Any?> {
    override val size: Int get() = anchors.size

    override fun positionOf(value: Any?): Float = anchors.indexOf(value).let { if (it < 0) Float.NaN else positions[it] }

    override fun hasPositionFor(value: Any?): Boolean = value in anchors

    override fun closestAnchor(position: Float): Any? =
        anchors.indices.minByOrNull { abs(positions[it] - position) }?.let { anchors[it] }

    /** The nearest anchor at or above position (searchUpwards) or at or below it. */
    override fun closestAnchor(position: Float, searchUpwards: Boolean): Any? =
        anchors.indices.filter { if (searchUpwards) positions[it] >= position else positions[it] <= position }
            .minByOrNull { abs(positions[it] - position) }?.let { anchors[it] }

    override fun minPosition(): Float = positions.take(size).minOrNull() ?: Float.NaN

    override fun maxPosition(): Float = positions.take(size).maxOrNull() ?: Float.NaN

    override fun anchorAt(index: Int): Any? = anchors.getOrNull(index)

    override fun positionAt(index: Int): Float = if (index in anchors.indices) positions[index] else Float.NaN

    override fun equals(other: Any?): Boolean =
        other is h0_2 && anchors == other.anchors && positions.take(size) == other.positions.take(other.size)

    override fun hashCode(): Int = 31 * anchors.hashCode() + positions.take(size).hashCode()
}
