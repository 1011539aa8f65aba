// Stands in for tracking.OffsetTrackingBlock, R8's merge of small library lambdas under a readable name; the
// form the callers build (variant 12) is the text-selection gestures' touch-slop callback: it consumes the
// change and keeps the offset over the slop, packed as Offset packs it, in the given LongRef.
package tracking

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.jvm.internal.Ref

class OffsetTrackingBlock(val overSlop: Ref.LongRef, val variant: Int) : (PointerInputChange, Offset) -> Unit {
    override fun invoke(change: PointerInputChange, over: Offset) {
        change.consume()
        overSlop.element = (over.x.toRawBits().toLong() shl 32) or (over.y.toRawBits().toLong() and 0xffffffffL)
    }
}
