/*
 * Renders one list entry per call through method a, with kind choosing between a replay-message
 * row, an assignment row, or a text element showing the integer argument. The items field holds
 * either the backing list or an AppColors value, depending on kind. Kinds 0 and 1 share one
 * pattern: they merge change flags for the receiver and the index into a dirty mask and ask the
 * composer whether to run. They then either wrap the row in a keyed replace group or skip to the
 * group's end.
 */
package app.session2

import app.practice.ui.AssignmentRow
import app.theme.AppColors
import com.beltedex.shared.model.Assignment
import com.beltedex.shared.model.ReplayMessage

// Indexed item content: replay messages, assignments, or an animated count, chosen by kind.
class ReviewListItems(
    @JvmField val items: Any,
    @JvmField val kind: Int,
) : ea.g_2 {
    override fun a(receiver: Any?, indexArg: Any?, composerArg: Any?, flags: Any?): Any {
        when (kind) {
            0 -> {
                val scope = receiver as x.b_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as w0.m_2
                val changed = (flags as Number).toInt()
                // Fold in whether the scope and index changed since the last composition.
                var dirty: Int
                // When bits 6 of the flags are clear, the caller has left the scope's status
                // unknown, so the composer is asked: 4 means changed and 2 means unchanged.
                if ((changed and 6) == 0) {
                    dirty = (if ((composer as w0.q_2).changed(scope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as w0.q_2).changed(index)) 32 else 16)
                }
                // Only bits 1, 2, 16 and 128 are tested, and the result is false only when 2, 16
                // and 128 are set and 1 is clear. For example, flags 0x80 with both inputs
                // unchanged give 0x80|2|16 = 146, which is false. Flags 0 give a mask of 18, which
                // is true.
                val shouldRun = (dirty and 0x93) != 146
                val impl = composer as w0.q_2
                if (impl.shouldExecute(shouldRun, dirty and 1)) {
                    // The index must lie within the list or get throws IndexOutOfBoundsException.
                    // The element must be a ReplayMessage, and items must be an ArrayList, or the
                    // casts throw ClassCastException.
                    val message = (items as ArrayList<*>)[index] as ReplayMessage
                    // This fixed key differs from the one the assignment branch uses for its
                    // group.
                    impl.startReplaceGroup(1704541655)
                    ReplayMessageRow(message, impl, 0)
                    impl.endReplaceGroup()
                } else {
                    impl.skipToGroupEnd()
                }
                return r9.z_2.a
            }
            1 -> {
                val scope = receiver as x.b_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as w0.m_2
                val changed = (flags as Number).toInt()
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = (if ((composer as w0.q_2).changed(scope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as w0.q_2).changed(index)) 32 else 16)
                }
                val shouldRun = (dirty and 0x93) != 146
                val impl = composer as w0.q_2
                if (impl.shouldExecute(shouldRun, dirty and 1)) {
                    // Kind 1 has the same list and range requirements as kind 0, but every element
                    // read must be an Assignment.
                    val assignment = (items as ArrayList<*>)[index] as Assignment
                    impl.startReplaceGroup(-1064891003)
                    AssignmentRow(assignment, impl, 0)
                    impl.endReplaceGroup()
                } else {
                    impl.skipToGroupEnd()
                }
                return r9.z_2.a
            }
            else -> {
                receiver as m.l_2
                // In this branch the second argument is the value shown, converted to its decimal
                // string, not a list position. Items must be an AppColors, whose textColor is
                // passed to the text call.
                val value = (indexArg as Number).toInt()
                val composer = composerArg as w0.m_2
                (flags as Number).toInt()
                t0.la_2.b(value.toString(), null, (items as AppColors).textColor, f2.f_2.T(14), null, z2.u_2.t, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058)
                return r9.z_2.a
            }
        }
    }
}
