/*
 * Dispatches a two-argument call to one of thirty behaviours selected by kind, all closing over
 * captured. Many kinds render a composable for the captured item, with a as the Composer. The
 * others read a label inside a replace group, merge notification sets into an atomic reference
 * without locking, or search for characters. They also forward pointer offsets, launch work on a
 * coroutine scope, or place a child rectangle inside a parent. The rest compute bottom-sheet
 * anchors, check a flow emission's coroutine context, or turn a size into an aligned offset.
 * Arguments are cast without checks, so a wrong type fails with ClassCastException.
 */
package app.ui.compose

import android.app.RemoteAction
import android.view.textclassifier.TextClassification

import app.callbacks.EvaluateContinuation
import app.celebration.CelebrationHeader
import app.challenge.FrameInfo
import app.practice.ui.ComposeHelpers
import app.review.ReviewComponents
import app.review.SessionScreens
import app.review.export.SessionConfig
import app.session.ui.showVerdict
import app.session2.MessageBubble
import app.tasks.CallbackAction
import app.tutor.ui.StreakBadge
import app.ui.session.CoroutineOwner
import app.ui.session.ScreenState
import app.ui.showcase.ShowcaseComponents
import app.ui2.CopyLinkCard
import app.ui2.LessonPrefs
import app.ui2.PointerCallback
import app.ui4.PracticeState
import app.ui4.SheetHost
import app.ui4.SheetTokens
import app.ui4.SheetValue

import com.beltedex.shared.model.ReplayMessage
import com.beltedex.shared.model.SessionMasteryItem
import com.beltedex.shared.model.SessionMicroProgressItem
import com.beltedex.shared.model.SessionReviewNote
import com.beltedex.shared.model.SessionReviewQuestion
import com.beltedex.shared.model.SessionTranscriptTurn
import com.beltedex.shared.model.StudentModel
import com.beltedex.shared.repository.LeaderboardStanding
import com.beltedex.shared.store.McVerdict
import com.beltedex.shared.voice.ExamReadiness

import ui.density.IntOffset
import ui.density.IntRect

import q1.Offset

import text.contextmenu.TextContextMenuItem

import w0.Composer
import w0.ComposerImpl
import androidx.compose.runtime.MutableState
import w0.r_2

import kotlin.coroutines.CoroutineContext

// Two-argument callback; [kind] selects the behaviour and [captured] is the value it closes over.
@Suppress("UNCHECKED_CAST")
class SessionDispatcher(val captured: Any?, val kind: Int) : Function2<Any?, Any?, Any?> {

    /**
     * flags is dropped; only captured and kind are kept.
     */
    constructor(captured: Any?, flags: Int, kind: Int) : this(captured, kind)

