/*
 * A function object whose integer opcode picks one of many unrelated bodies, each casting its two
 * captured values and the single argument to the types that body expects. The bodies draw
 * (confetti, a shine overlay, path overlays, transformed groups), place measured children, fill
 * lazy lists, update state and launch coroutines. Every cast is unchecked, so a caller must pair
 * each opcode with captures and an argument of matching types or invoke throws ClassCastException.
 * Most branches return Unit; branch 13 returns an empty string, and branches 4, 14 to 18 return a
 * newly built object.
 */
package app.tutor.ui

import android.content.Context

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.IntOffset
import androidx.navigation.NavController

import com.beltedex.shared.model.AppNotification
import com.beltedex.shared.model.GapItem
import com.beltedex.shared.repository.ScopeConcept

import app.dispatch.ItemContent
import app.navigation.routes.ProfileSyncCoroutine
import app.ui.onboarding.OnboardingStepContent
import app.serial.LambdaHolder
import app.svg.TransformGroup
import app.tutor.ui2.ChangeCallback
import app.tutor.ui2.ListIndexLambda
import app.tutor.ui2.ListKeyLambda
import app.progress2.ReviewItemContent
import app.practice.ui.AssignmentUiHelpers
import app.session.ui.LastSession
import app.theme.BelteDexColors
import kotlin.jvm.internal.Ref
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Switch-dispatched lambda. The opcode selects the body that runs for each invocation.
 */
