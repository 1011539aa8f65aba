/*
 * Renders one item of a lazily built list, choosing the row layout by a fixed kind number given at
 * construction. The entry point a unpacks four untyped arguments into item scope, index, composer
 * and change flags, then uses those flags to decide whether the item can be skipped. When it
 * renders, it casts items[index] to the model type for that kind and hands it to a row renderer,
 * usually inside a replaceable group with a fixed integer key. Some kinds get inline card styling
 * here, while review, transcript, mastery and coverage items go to SessionScreens.
 */
package app.dashboard

import c0.d_2
import c0.e_2
import com.beltedex.shared.model.ConceptState
import com.beltedex.shared.model.EvidenceEvent
import com.beltedex.shared.model.RecentSession
import com.beltedex.shared.model.SessionCheckItem
import com.beltedex.shared.model.SessionCoverageItem
import com.beltedex.shared.model.SessionMasteryItem
import com.beltedex.shared.model.SessionMicroProgressItem
import com.beltedex.shared.model.SessionMisconception
import com.beltedex.shared.model.SessionReviewNote
import com.beltedex.shared.model.SessionReviewQuestion
import com.beltedex.shared.model.SessionTranscriptTurn
import com.beltedex.shared.model.TopicPerformance
import compose.PathRenderer
import app.ui.compose.PracticeScreenRenderer
import e1.i_2
import app.audio.callback.g_2
import app.goal.ui.RecentSessionCard
import k1.r_2
import r1.u_2
import r9.z_2
import app.review.SessionScreens
import shapes.Shapes
import t0.i7_2
import androidx.compose.material3.CardColors
import app.theme.ThemeColors
import ui.Logger2
import v.a2_2
import w0.m_2
import w0.q_2
import x.b_2

/**
 * One instance serves one list: kind picks the branch in a, and the elements of items must match
 * that branch's type, since each branch casts without checking and a mismatch throws
 * ClassCastException at render time.
 */