    /**
     * Each branch casts a and b to the types its kind expects. Kinds above 28 all take the final
     * branch.
     */
    override fun invoke(a: Any?, b: Any?): Any? {
        return when (kind) {
            0 -> CompeteScreens.standingRow(captured as LeaderboardStanding, a as Composer, r_2.L(1))
            1 -> CelebrationHeader(captured as StreakBadge, a as Composer, r_2.L(1))
            2 -> CopyLinkCard(captured as SessionConfig, a as Composer, r_2.L(1))
            3 -> { (captured as PointerCallback).e((b as Offset).a); Unit }
            4 -> (captured as LessonPrefs).a(r_2.L(1), a as Composer)
            5 -> ShowcaseComponents.ModelSummary(captured as StudentModel, a as Composer, r_2.L(1))
            // The label is read between a start and an end of a replace group with a fixed key, so
            // the group is always closed before the label is returned.
            6 -> (a as ComposerImpl).let { c -> c.startReplaceGroup(666084174); val r = (captured as TextContextMenuItem).label; c.endReplaceGroup(); r }
            7 -> (a as ComposerImpl).let { c -> c.startReplaceGroup(950061013); val r = (captured as TextClassification).label.toString(); c.endReplaceGroup(); r }
            8 -> (a as ComposerImpl).let { c -> c.startReplaceGroup(-1376593684); val r = (captured as RemoteAction).title.toString(); c.endReplaceGroup(); r }
            9 -> {
                val cap = captured as i1.x_2
                val set = a as Set<Any?>
                val pending = cap.b
                // Merges the incoming set into the pending value. Null stores the set itself, a
                // single Set becomes a two-element list, and an existing List gets the new set
                // appended. Any other value is an error.
                while (true) {
                    // If compareAndSet fails, the inner loop retries with the same merged value
                    // only while pending still holds current. Once another writer has changed it,
                    // the outer loop rebuilds the merge from the new value. For example, sets A, B
                    // and C arriving in turn leave A, then [A, B], then [A, B, C].
                    val current = pending.get()
                    val merged: Collection<Any?> = when (current) {
                        null -> set
                        is Set<*> -> listOf(current, set)
                        is List<*> -> (current as Collection<Any?>) + ReviewComponents.singletonListOf(set)
                        else -> w0.s_2.b("Unexpected notification")
                    }
                    do {
                        if (pending.compareAndSet(current, merged)) {
                            // This runs only after the store succeeds and only when cap.c()
                            // returns true. In that case a CallbackAction tagged 18 is handed to
                            // cap.a.
                            if (cap.c()) {
                                cap.a.invoke(CallbackAction(cap, 18))
                            }
                            return Unit
                        }
                    } while (pending.get() === current)
                }
            }
            // Finds the first occurrence of any captured character at or after idx,
            // case-sensitively. A hit returns the index with a match length of 1, and no hit
            // returns null. With chars ['a','b'], "xxb" and idx 0, the result is (2, 1).
            10 -> { val cs = captured as CharArray; val s = a as CharSequence; val idx = b as Int
                val r = s.indexOfAny(cs, idx, false); if (r < 0) null else Pair(r, 1) }
            11 -> { (captured as n.f0_2).a(r_2.L(1), a as Composer) }
            // s.a() is called before the offset's packed value is stored into t.i.
            12 -> { val t = captured as kotlin.jvm.internal.v_2; val s = a as EvaluateContinuation; val o = b as Offset; s.a(); t.i = o.a; Unit }
            13 -> {
                val t = captured as CoroutineOwner; val s = a as Float; val d = b as Float
                // A ScreenState built from the owner and both floats is handed, with the owner's
                // coroutineScope, to pa.a0_2.s. The branch then returns true without waiting for
                // it.
                pa.a0_2.s(t.coroutineScope, null, ScreenState(t, s, d, null), 3)
                true
            }
            14 -> MessageBubble(captured as ReplayMessage, a as Composer, r_2.L(1))
            15 -> SessionScreens.TranscriptBubble(captured as SessionTranscriptTurn, a as Composer, r_2.L(1))
            16 -> SessionScreens.ReviewNoteRow(captured as SessionReviewNote, a as Composer, r_2.L(1))
            17 -> SessionScreens.MicroProgressRow(captured as SessionMicroProgressItem, a as Composer, r_2.L(1))
            18 -> SessionScreens.ReviewQuestionRow(captured as SessionReviewQuestion, a as Composer, r_2.L(1))
            19 -> SessionScreens.MasteryRow(captured as SessionMasteryItem, a as Composer, r_2.L(1))
            // Finds where the centre of the overlap between child and parent lies within the
            // child, as a fraction of the child's size on each axis. A child starting at or beyond
            // the parent's far edge gives 0, a child ending at or before the parent's near edge
            // gives 1, and a zero size gives 0. For parent 0..100 and child 50..150, the overlap
            // is 50..100, its midpoint is 75, and the result is (75-50)/100 = 0.25. The midpoint
            // uses integer division, which truncates.
            20 -> {
                val result = captured as MutableState<Any?>
                val parentBounds = a as IntRect
                val childBounds = b as IntRect
                val top = SheetTokens.a
                result.value = r1.w0_2(r1.c0_2.j(
                    run {
                        if (childBounds.left < parentBounds.right) {
                            if (childBounds.right <= parentBounds.left) {
                                1f
                            } else if (childBounds.width != 0) {
                                val left = maxOf(parentBounds.left, childBounds.left)
                                val right = minOf(parentBounds.right, childBounds.right)
                                ((right + left) / 2 - childBounds.left).toFloat() / childBounds.width
                            } else {
                                0f
                            }
                        } else {
                            0f
                        }
                    },
                    run {
                        if (childBounds.top < parentBounds.bottom) {
                            if (childBounds.bottom <= parentBounds.top) {
                                1f
                            } else if (childBounds.height != 0) {
                                val top2 = maxOf(parentBounds.top, childBounds.top)
                                val bottom = minOf(parentBounds.bottom, childBounds.bottom)
                                ((bottom + top2) / 2 - childBounds.top).toFloat() / childBounds.height
                            } else {
                                0f
                            }
                        } else {
                            0f
                        }
                    }
                ))
                Unit
            }
            // Returns captured unchanged.
            21 -> { val t = captured as n.b1_2; t }
            22 -> { (captured as SheetHost).a(r_2.L(1), a as Composer) }
            // Builds the sheet's anchors from the available height. Hidden sits at the full
            // height, PartiallyExpanded at half of it, and Expanded at the height minus the
            // content height, floored at 0. For a height of 1000 and content of 700, the anchors
            // are Hidden 1000, PartiallyExpanded 500 and Expanded 300.
            23 -> {
                val t = captured as PracticeState
                val layoutSize = a as androidx.compose.ui.unit.IntSize
                val maxHeight = i3.a_2.g((b as androidx.compose.ui.unit.Constraints).a)
                val anchors = LinkedHashMap<SheetValue, Float>()
                val hiddenHeight = maxHeight
                anchors[SheetValue.Hidden] = hiddenHeight
                // The low 32 bits of the packed IntSize hold the height.
                val layoutHeight = (layoutSize.a and 0xFFFFFFFFL).toInt().toFloat()
                if (layoutHeight > hiddenHeight / 2) {
                    // PartiallyExpanded is added only when the content is taller than half the
                    // height and t.a is false.
                    if (!t.a) anchors[SheetValue.PartiallyExpanded] = hiddenHeight / 2f
                }
                val contentHeight = (layoutSize.a and 0xFFFFFFFFL).toInt()
                // Zero-height content gets no Expanded anchor.
                if (contentHeight != 0) {
                    anchors[SheetValue.Expanded] = maxOf(0f, hiddenHeight - contentHeight)
                }
                val measuredSize = FrameInfo(anchors)
                val targetValue = t.d.h.value as SheetValue
                // If the current value's anchor is missing, this falls back from PartiallyExpanded
                // to Expanded and then to Hidden, or from Expanded straight to Hidden.
                val initialValue = when (targetValue) {
                    SheetValue.Hidden -> SheetValue.Hidden
                    SheetValue.PartiallyExpanded -> when {
                        SheetValue.PartiallyExpanded in anchors -> SheetValue.PartiallyExpanded
                        SheetValue.Expanded in anchors -> SheetValue.Expanded
                        else -> SheetValue.Hidden
                    }
                    SheetValue.Expanded -> if (SheetValue.Expanded in anchors) SheetValue.Expanded else SheetValue.Hidden
                }
                Pair(measuredSize, initialValue)
            }
            24 -> showVerdict(captured as McVerdict, a as Composer, r_2.L(1))
            // Folds over context elements, with s as the running count of elements that match the
            // stored context t.j. An element of another key that differs from the stored one sets
            // s to Int.MIN_VALUE. Later increments cannot bring it back to zero or above for any
            // realistic number of elements.
            25 -> {
                val t = captured as ta.r_2
                var s = a as Int
                val el = b as CoroutineContext.Element
                val key = el.key
                val existingElement = t.j[key]
                if (key === pa.b1_2.i) {
                    val expectedParent = existingElement as pa.c1_2?
                    // Skip scope coroutine boundaries to find the emitting job's real parent
                    var current: pa.c1_2? = el as pa.c1_2?
                    var realParent: pa.c1_2? = null
                    while (current != null) {
                        if (current === expectedParent || current !is ua.p_2) {
                            realParent = current
                            break
                        }
                        // Steps to the parent through the handle read from pa.j1_2.j. A null
                        // handle ends the walk with realParent still null, which fails the check
                        // below unless expectedParent is also null.
                        val handle = pa.j1_2.j.get(current) as pa.n_2?
                        current = handle?.parent
                    }
                    check(realParent === expectedParent) {
                        ("Flow invariant is violated:\n\t\tEmission " +
                            "from another coroutine is detected.\n" +
                            "\t\tChild of $realParent, expected child of $expectedParent.\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                            "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                    }
                    // The job element is counted only when the stored context has one.
                    if (expectedParent != null) s++
                } else if (el !== existingElement) {
                    s = Int.MIN_VALUE
                } else {
                    s++
                }
                s
            }
            26 -> ComposeHelpers.ReadinessCard(captured as ExamReadiness, a as Composer, r_2.L(1))
            // The width from the high 32 bits goes to t.a together with the layout direction. The
            // result is packed as x in the high bits, with y set to 0.
            27 -> { val t = captured as k1.h_2; val size = a as androidx.compose.ui.unit.IntSize; val density = b as androidx.compose.ui.unit.LayoutDirection
                val x = t.a(0, (size.a shr 32).toInt(), density)
                IntOffset((x.toLong() shl 32) or (0L and 0xFFFFFFFFL)) }
            // The height from the low 32 bits goes to t.a. The result is packed as y in the low
            // bits, with x set to 0.
            28 -> { val t = captured as k1.i_2; val size = a as androidx.compose.ui.unit.IntSize
                val y = t.a(0, (size.a and 0xFFFFFFFFL).toInt())
                IntOffset((0L shl 32) or (y.toLong() and 0xFFFFFFFFL)) }
            else -> { val t = captured as k1.e_2; val size = a as androidx.compose.ui.unit.IntSize; val density = b as androidx.compose.ui.unit.LayoutDirection
                IntOffset(t.a(0L, size.a, density)) }
        }
    }
}
