/*
 * ComposeLambda is one single-argument function type whose behaviour is chosen by the integer
 * kind, with the two values it captured held in first and second. invoke casts first, second and
 * the incoming argument to the types the chosen branch expects, then runs that branch. The
 * branches fill lazy lists, set semantics, draw, place layout children, register observers, track
 * composition reads, shut down a recompose controller or forward scroll and text changes. Several
 * branches write to the MutableState or other mutable objects they were given, so the caller and
 * this function share that state. Kind 17 builds a kind 18 instance for its draw step, and the
 * secondary constructor always builds kind 16.
 */
package app.ui.session

import android.view.View
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleEffectObserver
import androidx.lifecycle.LifecycleOwner
import app.quiz.ActionDispatcher
import app.ui.animation.AnimatedValueState
import app.ui.cards.CardContent
import app.ui.chapters.ChapterEntry
import app.ui.chapters.TopicListLambdas
import app.ui.collection.ValueSet
import e1.ComposableLambdaHolder
import app.ui.dialog.DialogItemContent
import app.callbacks.DispatchLambda
import app.ui.effect.DisposeAction
import app.ui.geometry.SizeValue
import app.ui.input.GestureEvent
import app.dispatch.ItemContent
import app.tutor.ui2.LambdaDispatcher
import app.tutor.ui2.ListIndexLambda
import app.ui.layout.ColumnConfig
import app.ui.layout.GridConfig
import app.ui.layout.RowConfig
import app.ui.layout.StatePair
import app.ui.layout.ViewHolderTracker
import app.ui.layout.ViewState
import app.plan.ui.PlanItemRenderer
import app.dashboard.SessionItemRenderer
import app.session2.ItemAccessLambda
import app.session2.PlaybackViewModel
import app.session2.ReviewLambdas
import app.session2.ReviewListItems
import app.session2.SessionReviewItems
import app.ui.review.SessionReviewItemsRow
import app.ui.runtime.CompositionTracker
import app.ui.runtime.RecomposeController
import app.ui.runtime.RunState
import app.ui.scaffold.ReviewCardState
import app.ui.spinner.SpinnerStyle
import app.ui.tokens.IndicatorTokens
import app.progress2.ReviewItemContent
import app.tts.TtsTestRunner
import app.ui4.ChipDefaults
import app.ui4.DatePickerModel
import app.ui4.DateSelectionFilter
import app.ui4.DrawHelpers
import app.ui4.PracticeState
import app.ui4.ScaleOwner
import app.ui4.SizeProvider
import app.ui4.SwitchFunction
import app.ui4.TtsEngine
import com.beltedex.shared.model.ReplayMessage
import com.beltedex.shared.model.SessionReviewPayload
import com.beltedex.shared.model.SubjectInfo
import com.beltedex.shared.store.SessionStore
import com.beltedex.shared.util.currentTimeMillis
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.math.roundToInt
import kotlin.math.sin

// One lambda body per kind; first and second hold the values it captured.
class ComposeLambda : (Any?) -> Any {
    /**
     * Selects the branch in invoke. Values 0 to 28 have their own branch, and every other value,
     * such as 29 or -1, falls through to the text-change branch.
     */
    val kind: Int
    /**
     * The runtime types of first and second must match what the branch for kind casts them to,
     * otherwise invoke throws ClassCastException.
     */
    val first: Any?
    val second: Any?

