/*
 * Bundles many unrelated two-argument callbacks into one class: switchId picks the branch, first
 * and second hold the values captured for it, and the invoke arguments supply the per-call inputs.
 * Most branches call one composable with the captured values, the composer from p1 and flags built
 * by w0.r_2.L. Other branches add a drag delta to two states, or walk composition slots. Branches
 * 11, 16 and 18 run measuring or sizing for a box-like layout, a fixed-count grid and a lazy
 * layout. Branch 11 builds a branch-12 instance to wrap its content, so branches can call each
 * other.
 */
package app.session2

import app.askquestion.RecentQuestions
import app.vallavik.ui.MemoryUnitCard
import app.vallavik.ui.SectionChips
import app.learn.StudySection
import app.practice.ui.ConceptStatusChip
import app.practice.ui.GoalBanner
import app.practice.ui.RecommendationCard2
import app.practice.ui.SubjectSelector
import app.review.HistoryItemRow
import app.review.RecentSessionItem
import com.beltedex.shared.model.Concept
import com.beltedex.shared.model.MemoryUnit
import com.beltedex.shared.model.RecentSession
import com.beltedex.shared.repository.CombinedHistoryItem
import com.beltedex.shared.voice.ConceptGoal
import com.beltedex.shared.voice.Recommendation

/** Shared body of several small lambdas; [switchId] selects which one runs. */
@Suppress("UNCHECKED_CAST")
class DispatchingLambda(val switchId: Int, val first: Any?, val second: Any?) : (Any?, Any?) -> Any? {

    /**
     * Alternative argument order: the Int in second position is dropped and the rest are reordered
     * into the primary constructor.
     */
    constructor(first: Any?, ignored: Int, switchId: Int, second: Any?) : this(switchId, first, second)