public class SwitchLambda(
    val opcode: Int,
    val captureA: Any?,
    val captureB: Any?,
) : (Any?) -> Any? {

    /**
     * Fixes opcode 5 and stores range in captureA and observer in captureB, which is the layout
     * branch 5 casts them back from.
     */
    constructor(scope: d0.k2_2, range: AnnotatedString.Range<*>, observer: d0.e1_2) : this(5, range, observer)

    /**
     * Argument order differs from the primary constructor: the list lands in captureB and the
     * opcode comes last.
     */
    constructor(list: List<*>?, captureA: Any?, opcode: Int) : this(opcode, captureA, list)

    /**
     * Any opcode outside 0 to 28 falls through to the else branch, so it must receive the captures
     * that branch casts.
     */
    public override fun invoke(p: Any?): Any? =
        when (opcode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val alpha = captureA as Animatable<Float, AnimationVector1D>
                @Suppress("UNCHECKED_CAST")
                val particles = captureB as List<ConfettiParticle>
                val scope = p as DrawScope
                val w = scope.size.width
                val h = scope.size.height
                // Scaling the animated value by 3 gives a timeline of 0 to 3 units when the value
                // runs from 0 to 1, which matches the fade length used below.
                val t = alpha.value * 3f

                particles.forEach { particle ->
                    val localT = t - particle.spawnDelay
                    // Particles whose spawn delay has not yet passed are skipped.
                    if (localT <= 0f) return@forEach

                    // Fall distance is a multiple of canvas height; for example fallSpeed 0.5,
                    // localT 1 and height 1000 give 0.5 * 1 * 1000 * 1.6 = 800 px.
                    val fallDist = particle.fallSpeed * localT * h * 1.6f
                    // Once a particle is more than 20 px below the bottom edge it is no longer
                    // drawn.
                    if (fallDist > h + 20f) return@forEach

                    // Sideways sway is a sine wave whose period is swayPeriodSec timeline units
                    // and whose amplitude is a fraction of canvas width.
                    val swayOffset = sin(2f * PI.toFloat() / particle.swayPeriodSec * localT) *
                        particle.swayAmplitude * w

                    val x = particle.xStart * w + swayOffset
                    val y = fallDist
                    val rotation = particle.rotationSpeed * localT

                    val cosR = cos(rotation * 0.017453292f) // degrees to radians
                    val sinR = sin(rotation * 0.017453292f)
                    // Width follows |cos| of the rotation, so at 0 degrees the chip is size wide
                    // and at 90 degrees it is half that, while height stays fixed.
                    val chipW = particle.size * (0.5f + 0.5f * abs(cosR)) // simulate tumble
                    val chipH = particle.size

                    // Opacity falls linearly with local time: localT 1.5 gives 0.5, and anything
                    // at or past 3 gives 0.
                    val fadeAlpha = (1f - (localT / 3.0f)).coerceIn(0f, 1f)
                    val color = particle.color.copy(alpha = fadeAlpha)

                    // Draw particle as a small rect
                    scope.drawRect(
                        color = color,
                        topLeft = Offset(x - chipW / 2f, y - chipH / 2f),
                        size = Size(chipW, chipH),
                    )
                    // Small dot as a tumble highlight
                    if (particle.size > 10f) {
                        // Only particles larger than 10 px get the highlight, placed 2 px from the
                        // centre in the direction set by the rotation.
                        scope.drawCircle(
                            color = particle.color.copy(alpha = fadeAlpha * 0.6f),
                            radius = 1.5f,
                            center = Offset(x + sinR * 2f, y + cosR * 2f),
                        )
                    }
                }
            }
            1 -> {
                val value = captureA
                @Suppress("UNCHECKED_CAST")
                val onValueChange = captureB as (Any?) -> Unit
                val newValue = p
                // The callback fires only when the new value differs by equals, so repeating the
                // current value triggers nothing.
                if (value != newValue) {
                    onValueChange(newValue)
                }
                Unit
            }
            2 -> {
                val lataState = captureA as d0.c1_2
                val shineBrush = captureB as Brush
                val contentScope = p as ContentDrawScope
                // Content is drawn first so the shine brush paints over it, and only while either
                // of the two state flags is true.
                contentScope.drawContent()
                if (lataState.s.value || lataState.t.value) {
                    contentScope.drawRect(brush = shineBrush)
                }
                Unit
            }
            3 -> {
                val list = captureB as List<*>
                val base = captureA as d0.f1_2
                val placementScope = p as Placeable.PlacementScope
                val placements = d0.y0_2.l(list, base.b)
                // A null result from the helper places nothing; an entry with no position lambda
                // is placed at the origin.
                placements?.forEach { (placeable, position) ->
                    with(placementScope) {
                        placeable.place(position?.invoke() ?: IntOffset.Zero)
                    }
                }
                Unit
            }
            4 -> {
                val terminal = captureA as MutableState<*>
                val commodity = captureB as t.l_2
                // Returns a new object built from tag 0 and both captures.
                d0.z1_2(0, terminal, commodity)
            }
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val benign = captureA as AnnotatedString.Range<LinkAnnotation>
                val retain = (captureB as d0.e1_2).b
                val minutes = p as d0.k1_2
                val wasabi = benign.item

                // Bit 1 selects the focused style, bit 2 the hovered style and bit 4 the pressed
                // style; the flag word is read on each call.
                fun flag(bit: Int): Boolean = (retain.intValue and bit) != 0

                val style = wasabi.styles?.style
                var subject = if (flag(1)) wasabi.styles?.focusedStyle else null
                // Styles merge in the order base, focused, hovered, pressed, so a later state's
                // set attributes win; for example flags 6 give base merged with hovered and then
                // pressed.
                if (style != null) subject = style.merge(subject)
                var voltage = if (flag(2)) wasabi.styles?.hoveredStyle else null
                if (subject != null) voltage = subject.merge(voltage)
                val quadratic = if (flag(4)) wasabi.styles?.pressedStyle else null
                // If no earlier style exists, the pressed style (or null) is used alone.
                val breathless = if (voltage != null) voltage.merge(quadratic) else quadratic
                val crossbar = ChangeCallback(Ref.ObjectRef<Any?>(), benign, breathless, 5)
                minutes.b = minutes.a.b(crossbar)
                Unit
            }
            6 -> {
                val state = captureA as d0.k2_2
                val terminal = captureB as AnnotatedString.Range<*>
                val canvas = p as GraphicsLayerScope
                val text = state.b
                val layoutState = state.a
                val geothermal: TextLayoutResult? = layoutState.value
                val layoutText = geothermal?.layoutInput?.text
                // The layout result is only used when its input text equals the current text, so a
                // layout left over from earlier text never shapes the layer.
                val occasion = if (text == layoutText) {
                    (layoutState.value as TextLayoutResult?)?.let { layoutResult ->
                        val shininess = layoutResult.multiParagraph
                        d0.k2_2.c(terminal, layoutResult)?.let { expression ->
                            val end = expression.end
                            val start = expression.start
                            val path = layoutResult.getPathForRange(start, end)
                            val startBox = layoutResult.getBoundingBox(start)
                            // The range end is exclusive, so the last character of the link sits
                            // at end - 1.
                            val lastIndex = end - 1
                            val endBox = layoutResult.getBoundingBox(lastIndex)
                            // Shift the path so it starts at the link's own origin
                            val minimum = if (shininess.getLineForOffset(start) == shininess.getLineForOffset(lastIndex)) {
                                // When the link stays on one line the path is shifted by the
                                // smaller left edge, so it works whichever end lies further left;
                                // for example lefts 40 and 90 shift it by 40.
                                min(endBox.left, startBox.left)
                            } else {
                                // A link spanning several lines keeps its horizontal position and
                                // is only moved up by the first line's top.
                                0f
                            }
                            path.translate(-Offset(minimum, startBox.top))
                            path
                        }
                    }
                } else {
                    null
                }
                // Without a path the layer's shape and clip are left as they were.
                occasion?.let { feature ->
                    canvas.shape = d0.j2_2(feature)
                    canvas.clip = true
                }
                Unit
            }
            7 -> {
                @Suppress("UNCHECKED_CAST")
                val l2 = captureB as List<Pair<Placeable, IntOffset>>?
                @Suppress("UNCHECKED_CAST")
                val l1 = captureA as List<Pair<Placeable, (() -> IntOffset)?>>?
                val p0 = p as Placeable.PlacementScope
                // Entries with fixed offsets are placed before entries with offset lambdas, and
                // either list may be null and is then skipped.
                l2?.let { l2r ->
                    for (i in l2r.indices) {
                        val e = l2r[i]
                        with(p0) { e.first.place(e.second) }
                    }
                }
                l1?.let { l1r ->
                    for (i in l1r.indices) {
                        val e = l1r[i]
                        // A missing offset lambda places the child at the origin.
                        with(p0) { e.first.place(e.second?.invoke() ?: IntOffset.Zero) }
                    }
                }
                Unit
            }
            8 -> {
                val node = captureA as TransformGroup
                val top = node.positionY
                @Suppress("UNCHECKED_CAST")
                val builder = captureB as DrawScope.() -> Unit
                val canvasScope = p as DrawScope
                val t = node.transform
                val clip = node.hasSize
                val hold = t.hasTransform
                val scaleY = t.scaleY
                val persuade = node.width < 1f
                // The transform block is entered when there is a clip, a transform, or a node
                // width below 1; otherwise the content is drawn directly.
                if (hold || persuade || clip) {
                    canvasScope.withTransform({
                        if (clip) {
                            val left = node.positionX
                            // The clip's top edge is node.positionY. A missing clipWidth or
                            // clipHeight defaults to 0, which gives an empty clip.
                            clipRect(left, top, (node.clipWidth ?: 0f) + left, (node.clipHeight ?: 0f) + top)
                        }
                        if (hold) {
                            translate(t.translateX, t.translateY)
                            if (t.scaleX != 1f || scaleY != 1f) {
                                // Scale and rotation both pivot on the centre of the draw area,
                                // and each is applied only when it differs from its identity
                                // value.
                                scale(t.scaleX, scaleY, center)
                            }
                            if (t.rotation != 0f) {
                                rotate(t.rotation, center)
                            }
                        }
                    }) {
                        builder(canvasScope)
                    }
                } else {
                    builder(canvasScope)
                }
                Unit
            }
            9 -> {
                val score = captureA as BelteDexColors
                val events = captureB as List<*>
                val listScope = p as LazyListScope
                val keyHolder = LambdaHolder(3)
                // One lazy item per event, with key and content-type lambdas built from the same
                // list and a content lambda that also gets the colour palette.
                listScope.items(
                    events.size,
                    ListKeyLambda(6, keyHolder, events),
                    ListIndexLambda(4, events),
                    OnboardingStepContent(0, events, score),
                )
                Unit
            }
            10 -> {
                val mailOffer = captureA as CoroutineScope
                @Suppress("UNCHECKED_CAST")
                val routing = captureB as MutableState<String>
                val lang = p as String
                // The selected value is stored before the coroutine is launched, so the state
                // holds the choice even while the launched work is still running.
                routing.value = lang
                mailOffer.launch(block = ProfileSyncCoroutine(lang, null, 4))
                Unit
            }
            // Delegates to a separate action object built from both captures and returns its
            // result.
            11 -> NotificationRouteAction(captureA, captureB).invoke(p)
            12 -> {
                @Suppress("UNCHECKED_CAST")
                val remote = captureA as (String?, Boolean?) -> Unit
                val anchor = captureB as ScopeConcept
                val undetermined = p as Boolean
                // Forwards the concept id and the boolean unchanged.
                remote(anchor.conceptId, undetermined)
                Unit
            }
            13 -> {
                val startIndex = captureA as Ref.IntRef
                val lastIndex = captureB as Ref.IntRef
                val m = p as MatchResult
                // A start of -1 marks that no match has been seen; only the first match sets it,
                // while every match moves the exclusive end forward. Matches at 3..5 and 10..12
                // leave start 3 and end 13.
                if (startIndex.element == -1) startIndex.element = m.range.first
                lastIndex.element = m.range.last + 1
                ""
            }
            14 -> {
                val removed = captureA as n.f0_2
                val value = captureB as n.d0_2
                removed.a.b(value)
                // The flag is set after the value is passed on, then a new object built from tag 5
                // and both captures is returned.
                removed.b.value = true
                d0.z1_2(5, removed, value)
            }
            15 -> {
                val score = captureA as CoroutineScope
                val controller = captureB as n.t1_2
                // Starts the coroutine on the captured scope and returns a new object built with 0
                // without waiting for it.
                score.launch(block = n.r1_2(controller, null))
                n.s1_2(0)
            }
            16 -> {
                val pageIndex = captureA as n.t1_2
                val position = captureB as n.t1_2
                // Adds the second capture to the first's list j, then returns an object built from
                // tag 6 and both captures.
                pageIndex.j.add(position)
                d0.z1_2(6, pageIndex, position)
            }
            17 -> {
                val top = captureA as n.t1_2
                val event = captureB as n.m1_2
                // Returns an object built from tag 7 and both captures.
                d0.z1_2(7, top, event)
            }
            18 -> {
                val abstain = captureA as n.t1_2
                val group = captureB as n.p1_2
                // Adds the group to list i before returning an object built from tag 8 and both
                // captures.
                abstain.i.add(group)
                d0.z1_2(8, abstain, group)
            }
            19 -> {
                val gap = captureA as GapItem
                @Suppress("UNCHECKED_CAST")
                val deny = captureB as MutableState<Set<String>>
                val id = gap.conceptId
                val locker = p as Boolean
                // True adds the concept id and false removes it; adding a present id or removing
                // an absent one leaves the same contents.
                val thumb = if (locker) {
                    deny.value + id
                } else {
                    deny.value - id
                }
                // A new set is assigned so the state sees a new value rather than an in-place
                // change.
                deny.value = thumb
                Unit
            }
            20 -> {
                @Suppress("UNCHECKED_CAST")
                val start = captureA as () -> Unit
                @Suppress("UNCHECKED_CAST")
                val finish = captureB as (() -> Boolean)?
                val target = p as g0.g_2
                start()
                // start always runs; the target is closed when finish is null or returns true, and
                // stays open only when finish returns false.
                if (finish?.invoke() ?: true) target.close()
                Unit
            }
            21 -> {
                val results = captureA as t.l_2
                val request = captureB as t.m_2
                // Forwards the request to the captured object and returns Unit.
                results.c(request)
                Unit
            }
            22 -> {
                val path = captureA as Path
                val brush = captureB as Brush
                val contentScope = p as ContentDrawScope
                // Content is drawn first, so the path is painted over it with the brush.
                contentScope.drawContent()
                contentScope.drawPath(path = path, brush = brush)
                Unit
            }
            23 -> {
                val outline = captureA as r1.i0_2
                val brush = captureB as Brush
                val contentScope = p as ContentDrawScope
                contentScope.drawContent()
                // Same as branch 22 but the path is read from the captured object's field f.
                contentScope.drawPath(path = outline.f, brush = brush)
                Unit
            }
            24 -> {
                val state = captureA as t.l_2
                val valueChange = captureB as t.j_2
                // Forwards the value change to the captured object.
                state.c(valueChange)
                Unit
            }
            25 -> {
                @Suppress("UNCHECKED_CAST")
                val sectionLabels = captureA as LinkedHashMap<String, List<*>>
                @Suppress("UNCHECKED_CAST")
                val callback = captureB as (String?) -> Unit
                val listScope = p as LazyListScope
                // A LinkedHashMap keeps insertion order, so each header item and its values appear
                // in the order the sections were added.
                sectionLabels.forEach { (label, values) ->
                    listScope.item(content = ItemContent(label, 3))
                    // Section values are added without keys, so items are tracked by position.
                    listScope.items(
                        values.size,
                        null,
                        ListIndexLambda(15, values),
                        ReviewItemContent(0, callback, values),
                    )
                }
                Unit
            }
            26 -> {
                val scrollPosition = captureA as qa.d_2
                val screen = captureB as Runnable
                // Removes any pending run of the captured Runnable from j.
                scrollPosition.j.removeCallbacks(screen)
                Unit
            }
            27 -> {
                val deadline = captureA as r.s_2
                val valiant = captureB as r.w_2
                val recent = p as r.s0_2
                val recentPrefix = recent.a
                // The delta is negated when U0 returns true, then the axis is picked by
                // orientation; for example delta (3, -8), vertical and negated gives 8.
                val scaled = if (deadline.U0()) {
                    recentPrefix * -1f
                } else {
                    recentPrefix * 1f
                }
                val fresh = if (deadline.D == Orientation.Vertical) scaled.y else scaled.x
                // The chosen component passes through C.d before reaching the static helper.
                r.w_2.b(valiant, deadline.C.d(fresh))
                Unit
            }
            28 -> {
                val cursorState = captureA as r.y_2
                val scope = captureB as r.e0_2
                cursorState.a.j(scope)
                Unit
            }
            else -> {
                val samoa = captureA as t0.v8_2
                val assign = captureB as r.n1_2
                val dragDelta = (p as r.s0_2).a
                // Same sign flip and axis choice as branch 27, driven by H and D here.
                val scaled = if (assign.H) {
                    dragDelta * -1f
                } else {
                    dragDelta * 1f
                }
                val node = assign.D
                val tagName = if (node == Orientation.Vertical) scaled.y else scaled.x
                // A value of 0 in a sends the delta straight to the w8_2 callback; any other value
                // routes it through the slider's e and the static helper.
                when (samoa.a) {
                    0 -> (samoa.b as t0.w8_2).a(tagName)
                    else -> {
                        val slider = samoa.b as u0.o_2
                        u0.m_2.a(slider.n, slider.e(tagName))
                    }
                }
                Unit
            }
        }

}
