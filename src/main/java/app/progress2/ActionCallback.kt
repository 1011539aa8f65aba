/*
 * Packs many small callbacks into one function object: the constructor stores a kind code plus two
 * untyped values, and invoke switches on kind, casting receiver and argument to the types that
 * branch expects before using them. A pair that does not match its kind fails with a
 * ClassCastException when invoked. Most branches return Unit; kinds 4 and 8 return true, and kind
 * 19 returns whatever y.h_2 yields.
 */
package app.progress2

import android.content.Context
import android.content.Intent
import android.widget.Toast
import app.session.ui.ChapterWithConcepts
import com.beltedex.shared.model.Assignment
import com.beltedex.shared.model.SessionReviewMeta
import com.beltedex.shared.store.CalsaLiaStore
import com.beltedex.shared.voice.ConceptGoal
import com.beltedex.shared.voice.NextConceptRef
import app.setutil.k0_2
import n.e1_2
import pa.a0_2
import pa.y_2
import sheet.SheetMode
import t0.b9_2
import t0.d8_2
import androidx.compose.material3.SheetValue
import t0.g5_2
import t0.va
import t0.w3
import androidx.compose.runtime.MutableFloatState as c1_2
import w0.r1_2
import w0.x0_2

/**
 * kind selects the branch in invoke; receiver and argument are read only there, and what each
 * means depends on kind.
 */
class ActionCallback(
    val kind: Int,
    val receiver: Any?,
    val argument: Any?,
) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                (receiver as (Any?) -> Unit).invoke(argument)
                Unit
            }
            1 -> {
                val win = receiver as CalsaLiaStore.FlipState.Win
                val context = argument as Context
                var streak = win.newStreak
                // A negative newStreak is clamped to 0, which then leaves out the streak clause.
                if (streak < 0) {
                    streak = 0
                }
                val builder = StringBuilder("I just flipped \"")
                builder.append(win.conceptName)
                builder.append("\" on StudyDeck")
                if (streak > 0) {
                    builder.append(" \u2014 $streak day streak!")
                }
                val text = builder.append(" \ud83d\udd25").toString()
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_TEXT, text)
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity;
                // runCatching drops any failure, such as no app being able to take the share.
                val chooser = Intent.createChooser(intent, "Share your flip").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                runCatching { context.startActivity(chooser) }
                Unit
            }
            2 -> {
                (receiver as c1_2).floatValue = 0.0f
                (argument as c1_2).floatValue = 0.0f
                Unit
            }
            3 -> {
                val meta = argument as SessionReviewMeta
                (receiver as (Any?, Any?) -> Unit).invoke(meta.id, meta.index ?: 0)
                Unit
            }
            4 -> {
                val sheetState = receiver as d8_2
                val scope = argument as y_2
                // The coroutine is launched only when the predicate held by the sheet state
                // accepts PartiallyExpanded; true is returned either way.
                if (sheetState.d.d.invoke(androidx.compose.material3.SheetValue.PartiallyExpanded) as Boolean) {
                    a0_2.s(scope, null, g5_2(sheetState, null, 7), 3)
                }
                true
            }
            5 -> {
                val value = receiver as b9_2
                val holder = argument as w3
                // Nothing is written or invalidated when value already equals holder.a, and
                // owner.s runs only when holder.c and its owner are both non-null.
                if (value != holder.a) {
                    s9.s_2.U(holder.b, e1_2(value, 13))
                    val scope = holder.c
                    if (scope != null) {
                        val owner = scope.a
                        owner?.s(scope, null)
                    }
                }
                Unit
            }
            6 -> {
                (receiver as (Any?) -> Unit).invoke((argument as ChapterWithConcepts).chapter)
                Unit
            }
            7 -> {
                val goal = receiver as ConceptGoal
                (argument as x0_2<Any?>).value = goal.conceptId
                Unit
            }
            8 -> {
                val scope = receiver as y_2
                val state = argument as va
                a0_2.s(scope, null, u0.r_2(state, null, 0), 3)
                true
            }
            9 -> {
                (receiver as (Any?) -> Unit).invoke(argument)
                Unit
            }
            10 -> {
                val next = argument as NextConceptRef
                val conceptId = next.conceptId
                val conceptName = next.conceptName
                (receiver as (Any?, Any?) -> Unit).invoke(conceptId, conceptName ?: "")
                Unit
            }
            11 -> {
                (receiver as (Any?) -> Unit).invoke(argument)
                Unit
            }
            12 -> {
                val assignment = receiver as Assignment
                val context = argument as Context
                // Status is lowercased first, so "Graded" also matches, and unknown statuses fall
                // back to "Opening". Example: status "Pending" and title "Quiz 1" show "Starting:
                // Quiz 1".
                val action = when (assignment.status.lowercase()) {
                    "graded" -> "Viewing results for"
                    "pending" -> "Starting"
                    "submitted" -> "Viewing"
                    else -> "Opening"
                }
                Toast.makeText(context, action + ": " + assignment.title, Toast.LENGTH_SHORT).show()
                Unit
            }
            13 -> {
                val mode = argument as SheetMode
                (receiver as (Any?) -> Unit).invoke(if (mode == SheetMode.PEEK) SheetMode.FULL else SheetMode.PEEK)
                Unit
            }
            14 -> {
                val holder = receiver as b3.m_2
                val action = argument as r1_2
                // The action runs only while the counter read from holder.j is zero.
                if ((holder.j as e1.a_2).get() == 0) {
                    action.invoke()
                }
                Unit
            }
            15 -> {
                val set = receiver as k0_2
                val scope = argument as w0.x_2
                val elements = set.b
                val metadata = set.a
                // Groups 0 through size-2 are scanned, so a metadata array with fewer than two
                // longs visits nothing.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var slot = metadata[i]
                        // the group of eight slots holds at least one occupied slot
                        if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                            // count is 8 for every group but the last: at i == lastIndex the
                            // shifted sign bit is 1, so count is 7. Example: with lastIndex 3,
                            // groups 0–2 read 8 slots each, group 3 reads 7, and the loop breaks.
                            val count = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until count) {
                                // A low byte under 128 marks an occupied slot, whose element sits
                                // at i*8+j; group 2, byte 3 is elements[19].
                                if ((slot and 0xffL) < 128L) {
                                    scope.A(elements[(i shl 3) + j])
                                }
                                slot = slot shr 8
                            }
                            if (count != 8) {
                                break
                            }
                        }
                        if (i == lastIndex) {
                            break
                        }
                        i++
                    }
                }
                Unit
            }
            16 -> {
                val text = receiver as String
                val action = argument as Function0<*>
                // Empty or whitespace-only text skips the action.
                if (!text.isBlank()) {
                    action.invoke()
                }
                Unit
            }
            17 -> {
                (receiver as (Any?) -> Unit).invoke(argument)
                Unit
            }
            18 -> {
                (receiver as (Any?) -> Unit).invoke(argument)
                Unit
            }
            19 -> {
                val itemsState = receiver as w0.e0_2<Any?>
                val listState = argument as y.v_2
                val items = itemsState.value as y.g_2
                // The provider is built from the list state's current value and the items, and the
                // result of y.h_2 is returned.
                val provider = b2.a_2(listState.d.f.value as ja.d_2, items)
                y.h_2(listState, items, provider)
            }
            else -> {
                // Any kind outside 0 to 19 lands here.
                z.x0_2(receiver as h1.g_2, s9.v_2.i, argument as h1.c_2)
            }
        }
    }
}