    /**
     * Branches 11, 16 and 18 return what their measuring or sizing call produces, and every other
     * branch returns Unit; a wrong argument type for the chosen branch throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (switchId) {
        0 -> {
            val horizontal = first as w0.c1_2
            val vertical = second as w0.c1_2
            val change = p1 as e2.w_2
            val dragAmount = p2 as q1.a_2
            change.a()
            val currentX = horizontal.floatValue
            // dragAmount.a packs two floats into one Long; the high 32 bits are decoded as the
            // horizontal delta and added in full.
            horizontal.floatValue = Float.fromBits((dragAmount.a shr 32).toInt()) + currentX
            val currentY = vertical.floatValue
            // The low 32 bits give the vertical delta, scaled to 30 percent: a drag of 10 by 20
            // adds 10 to horizontal and 6 to vertical.
            vertical.floatValue = Float.fromBits((dragAmount.a and 0xffffffffL).toInt()) * 0.3f + currentY
            Unit
        }
        // p2 is cast to Int only as a type check and its value is unused; the composable gets the
        // captured item and callback, the composer from p1 and w0.r_2.L(1) as flags, a shape that
        // branches 2, 7 to 9, 14 and 15 repeat.
        1 -> { first as CombinedHistoryItem; p2 as Int; HistoryItemRow(first, second as () -> Unit, p1 as w0.m_2, w0.r_2.L(1)); Unit }
        2 -> { first as RecentSession; p2 as Int; RecentSessionItem(first, second as () -> Unit, p1 as w0.m_2, w0.r_2.L(1)); Unit }
        // Branches 3 to 5 call a function on the captured object itself rather than a top-level
        // composable.
        3 -> { first as t0.h3_2; p2 as Int; first.a(second as c4.x_2, p1 as w0.m_2, w0.r_2.L(1)); Unit }
        4 -> { first as t0.i3_2; p2 as Int; first.a(second as t0.c6_2, p1 as w0.m_2, w0.r_2.L(1)); Unit }
        5 -> { first as t0.m3_2; p2 as Int; first.a(second as t0.f8_2, p1 as w0.m_2, w0.r_2.L(1)); Unit }
        // SubjectSelector takes two captured callbacks, and its flags come from w0.r_2.L(7)
        // instead of L(1).
        6 -> { p2 as Int; SubjectSelector(first as () -> Unit, second as (String, String, String) -> Unit, p1 as w0.m_2, w0.r_2.L(7)); Unit }
        7 -> { first as Concept; p2 as Int; ConceptStatusChip(first, second as () -> Unit, p1 as w0.m_2, w0.r_2.L(1)); Unit }
        8 -> { first as ArrayList<*>; p2 as Int; RecentQuestions(first, second as (String) -> Unit, p1 as w0.m_2, w0.r_2.L(1)); Unit }
        9 -> { first as Recommendation; p2 as Int; RecommendationCard2(first, second as (Recommendation) -> Unit, p1 as w0.m_2, w0.r_2.L(1)); Unit }
        10 -> {
            first as ConceptGoal; p2 as Int
            val composer = p1 as w0.m_2
            val changed = w0.r_2.L(1)
            // GoalBanner also receives k1.o_2.a, the same value ContentLambda starts its modifiers
            // from.
            GoalBanner(first, second as () -> Unit, k1.o_2.a, composer, changed)
            Unit
        }
        11 -> {
            val measurePolicy = first as i2.u0_2
            val content = second as e1.h_2
            val scope = p1 as i2.v1_2
            val constraints = p2 as androidx.compose.ui.unit.Constraints
            // The scope content will see is built from the measure scope and the incoming
            // constraints, and a branch-12 instance runs content with it.
            val boxScope = v.s_2(scope, constraints.a)
            val boxContent = DispatchingLambda(12, content, boxScope)
            val slotContent = e1.h_2(-431986394, boxContent, true)
            // Whatever scope.w returns for the wrapped content is measured by measurePolicy under
            // the same constraints, and that result is this branch's return value.
            measurePolicy.measure_3p2s80s(scope, scope.w(Unit, slotContent), constraints.a)
        }
        12 -> {
            val content = first as e1.h_2
            val boxScope = second as v.s_2
            val composer = p1 as w0.m_2
            val changed = p2 as Int
            // Same skip test as in ContentLambda; content is invoked with 0 as its flags.
            val changedFlag = (changed and 3) != 2
            val forced = changed and 1
            val composerImpl = composer as w0.q_2
            if (composerImpl.shouldExecute(changedFlag, forced)) {
                content.invoke(boxScope, composerImpl, 0)
            } else {
                composerImpl.skipToGroupEnd()
            }
            Unit
        }
        13 -> {
            val tracker = first as e1.o_2
            val slots = second as w0.i2_2
            val index = p1 as Int
            // The type of p2 decides the action: w0.h_2 goes to tracker.f_3.b, while w0.b2_2 and
            // unlisted types are ignored. w0.y1_2 and w0.q1_2 first go to w0.r_2.H with slots and
            // index; then w0.y1_2 is handed to tracker.e and w0.q1_2 has d called on it.
            if (p2 is w0.h_2) {
                tracker.f_3.b(p2)
            } else if (p2 !is w0.b2_2) {
                if (p2 is w0.y1_2) {
                    w0.r_2.H(slots, index, p2)
                    tracker.e(p2)
                } else if (p2 is w0.q1_2) {
                    w0.r_2.H(slots, index, p2)
                    p2.d()
                }
            }
            Unit
        }
        14 -> { first as MemoryUnit; p2 as Int; MemoryUnitCard(first, second as () -> Unit, p1 as w0.m_2, w0.r_2.L(1)); Unit }
        15 -> { first as StudySection; p2 as Int; SectionChips(first, second as (StudySection) -> Unit, p1 as w0.m_2, w0.r_2.L(1)); Unit }
        16 -> {
            val cells = first as y.a_2
            val arrangement = second as v.f_2
            val density = p1 as androidx.compose.ui.unit.Density
            val constraints = p2 as androidx.compose.ui.unit.Constraints
            // An unbounded width, Int.MAX_VALUE, is reported through u.b_2.a with this message
            // before the sizes are worked out.
            if (i3.a_2.h(constraints.a) == Int.MAX_VALUE) {
                u.b_2.a("LazyVerticalGrid's width should be bound by parent.")
            }
            val availableWidth = i3.a_2.h(constraints.a)
            val spacing = density.l0(arrangement.a())
            val count = cells.a
            // Split the width left after spacing evenly; the remainder goes one pixel each to the leading columns.
            val remaining = availableWidth - (count - 1) * spacing
            // For example, width 100, spacing 4 and 3 columns leave 92, a cell width of 30 with 2
            // over, so the sizes are 31, 31 and 30.
            val cellWidth = remaining / count
            val extra = remaining % count
            val sizes = ArrayList<Int>(count)
            for (index in 0 until count) {
                sizes.add((if (index < extra) 1 else 0) + cellWidth)
            }
            val sizesArray = sizes.toIntArray()
            val positions = IntArray(sizesArray.size)
            // The arrangement fills positions from the sizes with the direction fixed to Ltr.
            arrangement.b(density, availableWidth, sizesArray, androidx.compose.ui.unit.LayoutDirection.Ltr, positions)
            // The sizes and positions arrays are returned wrapped in t4.h_2 with 13.
            t4.h_2(13, sizesArray, positions)
        }
        17 -> {
            val contentFactory = first as z.y_2
            val holder = second as z.x_2
            val composer = p1 as w0.m_2
            val changed = p2 as Int
            val changedFlag = (changed and 3) != 2
            val forced = changed and 1
            val composerImpl = composer as w0.q_2
            if (composerImpl.shouldExecute(changedFlag, forced)) {
                // The item provider is fetched from contentFactory.b on each run, so the index
                // check below uses the current items.
                val itemProvider = contentFactory.b.invoke() as z.z_2
                var index = holder.c
                val key = holder.a
                // The cached index is stale when the item moved; look it up again by key.
                if (index >= itemProvider.a() || itemProvider.getKey(index) != key) {
                    index = itemProvider.d(key)
                    if (index != -1) {
                        // When the key is not found, index stays -1 and holder.c keeps its old
                        // value.
                        holder.c = index
                    }
                }
                if (index != -1) {
                    // The found and not-found cases open replace groups with different keys to
                    // keep their contents apart; the empty group in the else branch keeps start
                    // and end calls balanced.
                    composerImpl.startReplaceGroup(-1664741271)
                    z.m_2.d(itemProvider, contentFactory.a, index, holder.a, composerImpl, 0)
                } else {
                    composerImpl.startReplaceGroup(-1668376610)
                }
                composerImpl.endReplaceGroup()
                val holderChanged = composerImpl.changedInstance(holder)
                var effect = composerImpl.rememberedValue()
                // The effect is rebuilt when holder is a different instance or when the remembered
                // slot holds w0.l_2.a, and it is stored so later runs reuse it.
                if (holderChanged || effect == w0.l_2.a) {
                    effect = z.w_2(holder, 0)
                    composerImpl.updateRememberedValue(effect)
                }
                // The effect is registered through w0.r_2.c, keyed on the item key.
                w0.r_2.c(key, effect as Function1<*, *>, composerImpl)
            } else {
                composerImpl.skipToGroupEnd()
            }
            Unit
        }
        18 -> {
            val contentFactory = first as z.y_2
            val measurePolicy = second as z.d0_2
            val scope = p1 as i2.v1_2
            val constraints = p2 as androidx.compose.ui.unit.Constraints
            // contentFactory and the scope are combined in z.e0_2, measured by the policy with the
            // raw constraints value, and the result is returned.
            measurePolicy.a(z.e0_2(contentFactory, scope), constraints.a)
        }
        else -> {
            // Fallback for every switchId not listed above: runs content with the captured item
            // scope, using the same skip test as branch 12.
            val content = first as e1.h_2
            val itemScope = second as z.x0_2
            val composer = p1 as w0.m_2
            val changed = p2 as Int
            val changedFlag = (changed and 3) != 2
            val forced = changed and 1
            val composerImpl = composer as w0.q_2
            if (composerImpl.shouldExecute(changedFlag, forced)) {
                content.invoke(itemScope, composerImpl, 0)
            } else {
                composerImpl.skipToGroupEnd()
            }
            Unit
        }
    }
}
