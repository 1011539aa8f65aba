/*
 * Packs four callbacks into one class, with switchId choosing how the two object captures, the int
 * extent and the argument are cast. Branch 0 places vertically scrolling text so the cursor stays
 * visible, and branch 2 places a scroll container's child at its clamped offset. Branch 1 routes a
 * picked recommendation, and the last branch prunes a scope's read table of entries not seen at
 * the current token. Every branch returns Unit.
 */
package app.ui2

import com.beltedex.shared.voice.Recommendation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Shared lambda body; switchId selects which captured closure runs.
class ScrollLayoutLambda(
    val capture: Any?,
    val extent: Int,
    val switchId: Int,
    val layoutItem: Any?,
) : (Any?) -> Any? {

    /**
     * Builds branch 0: the modifier becomes the capture, the placeable the layout item and height
     * the extent.
     */
    constructor(
        modifier: VerticalScrollLayoutModifier,
        placeable: layout.MeasuredItem,
        height: Int,
    ) : this(modifier, height, 0, placeable)

    override fun invoke(value: Any?): Any? {
        when (switchId) {
            0 -> {
                val state = capture as VerticalScrollLayoutModifier
                val placeable = layoutItem as layout.MeasuredItem
                val scope2 = value as layout.PlaceScope
                val cursorOffset = state.cursorOffset
                val scroller = state.scrollerPosition
                val transformedText = state.transformedText
                val layoutResult = state.textLayoutResultProvider.invoke() as LayoutResultProxy?
                val cursorRect = ScrollMath.cursorRect(scope2, cursorOffset, transformedText, layoutResult?.value, false, placeable.width)
                val intrinsicHeight = extent
                // Updates the scroller with the cursor rectangle, the visible height and the full
                // content height before its offset is read for placement.
                scroller.update(gestures.Axis.Vertical, cursorRect, intrinsicHeight, placeable.height)
                // The child moves up by the rounded offset and never sideways.
                layout.PlaceScope.placeRelative(scope2, placeable, 0, Math.round(-scroller.offset.floatValue()))
            }
            1 -> {
                val navigator = capture as navigation.RouteController
                val coroutineScope = layoutItem as CoroutineScope
                val recommendation = value as Recommendation
                val dailyDigest = extent
                // Any kind other than the three listed falls through to a launched task instead of
                // direct navigation.
                when (recommendation.kind) {
                    "practice_set" -> {
                        routing.Routes.navigateWithId("quiz_config/", dailyDigest, navigator, null, 6)
                    }
                    "mock_exam" -> {
                        routing.Routes.navigateWithId("mock_exam_config/", dailyDigest, navigator, null, 6)
                    }
                    "mastery_loop" -> {
                        val conceptId = recommendation.scopeConceptId
                        // An exam id that is null or not an integer becomes 0 in the route.
                        val examId = recommendation.examId
                        navigation.RouteController.navigate(
                            navigator,
                            "mastery_practice/" + conceptId + "/0/" + (examId?.toIntOrNull() ?: 0) + "?conceptName=",
                            null,
                            6,
                        )
                    }
                    else -> {
                        coroutineScope.launch(block = actions.RecommendationTask(dailyDigest, recommendation, navigator, null))
                    }
                }
            }
            2 -> {
                val state = capture as scrolling.ScrollNode
                val placeable = layoutItem as layout.MeasuredItem
                val scope2 = value as layout.PlaceScope
                val intrinsicHeight = extent
                val maxScroll = state.scrollState.value.intValue().coerceAtLeast(0)
                // The minus applies after the clamp: a scroll value of 250 with extent 200 gives
                // -200, and a negative value gives 0.
                val scrollTarget = -maxScroll.coerceAtMost(intrinsicHeight)
                // Only the axis the node scrolls along is shifted; the other offset stays 0.
                val dx = if (state.isVertical) 0 else scrollTarget
                val dy = if (state.isVertical) scrollTarget else 0
                // The motion-frame flag is set only around this one placement and cleared right
                // after it.
                scope2.inMotionFrame = true
                layout.PlaceScope.placeRelativeInFrame(scope2, placeable, dx, dy)
                scope2.inMotionFrame = false
            }
            else -> {
                val state = capture as runtime.ScopeRecord
                val scope2 = layoutItem as collection.ObjectIntTable
                val composition = value as runtime.CompositionHandle
                val intrinsicHeight = extent
                // Pruning runs only when the record's token equals the extent, the table is the
                // record's own tracked table and the composition is a CompositionState; otherwise
                // nothing changes.
                if (state.currentToken == intrinsicHeight && scope2 == state.trackedInstances && composition is runtime.CompositionState) {
                    // Scan the occupied slots of the table, eight slots per metadata word,
                    // and drop every entry not seen with the current token
                    val metadata = scope2.metadata
                    // lastGroup is negative when the metadata array has fewer than two words, and
                    // the scan is then skipped.
                    val lastGroup = metadata.size - 2
                    if (lastGroup >= 0) {
                        var group = 0
                        while (true) {
                            var word = metadata[group]
                            if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                                // Groups before the last yield 8 slots. For the last group, group
                                // - lastGroup is 0, its inverse is -1 and the unsigned shift gives
                                // 1, so 7 slots are scanned.
                                val slots = 8 - ((group - lastGroup).inv() ushr 31)
                                for (slot in 0 until slots) {
                                    // Only a slot whose low metadata byte is below 128 is treated
                                    // as holding an entry; the others are skipped.
                                    if ((word and 0xffL) < 128L) {
                                        val index = (group shl 3) + slot
                                        val instance = scope2.keys[index]
                                        // An entry is stale when its stored token differs from the
                                        // extent.
                                        val stale = scope2.values[index] != intrinsicHeight
                                        if (stale) {
                                            val observations = composition.observations
                                            scopes.ScopeMaps.removeScope(observations, instance, state)
                                            if (instance is runtime.DerivedValue) {
                                                // The derived value's entry in derivedStates is
                                                // dropped only once no scope in the observations
                                                // still refers to it.
                                                if (!observations.containsKey(instance)) {
                                                    scopes.ScopeMaps.removeKey(composition.derivedStates, instance)
                                                }
                                                val dependencies = state.trackedDependencies
                                                if (dependencies != null) {
                                                    dependencies.remove(instance)
                                                }
                                            }
                                        }
                                        if (stale) {
                                            // Frees the slot only after the observation maps have
                                            // been updated for its key.
                                            scope2.removeAt(index)
                                        }
                                    }
                                    // Shifts the next slot's metadata byte into the low position.
                                    word = word shr 8
                                }
                                // Only the last group yields fewer than 8 slots, so the scan ends
                                // there.
                                if (slots != 8) {
                                    break
                                }
                            }
                            if (group == lastGroup) {
                                break
                            }
                            group++
                        }
                    }
                }
            }
        }
        return Unit
    }
}