class SessionItemRenderer(
        @JvmField val kind: Int,
        @JvmField val items: List<*>,
) : g_2
{
    // Arguments are cast in a fixed order: item scope, item index, composer, then the caller's
    // change-flag integer.
    override fun a(o1: Any?, o2: Any?, o3: Any?, o4: Any?): Any? {
        val scope = o1 as b_2
        val index = (o2 as Number).toInt()
        val composer = o3 as m_2
        val changed = (o4 as Number).toInt()
        // Kind 2 takes its own path and returns early, so it never looks at the scope and never
        // opens a replaceable group.
        if (kind == 2) {
            // Only the index takes part in the change flags here.
            val dirty = if ((changed and 0x30) == 0) changed or (if ((composer as q_2).changed(index)) 32 else 16) else changed
            // Example: caller flags 128 with an unchanged index give dirty 144, and 144 and 0x91
            // is 144, so the item is skipped when the composer reports skipping; a changed index
            // sets 32 instead, giving 160, which draws.
            if ((dirty and 0x91) == 144 && (composer as q_2).skipping) {
                (composer as q_2).skipToGroupEnd()
            } else {
                // Kind 2 elements must be Map.Entry pairs with a String key and a TopicPerformance
                // value.
                val entry = items[index] as Map.Entry<*, *>
                val key = entry.key as String
                val value = entry.value as TopicPerformance
                // The entry value is passed before its key to PracticeScreenRenderer.
                i7_2.d(null, Shapes.cardShape, i7_2.r(ThemeColors.cardBackground(composer), composer, 0), null,
                        p.o_2.a(ThemeColors.cardBorder(composer), 1),
                        i_2.c(-738057291, PracticeScreenRenderer(8, value, key), composer), composer, 196656, 9)
            }
            return z_2.a
        }
        // Compose change flags: the item is skipped when neither the scope nor the index changed.
        var dirty = if ((changed and 6) == 0) (if ((composer as q_2).changed(scope)) 4 else 2) or changed else changed
        // Clear 0x30 bits mean the caller has not settled the index, so it is compared here: 32
        // when it changed, 16 when not.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if ((composer as q_2).changed(index)) 32 else 16)
        }
        // Example: caller flags 128 with scope and index unchanged give 146, and 146 and 0x93 is
        // 146, so shouldRender is false; a changed scope gives 148, which masks to 144 and
        // renders.
        val shouldRender = (dirty and 0x93) != 146
        val impl = composer as q_2
        if (impl.shouldExecute(shouldRender, dirty and 1)) {
            if (kind == 0) {
                val state = items[index] as ConceptState
                // Each branch opens one group with its own distinct key and closes it before
                // leaving, so any added branch must keep that start and end pairing.
                impl.startReplaceGroup(-927753961)
                val modifier: r_2 = a2_2.e(k1.o_2.a, 1.0f)
                val colors: androidx.compose.material3.CardColors = i7_2.r(u_2.e, impl, 6)
                i7_2.d(modifier, e_2.b(8), colors, null, null, i_2.c(553497397, PathRenderer(state, 1), impl), impl,
                        196614, 24)
                impl.endReplaceGroup()
            } else if (kind == 1) {
                val evidenceEvent = items[index] as EvidenceEvent
                impl.startReplaceGroup(-567605466)
                val color: Long
                // Matching is exact and case sensitive; any type other than the four listed falls
                // to the neutral color.
                when (evidenceEvent.type) {
                    "RANK_FLIP" -> {
                        // The warning and neutral cases open their own nested group around the
                        // color lookup, while the other three pass a group key to the Logger2
                        // helpers.
                        impl.startReplaceGroup(-1265231736)
                        color = ThemeColors.warning(impl)
                        impl.endReplaceGroup()
                    }
                    "TEACHING" -> color = Logger2.groupedHighlightColor(impl, -1265230040, impl, false)
                    "PRACTICE" -> color = Logger2.groupedActivityColor(impl, -1265234969, impl, false)
                    "MOCK" -> color = Logger2.groupedActivityColor(impl, -1265233433, impl, false)
                    else -> {
                        impl.startReplaceGroup(-1265228881)
                        color = ThemeColors.neutral(impl)
                        impl.endReplaceGroup()
                    }
                }
                val modifier: r_2 = a2_2.e(k1.o_2.a, 1.0f)
                val colors: androidx.compose.material3.CardColors = i7_2.r(u_2.e, impl, 6)
                i7_2.d(modifier, e_2.b(6), colors, null, null,
                        i_2.c(-1376968499, AnnotationItem(evidenceEvent, 0, color), impl), impl, 196614, 24)
                impl.endReplaceGroup()
            } else if (kind == 3) {
                // Kinds 3 and 6 draw the same ReviewQuestionRow, as do 4 and 12 with
                // TranscriptTurnRow and 5 and 13 with ReviewNoteRow; only the group keys differ.
                val question = items[index] as SessionReviewQuestion
                impl.startReplaceGroup(1703388889)
                SessionScreens.ReviewQuestionRow(question, impl, 0)
                impl.endReplaceGroup()
            } else if (kind == 4) {
                val turn = items[index] as SessionTranscriptTurn
                impl.startReplaceGroup(1702957524)
                SessionScreens.TranscriptTurnRow(turn, impl, 0)
                impl.endReplaceGroup()
            } else if (kind == 5) {
                val note = items[index] as SessionReviewNote
                impl.startReplaceGroup(1703145756)
                SessionScreens.ReviewNoteRow(note, impl, 0)
                impl.endReplaceGroup()
            } else if (kind == 6) {
                val question = items[index] as SessionReviewQuestion
                impl.startReplaceGroup(-730857651)
                SessionScreens.ReviewQuestionRow(question, impl, 0)
                impl.endReplaceGroup()
            } else if (kind == 7) {
                val item = items[index] as SessionMasteryItem
                impl.startReplaceGroup(-729833969)
                SessionScreens.MasteryRow(item, impl, 0)
                impl.endReplaceGroup()
            } else if (kind == 8) {
                val item = items[index] as SessionMicroProgressItem
                impl.startReplaceGroup(-729324856)
                SessionScreens.MicroProgressRow(item, impl, 0)
                impl.endReplaceGroup()
            } else if (kind == 9) {
                val item = items[index] as SessionCoverageItem
                impl.startReplaceGroup(-723121508)
                // Kinds 9, 10 and 11 wrap their item in SectionCard, passing PathRenderer tags 23,
                // 24 and 25 respectively.
                SessionScreens.SectionCard(i_2.c(919919316, PathRenderer(item, 23), impl), impl, 6)
                impl.endReplaceGroup()
            } else if (kind == 10) {
                val item = items[index] as SessionCheckItem
                impl.startReplaceGroup(-721859715)
                SessionScreens.SectionCard(i_2.c(-2071231653, PathRenderer(item, 24), impl), impl, 6)
                impl.endReplaceGroup()
            } else if (kind == 11) {
                val misconception = items[index] as SessionMisconception
                impl.startReplaceGroup(-720427112)
                SessionScreens.SectionCard(i_2.c(1538946477, PathRenderer(misconception, 25), impl), impl, 6)
                impl.endReplaceGroup()
            } else if (kind == 12) {
                val turn = items[index] as SessionTranscriptTurn
                impl.startReplaceGroup(-731447767)
                SessionScreens.TranscriptTurnRow(turn, impl, 0)
                impl.endReplaceGroup()
            } else if (kind == 13) {
                val note = items[index] as SessionReviewNote
                impl.startReplaceGroup(-731158351)
                SessionScreens.ReviewNoteRow(note, impl, 0)
                impl.endReplaceGroup()
            } else {
                // Every kind not matched above, including negative values and numbers past 13,
                // lands here and expects RecentSession elements.
                val recentSession = items[index] as RecentSession
                impl.startReplaceGroup(-514525695)
                val total = recentSession.totalQuestions
                // Integer division truncates: 7 correct of 9 gives 700 / 9 = 77; a total of zero
                // or below yields 0 instead of dividing by zero.
                val percent = if (total > 0) recentSession.correctAnswers * 100 / total else 0
                val color: Long
                // At 80 and above the highlight color is used, from 50 to 79 the warning color,
                // and below 50 the danger color, so 77 is a warning and an empty session counts as
                // danger.
                if (percent >= 80) {
                    color = Logger2.groupedHighlightColor(impl, 1230332815, impl, false)
                } else if (percent >= 50) {
                    impl.startReplaceGroup(1230334543)
                    color = ThemeColors.warning(impl)
                    impl.endReplaceGroup()
                } else {
                    impl.startReplaceGroup(1230335949)
                    color = ThemeColors.danger(impl)
                    impl.endReplaceGroup()
                }
                val modifier: r_2 = a2_2.e(k1.o_2.a, 1.0f)
                val shape: d_2 = e_2.b(14)
                val colors: androidx.compose.material3.CardColors = Logger2.groupedCardColors(impl, impl, 0, 1230346539)
                i7_2.w(1, impl)
                i7_2.d(modifier, shape, colors, null, Logger2.outlinedBorder(impl, 1, false),
                        i_2.c(-1386738405, RecentSessionCard(color, recentSession, percent), impl), impl, 196614, 8)
                impl.endReplaceGroup()
            }
        } else {
            // On this path items is never read, so no index lookup or cast happens for a skipped
            // item.
            impl.skipToGroupEnd()
        }
        return z_2.a
    }
}
