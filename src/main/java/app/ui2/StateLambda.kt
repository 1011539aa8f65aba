/*
 * Packs seven callbacks into one class, with switchId choosing how the five captures and the
 * argument are cast. Branch 0 draws a text cursor over the content, and branch 1 fills a text
 * input request. Branches 2 and 3 add rows to lazy lists, branch 4 folds one polled drag event
 * into shared refs, branch 5 toggles a flag and launches a scroll, and the last branch resets
 * several value cells. Branch 4 returns whether an event was polled; every other branch returns
 * Unit.
 */
package app.ui2

import android.graphics.Paint
import com.beltedex.shared.model.AssessmentResults
import com.beltedex.shared.model.RebaseResult
import kotlin.jvm.internal.Ref
import kotlin.math.floor
import kotlin.math.round
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Shared lambda body; switchId selects which captured closure runs.
class StateLambda(
    val secondCapture: Any?,
    val thirdCapture: Any?,
    val firstCapture: Any?,
    val fourthCapture: Any?,
    val fifthCapture: Any?,
    val switchId: Int,
) : (Any?) -> Any? {

    /**
     * Builds branch 1. The argument order differs from the primary constructor, so textValue lands
     * in firstCapture and the adapter in secondCapture.
     */
    constructor(
        textValue: editing.EditValue,
        adapter: input.InputAdapter,
        imeConfig: editing.ImeConfig,
        onEditCommand: lambdas.EditCommandCallback,
        onImeAction: (Any?) -> Any?,
    ) : this(adapter, imeConfig, textValue, onEditCommand, onImeAction, 1)

    override fun invoke(value: Any?): Any? = when (switchId) {
        0 -> {
            val state = secondCapture as input.CursorBlink
            val layoutState = thirdCapture as editing.OffsetMap
            val textLayoutState = firstCapture as editing.EditValue
            val fieldState = fourthCapture as InputFieldState
            val brush = fifthCapture as graphics.DrawBrush
            val drawScope = value as node.NodeDrawScope
            // Content is drawn first so the cursor line lies on top of it.
            drawScope.drawContent()
            val canvasScope = drawScope.canvasScope
            val alpha = state.alpha.floatValue()
            // A blink alpha of exactly zero draws nothing, leaving only the content.
            if (alpha != 0f) {
                val selection = textLayoutState.selection
                // Start of the selection, mapped into the transformed text
                val offset = layoutState.toTransformed((selection shr 32).toInt())
                val layoutCoordinates = fieldState.layoutResult()
                val lineRect = if (layoutCoordinates != null) {
                    layoutCoordinates.value.cursorRect(offset)
                } else {
                    geometry.Bounds(0f, 0f, 0f, 0f)
                }
                val density = floor(drawScope.toPx(CursorDefaults.thickness))
                // The stroke width is the floored pixel thickness, but never below 1.
                val safeDensity = density.coerceAtLeast(1f)
                val center = run {
                    val raw = lineRect.left + safeDensity / 2f
                    // The canvas width is the float in the upper 32 bits of the packed size; the
                    // center is kept at least half a stroke inside both edges.
                    val clamped = raw.coerceAtMost(Float.fromBits((canvasScope.size() shr 32).toInt()) - safeDensity / 2f)
                    clamped.coerceAtLeast(safeDensity / 2f)
                }.let { if (safeDensity.toInt() % 2 == 1) floor(it) + 0.5f else round(it) }
                // Offsets are packed as (x bits << 32) | y bits
                val p0 = (center.toRawBits().toLong() shl 32) or (lineRect.top.toRawBits().toLong() and 0xFFFFFFFFL)
                val p1 = (center.toRawBits().toLong() shl 32) or (lineRect.bottom.toRawBits().toLong() and 0xFFFFFFFFL)
                val canvas = canvasScope.drawParams.canvas
                var paint = canvasScope.strokePaint
                // The stroke paint is created once per canvas scope and reused, with style 1
                // applied only at creation.
                if (paint == null) {
                    paint = graphics.PaintFactory.create()
                    paint.applyStyle(1)
                    canvasScope.strokePaint = paint
                }
                val nativePaint = paint.nativePaint as Paint
                // The brush is applied with the blink alpha first. The checks below then set each
                // stroke property only when it differs from the wanted value.
                brush.applyTo(alpha, canvasScope.size(), paint)
                // Reset the shared stroke paint to plain line settings
                if (paint.colorFilter != null) {
                    paint.applyColorFilter(null)
                }
                if (paint.blendMode != 3) {
                    paint.applyBlendMode(3)
                }
                if (nativePaint.strokeWidth != safeDensity) {
                    paint.applyStrokeWidth(safeDensity)
                }
                if (nativePaint.strokeMiter != 4.0f) {
                    nativePaint.strokeMiter = 4.0f
                }
                if (paint.strokeCapValue() != 0) {
                    paint.applyStrokeCap(0)
                }
                if (paint.strokeJoinValue() != 0) {
                    paint.applyStrokeJoin(0)
                }
                if (paint.pathEffect != null) {
                    paint.applyPathEffect(null)
                }
                if (!nativePaint.isFilterBitmap) {
                    paint.applyFilterQuality(1)
                }
                // Both points share the x center, so a vertical line runs from the rectangle's top
                // to its bottom.
                canvas.drawLine(p0, p1, paint)
            }
            Unit
        }
        1 -> {
            val textLayoutState = firstCapture as editing.EditValue
            val branch = secondCapture as input.InputAdapter
            val flags = thirdCapture as editing.ImeConfig
            val labels = fourthCapture as lambdas.EditCommandCallback
            val details = fifthCapture as (Any?) -> Any?
            val request = value as input.InputRequest
            // When the adapter has no modifier node, the field state, selection manager and view
            // config are all left null.
            val modifierNode = branch.modifierNode
            request.editValue = textLayoutState
            request.imeConfig = flags
            request.onEditCommand = labels
            request.onImeAction = details
            request.fieldState = modifierNode?.fieldState
            request.selectionManager = modifierNode?.selectionManager
            request.viewConfig = if (modifierNode != null) {
                node.LocalReader.read(modifierNode, platform.Locals.viewConfig) as platform.ViewConfig
            } else {
                null
            }
            Unit
        }
        2 -> {
            val uiState = secondCapture as AssessmentResults
            val rebaseState = thirdCapture as runtime.MutableValue
            val expanded = firstCapture as runtime.MutableIntValue
            val ai = fourthCapture as runtime.MutableValue
            val showMore = fifthCapture as () -> Any?
            val scope = value as lists.LazyScope
            // A rebase whose delta is exactly 0.0 is treated like no rebase, so its row is not
            // added.
            var rebase = rebaseState.value as RebaseResult?
            if (rebase != null) {
                if (rebase.delta == 0.0f) {
                    rebase = null
                }
                if (rebase != null) {
                    lists.LazyScope.item(scope, null, composition.TrackedLambda(833184266, assessment.RebaseItem(rebase, 1), true), 3)
                }
            }
            // Item calls run in display order: optional rebase, summary, tabs, the tab's content,
            // the actions, then the bottom spacer.
            lists.LazyScope.item(scope, null, composition.TrackedLambda(1990748186, assessment.SummaryItem(uiState, 1), true), 3)
            lists.LazyScope.item(scope, null, composition.TrackedLambda(1757827139, assessment.TabsItem(expanded, 0), true), 3)
            // The tab index picks the content; values other than 0 and 1 add no rows between the
            // tabs and the actions.
            when ((expanded as runtime.IntValueCell).intValue()) {
                0 -> {
                    val data = uiState.breakdown.entries.toList()
                    // The breakdown header is added only when there is at least one breakdown
                    // entry, so an empty map shows neither header nor rows.
                    if (data.isNotEmpty()) {
                        lists.LazyScope.item(scope, null, assessment.AssessmentItems.breakdownHeader, 3)
                        lists.LazyScope.items(scope, data.size, null, composition.TrackedLambda(1928915047, listing.EntryRow(2, data), true), 6)
                    }
                }

                1 -> {
                    lists.LazyScope.item(scope, null, assessment.AssessmentItems.itemsHeader, 3)
                    val items = uiState.items
                    // Unlike the other rows, item rows get both a key lambda and a type lambda
                    // over the same list.
                    scope.itemsWithType(
                        items.size,
                        lambdas.ItemKeyLambda(14, actions.KeySelector(22), items),
                        lambdas.ItemTypeLambda(11, items),
                        composition.TrackedLambda(802480018, review.ItemRow(items, ai, 1), true),
                    )
                }
            }
            lists.LazyScope.item(scope, null, composition.TrackedLambda(-115386398, assessment.ActionItem(showMore, 0), true), 3)
            lists.LazyScope.item(scope, null, assessment.AssessmentItems.bottomSpacer, 3)
            Unit
        }
        3 -> {
            val list = secondCapture as List<*>
            val title = thirdCapture as String
            val feedState = firstCapture as insights.InsightsState
            val onAction = fourthCapture as () -> Any?
            val rowCallback = fifthCapture as callbacks.RowCallback
            val scope = value as lists.LazyScope
            // The header and spacer are always added. Between them goes the placeholder when the
            // list is empty, and otherwise one keyed row per entry.
            lists.LazyScope.item(scope, "ns-header", composition.TrackedLambda(94716008, feed.FeedHeader(title, feedState), true), 2)
            if (list.isEmpty()) {
                lists.LazyScope.item(scope, "ns-empty", composition.TrackedLambda(-1975919101, placeholders.EmptyFeed(feedState, onAction, 2), true), 2)
            } else {
                lists.LazyScope.items(scope, list.size, listing.EntryKey(2, list), composition.TrackedLambda(1969467413, feed.FeedRow(list, rowCallback, 0), true), 4)
            }
            lists.LazyScope.item(scope, "ns-spacer", feed.FeedItems.spacer, 2)
            Unit
        }
        4 -> {
            val resources = secondCapture as gestures.DragSession
            val results = thirdCapture as Ref.ObjectRef<Any?>
            val size = firstCapture as Ref.FloatRef
            val capacity = fourthCapture as gestures.ScrollLogic
            val previousValue = fifthCapture as Ref.BooleanRef
            val delta = value as Float
            // When no event is polled, nothing below changes and the branch returns false.
            val velocity = gestures.DragSession.poll(resources.events as queues.EventQueue)
            if (velocity != null) {
                resources.consume(velocity)
                // The event is added to the running total held in results, which the next call
                // builds on.
                val nextValue = (results.element as gestures.DragDelta).plus(velocity)
                results.element = nextValue
                // size receives the axis component of the projected total, so it stays in step
                // with results.
                size.element = capacity.axisValue(capacity.project(nextValue.offset))
                val animationFinished = gestures.Thresholds.isNearZero(size.element - delta)
                // previousValue is true while size and the given delta still differ by more than
                // the near-zero threshold.
                previousValue.element = !animationFinished
            }
            velocity != null
        }
        5 -> {
            val coroutineScope = secondCapture as CoroutineScope
            val flag = thirdCapture as runtime.MutableValue
            val listState = firstCapture as lists.ListState
            val target = fourthCapture as motion.ScrollTarget
            val controlState = fifthCapture as controls.ControlState
            val index = value as Int
            // The flag flips on every call, before the scroll task is launched for the given
            // index.
            flag.value = !(flag.value as Boolean)
            coroutineScope.launch(block = actions.ScrollTask(listState, index, target, controlState, null, 2))
            Unit
        }
        else -> {
            val sound = secondCapture as runtime.MutableFloatValue
            val flashlight = thirdCapture as runtime.MutableFloatValue
            val visualizer = firstCapture as runtime.MutableFloatValue
            val flash = fourthCapture as runtime.LongValueCell
            val show = fifthCapture as runtime.MutableValue
            // The argument is cast to a Position, so any other type fails here; it is not used
            // otherwise.
            value as geometry.Position
            // Hides the element, sets the first float cell to 1, the other two float cells to 0,
            // and the long cell to 0.
            show.value = false
            (sound as runtime.FloatValueCell).set(1.0f)
            (flashlight as runtime.FloatValueCell).set(0.0f)
            (visualizer as runtime.FloatValueCell).set(0.0f)
            flash.set(0L)
            Unit
        }
    }
}