    constructor(kind: Int, first: Any?, second: Any?) {
        // Nothing is checked here, so a kind paired with the wrong captured values only fails
        // later, when invoke runs.
        this.kind = kind
        this.first = first
        this.second = second
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any = when (kind) {
        0 -> {
            val spec = first as FlingSpec
            val scrollCommand = second as ScrollCommand
            val dragEvent = arg as DragEvent
            // A reverse drag flips the sign of both velocity components.
            val sign = if (dragEvent.reverse) -1.0f else 1.0f
            val velocity = dragEvent.velocity
            // Only the component on the scroll orientation is kept. For example, velocity (3, 4)
            // on a horizontal scroll with reverse set becomes (-3, 0).
            spec.dispatchDelta(
                1,
                (if (scrollCommand.orientation == Orientation.Horizontal) velocity.copy(y = 0.0f) else velocity.copy(x = 0.0f)) * sign
            )
            Unit
        }
        1 -> {
            val acc = first as ScrollAccumulator
            val onScroll = second as (Float) -> Unit
            // The pending delta is read and cleared before onScroll runs, so each accumulated
            // amount is passed on only once.
            val pending = acc.pendingDelta
            acc.pendingDelta = 0f
            onScroll(pending)
            Unit
        }
        2 -> {
            val lifecycleOwner = first as LifecycleOwner
            val playbackViewModel = second as PlaybackViewModel
            // The observer is added before the DisposeAction is built, and that action holds the
            // same owner and observer as this branch's result.
            val observer = LifecycleEffectObserver(playbackViewModel, 2)
            lifecycleOwner.lifecycle.addObserver(observer)
            DisposeAction(11, lifecycleOwner, observer)
        }
        3 -> {
            val payload = first as SessionReviewPayload
            val sessionId = second as String
            val listScope = arg as LazyListScope
            // The resulting item order is a header, the entries, then optional structures,
            // questions and notes sections, each appended after the last.
            listScope.item(content = ComposableLambdaHolder(1179957651, ItemContent(sessionId, 5), true))
            val items = payload.entries
            val questions = payload.questions
            val keys = KeyLambda(9)
            // The entries block is always added, even when entries is empty, in which case it adds
            // zero items.
            listScope.items(
                count = items.size,
                key = LambdaDispatcher(20, keys, items),
                contentType = ListIndexLambda(22, items),
                itemContent = ComposableLambdaHolder(802480018, SessionItemRenderer(4, items), true),
            )
            val structures = payload.structures
            // Each optional section adds its header only when it has items. Structures pass a null
            // key, so the lazy list falls back to position-based keys for them.
            if (structures.isNotEmpty()) {
                listScope.item(content = ReviewLambdas.structuresHeader)
                listScope.items(
                    count = structures.size,
                    key = null,
                    contentType = ListIndexLambda(23, structures),
                    itemContent = ComposableLambdaHolder(802480018, SessionItemRenderer(5, structures), true),
                )
            }
            if (questions.isNotEmpty()) {
                listScope.item(content = ReviewLambdas.questionsHeader)
                val keys2 = KeyLambda(10)
                listScope.items(
                    count = questions.size,
                    key = LambdaDispatcher(19, keys2, questions),
                    contentType = ListIndexLambda(21, questions),
                    itemContent = ComposableLambdaHolder(802480018, SessionItemRenderer(3, questions), true),
                )
            }
            // Notes render as a single item that receives the whole payload rather than one item
            // per note.
            if (payload.notes.isNotEmpty()) {
                listScope.item(content = ComposableLambdaHolder(592968998, SessionReviewItems(payload, 0), true))
            }
            Unit
        }
        4 -> {
            val sessionId = first as String
            val chatMessages = second as MutableState<List<ReplayMessage>>
            val listScope = arg as LazyListScope
            listScope.item(content = ComposableLambdaHolder(-1840321540, ItemContent(sessionId, 6), true))
            val filtered = ArrayList<ReplayMessage>()
            // The message list is read once per call, and a message is dropped when its content is
            // null or blank, for example an empty string or one holding only spaces.
            for (element in chatMessages.value) {
                val content = element.content
                if (!(content == null || content.isBlank())) {
                    filtered.add(element)
                }
            }
            listScope.items(
                count = filtered.size,
                key = null,
                contentType = ItemAccessLambda(0, filtered),
                itemContent = ComposableLambdaHolder(802480018, ReviewListItems(filtered, 0), true),
            )
            Unit
        }
        5 -> {
            val emoji = first as String
            val label = second as String
            (arg as SemanticsPropertyReceiver).contentDescription = "$emoji, $label"
            Unit
        }
        6 -> {
            val dateFilter = first as DateSelectionFilter
            val locale = second as Locale
            val list = arg as List<*>
            // The argument list is read by position and must hold at least five elements, or the
            // indexing throws. Slots 0 and 1 may be null, and slots 2 and 3 form an inclusive
            // range. For example, [null, null, 1, 5, 0] gives the range 1..5 and the value 0.
            DatePickerModel(
                list[0] as Long?,
                list[1] as Long?,
                IntRange(list[2] as Int, list[3] as Int),
                list[4] as Int,
                dateFilter,
                locale,
            )
        }
        7 -> {
            val practiceState = first as PracticeState
            val pulseAlpha = second as Animatable<Float, *>
            val layerScope = arg as GraphicsLayerScope
            val offset = practiceState.dragState.offsetState.readValue()
            val height = layerScope.size.height
            // When offset or height is NaN, or height is zero, the division below is skipped and
            // the layer keeps its previous scale and origin.
            if (!offset.isNaN() && !height.isNaN() && height != 0.0f) {
                val progress = pulseAlpha.value
                layerScope.scaleX = DrawHelpers.scaleXFor(layerScope, progress)
                layerScope.scaleY = DrawHelpers.scaleYFor(layerScope, progress)
                // The vertical origin is (offset + height) / height. With height 200, an offset of
                // 0 puts it at 1.0, the bottom edge, and an offset of -50 gives 0.75.
                layerScope.transformOrigin = TransformOrigin(0.5f, (offset + height) / height)
            }
            Unit
        }
        8 -> {
            val label = first as String
            val onClick = second as () -> Unit
            val receiver = arg as SemanticsPropertyReceiver
            // In Compose, a traversal index of 1.0 places this node after siblings that keep the
            // default of 0.
            receiver.traversalIndex = 1.0f
            receiver.contentDescription = label
            // The click action has no label, and a click runs the captured onClick through
            // ActionDispatcher.
            receiver.onClick(label = null, action = ActionDispatcher(onClick, 3))
            Unit
        }
        9 -> {
            val ringColor = first as State<Color>
            val dotRadius = second as State<Dp>
            val drawScope = arg as DrawScope
            with(drawScope) {
                // The ring radius is half of OuterSize minus half the stroke width, so the stroke
                // stays inside OuterSize. For example, a 20 px outer size with a 4 px stroke gives
                // a radius of 8 px.
                val strokeWidth = ChipDefaults.ChipPadding.toPx()
                val halfStroke = strokeWidth / 2
                drawCircle(ringColor.value, (IndicatorTokens.OuterSize / 2).toPx() - halfStroke, style = Stroke(strokeWidth))
                // The inner dot is drawn only for a positive radius. Its radius is also reduced by
                // half the stroke width.
                if (dotRadius.value > 0.dp) {
                    drawCircle(ringColor.value, dotRadius.value.toPx() - halfStroke, style = Fill)
                }
            }
            Unit
        }
        10 -> {
            val reviewCardState = first as ReviewCardState
            val baseState = second as ViewState
            val viewState = arg as ViewState
            // A new StatePair replaces the whole current value each time, pairing the captured
            // base state with the incoming one.
            reviewCardState.current.value = StatePair(baseState, viewState)
            Unit
        }
        11 -> {
            val items = first as List<*>
            val htmlDialogState = second as MutableState<*>
            val listScope = arg as LazyListScope
            // A null key makes these rows keyed by their position in the list.
            listScope.items(
                count = items.size,
                key = null,
                contentType = SessionReviewItemsRow(3, items),
                itemContent = ComposableLambdaHolder(802480018, DialogItemContent(items, htmlDialogState, 2), true),
            )
            Unit
        }
        12 -> {
            val subjects = first as Map<String, Map<String, List<*>>>
            val onTopicSelected = second as Function1<*, *>
            val listScope = arg as LazyListScope
            for ((subjectName, topics) in subjects) {
                listScope.item(content = ComposableLambdaHolder(1419581597, ItemContent(subjectName, 10), true))
                for ((topicName, questions) in topics) {
                    // A topic header is skipped only when the topic is named "General" and is its
                    // subject's only topic. A subject with just "General" shows no topic header,
                    // while one with "General" and "Algebra" shows both headers.
                    if (topicName != "General" || topics.size > 1) {
                        listScope.item(content = ComposableLambdaHolder(2022178643, ItemContent(topicName, 11), true))
                    }
                    listScope.items(
                        count = questions.size,
                        key = LambdaDispatcher(25, SwitchFunction(3), questions),
                        contentType = SessionReviewItemsRow(8, questions),
                        itemContent = ComposableLambdaHolder(802480018, ReviewItemContent(8, onTopicSelected, questions), true),
                    )
                }
            }
            // The footer is added after every subject, even when the map is empty.
            listScope.item(content = TopicListLambdas.topicListFooter)
            Unit
        }
        13 -> {
            val subjects = first as List<SubjectInfo>
            val onTopicSelected = second as Function<*>
            val listScope = arg as LazyListScope
            for (subject in subjects) {
                // Each subject adds one card item, followed by one row per topic.
                listScope.item(content = ComposableLambdaHolder(387146358, CardContent(subject, 1), true))
                val topics = subject.topics
                listScope.items(
                    count = topics.size,
                    key = null,
                    contentType = SessionReviewItemsRow(9, topics),
                    itemContent = ComposableLambdaHolder(802480018, PlanItemRenderer(topics, subject, onTopicSelected, 3), true),
                )
            }
            listScope.item(content = TopicListLambdas.subjectListFooter)
            Unit
        }
        14 -> {
            val onChapterToggle = first as (Any?) -> Any?
            val chapterEntry = second as ChapterEntry
            // Only the entry's chapter is passed on, and the callback's return value is discarded.
            onChapterToggle(chapterEntry.chapter)
            Unit
        }
        15 -> {
            val scope = first as CoroutineScope
            val ttsPlayer = second as TtsEngine
            val event = arg as GestureEvent
            // Every gesture event launches a new coroutine in the scope, so events that arrive
            // quickly can run concurrently.
            scope.launch(block = TtsTestRunner(event, ttsPlayer, null, 11))
            Unit
        }
        16 -> {
            val scale = first as State<Float>
            val scaledSize = second as MutableState<SizeValue>
            val size = arg as SizeValue
            val factor = scale.value
            // The upper 32 bits of packedValue hold the width's float bits and the lower 32 bits
            // the height's. With a factor of 2, a size of 10 by 5 becomes 20 by 10.
            val width = Float.fromBits((size.packedValue shr 32).toInt()) * factor
            val height = Float.fromBits((size.packedValue and 0xffffffffL).toInt()) * factor
            // The state is written only when a scaled dimension changes. Since NaN never equals
            // itself, a NaN dimension causes a write on every call.
            if (Float.fromBits((scaledSize.value.packedValue shr 32).toInt()) != width ||
                Float.fromBits((scaledSize.value.packedValue and 0xffffffffL).toInt()) != height
            ) {
                // The mask is needed because toLong sign-extends. Height bits with the sign bit
                // set, as in a negative height, would otherwise overwrite the upper word that
                // holds the width.
                val packed = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
                scaledSize.value = SizeValue(packed)
            }
            Unit
        }
        17 -> {
            val shape = first as Shape
            val colorSource = second as SizeProvider
            val cacheScope = arg as CacheDrawScope
            // The outline is built from the cache scope's current size and layout direction, so it
            // follows whenever that scope is rebuilt.
            val outline = shape.createOutline(cacheScope.size, cacheScope.layoutDirection, cacheScope)
            // The kind 18 instance captures the prepared outline and reads the colour from
            // colorSource on each draw.
            val drawBlock = ComposeLambda(18, outline, colorSource)
            cacheScope.onDrawWithContent(DispatchLambda(drawBlock, 22))
        }
        18 -> {
            val outline = first as Outline
            val colorSource = second as SizeProvider
            (arg as DrawScope).drawOutline(outline, colorSource.currentColor())
            Unit
        }
        19 -> {
            val visibleSince = first as MutableLongState
            val sessionStore = second as SessionStore
            val cause = arg as String
            // Only a positive start time counts as an open span, and setting it to -1 closes the
            // span so a repeated call records nothing more.
            val startMs = visibleSince.longValue
            if (startMs > 0L) {
                visibleSince.longValue = -1L
                // The event records the span's start, the current time as its end and the given
                // cause.
                sessionStore.recordUiEvent(
                    "nb_visible_span",
                    mapOf(
                        "start_ms" to startMs,
                        "end_ms" to currentTimeMillis(),
                        "cause" to cause,
                    )
                )
            }
            Unit
        }
        20 -> {
            val topics = first as List<*>
            val onTopicClick = second as Function1<*, *>
            val listScope = arg as LazyListScope
            listScope.items(
                count = topics.size,
                key = null,
                contentType = SessionReviewItemsRow(10, topics),
                itemContent = ComposableLambdaHolder(802480018, ReviewItemContent(9, onTopicClick, topics), true),
            )
            Unit
        }
        21 -> {
            val spinnerStyle = first as SpinnerStyle
            val progress = second as State<Float>
            val drawScope = arg as DrawScope
            // As progress goes from 0 to 1, the y position moves from the top to the bottom of the
            // draw area.
            val x = drawScope.size.width * spinnerStyle.horizontalFraction
            val y = drawScope.size.height * progress.value
            // The horizontal wobble is sin(progress * 6) * 20 px, so it stays within plus or minus
            // 20 px.
            val wobble = sin(progress.value * 6.0f) * 20.0f
            // The alpha is 1 - progress, capped at 0.8. Progress 0 gives 0.8, 0.5 gives 0.5 and 1
            // gives 0.
            val color = spinnerStyle.color.copy(alpha = (1.0f - progress.value).coerceIn(0.0f, 0.8f))
            drawScope.drawCircle(color, spinnerStyle.radius, Offset(x + wobble, y))
            Unit
        }
        22 -> {
            val offsetConfig = first as RowConfig
            val placeable = second as Placeable
            val scope = arg as Placeable.PlacementScope
            with(scope) {
                // placeRelative mirrors x in right-to-left layouts, while place uses x as given.
                // Both round the Dp offsets to whole pixels.
                if (offsetConfig.rtlAware) {
                    placeable.placeRelative(offsetConfig.x.roundToPx(), offsetConfig.y.roundToPx())
                } else {
                    placeable.place(offsetConfig.x.roundToPx(), offsetConfig.y.roundToPx(), 0.0f)
                }
            }
            Unit
        }
        23 -> {
            val offsetConfig = first as ColumnConfig
            val placeable = second as Placeable
            val scope = arg as Placeable.PlacementScope
            // The offset is computed from the placement scope before either placement call runs.
            val offsetValue = offsetConfig.offset(scope)
            with(scope) {
                if (offsetConfig.rtlAware) {
                    // Unlike the other placement branches, this one places the child with its own
                    // graphics layer.
                    placeable.placeRelativeWithLayer(offsetValue.x, offsetValue.y)
                } else {
                    placeable.placeWithLayer(offsetValue.x, offsetValue.y)
                }
            }
            Unit
        }
        24 -> {
            val paddingConfig = first as GridConfig
            val placeable = second as Placeable
            val scope = arg as Placeable.PlacementScope
            with(scope) {
                // Here the start and top values are used as the child's x and y position, with the
                // same right-to-left choice as above.
                if (paddingConfig.rtlAware) {
                    placeable.placeRelative(paddingConfig.start.roundToPx(), paddingConfig.top.roundToPx())
                } else {
                    placeable.place(paddingConfig.start.roundToPx(), paddingConfig.top.roundToPx(), 0.0f)
                }
            }
            Unit
        }
        25 -> {
            val tracker = first as ViewHolderTracker
            val view = second as View
            // The view is registered first, and the returned DisposeAction holds the same tracker
            // and view.
            tracker.register(view)
            DisposeAction(12, tracker, view)
        }
        26 -> {
            val offsetX = first as Animatable<Float, *>
            val offsetY = second as Animatable<Float, *>
            // roundToInt rounds ties toward positive infinity, so 2.5 becomes 3 and -2.5 becomes
            // -2.
            IntOffset(offsetX.value.roundToInt(), offsetY.value.roundToInt())
        }
        27 -> {
            val tracker = first as CompositionTracker
            val readSet = second as ValueSet?
            tracker.recordRead(arg)
            readSet?.add(arg)
            Unit
        }
        28 -> {
            val controller = first as RecomposeController
            val cause = second as Throwable?
            val error = arg as Throwable?
            synchronized(controller.lock) {
                // A cancellation is not kept as a suppressed cause
                if (cause != null && error != null && error !is CancellationException) {
                    cause.addSuppressed(error)
                }
                controller.closeCause = cause
                controller.state.value = RunState.ShutDown
            }
            Unit
        }
        else -> {
            val onValueChange = first as (String) -> Unit
            val textState = second as MutableState<String>
            val text = arg as String
            // The state is updated before the callback runs, so the callback already sees the new
            // text in textState.
            textState.value = text
            onValueChange(text)
            Unit
        }
    }

    /**
     * This constructor always builds a kind 16 instance, storing the scale in first and the
     * scaled-size state in second.
     */
    constructor(owner: ScaleOwner, scale: AnimatedValueState, scaledSize: MutableState<SizeValue>) {
        kind = 16
        first = scale
        second = scaledSize
    }
}
