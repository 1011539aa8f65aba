/*
 * Packs four unrelated callbacks into one class, with type choosing how the generic captures are
 * cast. Type 0 places a horizontally scrolling text child, type 2 places a row of stacked
 * children, type 1 reacts to a picked recommendation, and other types record what a derived value
 * reads. Each branch casts its captures to fixed types, so a mismatched capture fails only when
 * the lambda is invoked.
 */
package app.ui2

import com.beltedex.shared.voice.Recommendation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Shared lambda body; type selects which captured closure runs.
class RecommendationLambda(
    val transform: Any?,
    val onClick: Any?,
    val scrollable: Any?,
    val scrollerPosition: Int,
    val type: Int,
) : (Any?) -> Any? {

    /**
     * Fixes type to 2: items, policy and positions fill the first three captures, and crossSize
     * becomes scrollerPosition.
     */
    constructor(
        items: Array<layout.MeasuredItem>,
        policy: stacking.StackPolicy,
        crossSize: Int,
        positions: IntArray,
    ) : this(items, policy, positions, crossSize, 2)

    /**
     * Every branch returns Unit. Depending on type, the argument is the place scope, the
     * recommendation or the object being read.
     */
    override fun invoke(dependency: Any?): Any? {
        when (type) {
            0 -> {
                val layoutCoordinates = transform as HorizontalScrollModifier
                val measureScope = onClick as layout.MeasureScope
                val coordinates = scrollable as layout.MeasuredItem
                val approximateLocation = dependency as layout.PlaceScope
                val cursorOffset = layoutCoordinates.cursorOffset
                val scroller = layoutCoordinates.scrollerPosition
                val transformedText = layoutCoordinates.transformedText
                val layoutResult = layoutCoordinates.textLayoutResultProvider.invoke() as LayoutResultProxy?
                val dx = ScrollMath.cursorRect(
                    approximateLocation,
                    cursorOffset,
                    transformedText,
                    layoutResult?.value,
                    measureScope.layoutDirection == units.Direction.Rtl,
                    coordinates.width,
                )
                // Updates the scroller from the cursor rectangle, the captured int and the child's
                // width before the offset is read on the next line, so placement uses the adjusted
                // offset.
                scroller.update(gestures.Axis.Horizontal, dx, scrollerPosition, coordinates.width)
                // The child moves left by the rounded offset; an offset of 12.6 places it at x =
                // -13.
                layout.PlaceScope.placeRelative(approximateLocation, coordinates, Math.round(-scroller.offset.floatValue()), 0)
            }
            1 -> {
                val session = transform as assistant.AssistantSession
                val navigator = onClick as navigation.RouteController
                val coroutineScope = scrollable as CoroutineScope
                val recommendation = dependency as Recommendation
                // Closes the session and pops the route before launching the task, which receives
                // the recommendation, the navigator and the captured int.
                session.close()
                navigation.RouteController.goBack(navigator)
                coroutineScope.launch(block = actions.RecommendationTask(recommendation, navigator, scrollerPosition, null))
            }
            2 -> {
                val items = transform as Array<layout.MeasuredItem>
                val layoutItems = onClick as stacking.StackPolicy
                val positions = scrollable as IntArray
                val placeScope = dependency as layout.PlaceScope
                var index = 0
                // positions must hold at least as many entries as items, because each item reads
                // positions at its own index.
                for (placeable in items) {
                    val next = index + 1
                    val stackData = placeable.parentData() as? stacking.StackParentData
                    val crossAxis = stackData?.crossAxis
                    val crossSize = scrollerPosition
                    // An item's own stack cross-axis alignment wins; without one, the policy's
                    // cross alignment is used, both against the captured cross size.
                    val intrinsicHeight = if (crossAxis != null) {
                        crossAxis.alignment.align(placeable.height, crossSize, units.Direction.Ltr)
                    } else {
                        layoutItems.crossAlignment.align(placeable.height, crossSize)
                    }
                    layout.PlaceScope.place(placeScope, placeable, positions[index], intrinsicHeight)
                    index = next
                }
            }
            else -> {
                val derived = transform as runtime.DerivedValue
                val counter = onClick as composition.IntCounter
                val set = scrollable as collection.ObjectIntTable
                // A value reading itself would depend on its own result, so this throws
                // immediately.
                if (dependency === derived) {
                    throw IllegalStateException("A derived state calculation cannot read itself")
                }
                if (dependency is snapshots.SnapshotObject) {
                    // Keep the smallest nesting level at which this object was read
                    val offset = counter.count - scrollerPosition
                    val found = set.indexOf(dependency)
                    // An unseen object compares against Int.MAX_VALUE and takes the offset. With a
                    // stored 3, an offset of 1 is kept as 1 and an offset of 5 leaves 3.
                    set.put(Math.min(offset, if (found >= 0) set.values[found] else Int.MAX_VALUE), dependency)
                }
            }
        }
        return Unit
    }
}
