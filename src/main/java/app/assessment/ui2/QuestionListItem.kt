/*
 * Renders one numbered cell of the question list for the given index. It picks fill, border and
 * label colours from two facts: whether the index equals the pager's int value (current) and
 * whether the answers map holds the question's id (completed). Current takes precedence over
 * completed, so an answered current question still gets the current colours. The click handler is
 * an AssessmentAction holding the index, the question and the shared state holders; it is kept in
 * the composer's remembered slot across recompositions.
 */
package app.assessment.ui2

import app.navigation.routes.AssessmentAction
import app.theme.ThemeColors
import com.beltedex.shared.model.AssessmentQuestion
import t0.la_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/**
 * Item content for one question: a clickable numbered cell whose colours show
 * whether the question is the current one or already answered.
 */
class QuestionListItem(
    val questions: List<AssessmentQuestion>,
    val pagerState: w0.w0_2,
    val answers: w0.x0_2<Map<String, Any>>,
    val onAnswerSelected: w0.x0_2<Any?>,
    val selectedState: w0.x0_2<Any?>,
    val onHintRequested: w0.x0_2<Any?>
) : (y.i_2, Int, w0.m_2, Int) -> Unit {
    override fun invoke(scope: y.i_2, index: Int, composer: w0.m_2, bits: Int) {
        var changedBits = bits
        // Bits 0x30 describe the index argument; when the caller left them unset, the composer is
        // asked and 32 (changed) or 16 (same) is recorded.
        if ((changedBits and 0x30) == 0) {
            changedBits = changedBits or if ((composer as w0.q_2).changed(index)) 32 else 16
        }
        // The body is skipped only when the masked bits equal 144: index unchanged (16), caller
        // bit 0x80 set, bit 1 clear, and a skipping composer. For example, incoming bits 0 become
        // 16, which fails the test, so the body runs.
        if ((changedBits and 0x91) == 144 && (composer as w0.q_2).skipping) {
            (composer as w0.q_2).skipToGroupEnd()
        } else {
            val question = questions[index]
            val completed = answers.value.containsKey(question.id)
            val isCurrent = index == (pagerState as w0.d1_2).intValue
            val composerImpl = composer as w0.q_2
            // Each colour branch opens a replace group with its own key, so the composer can tell
            // the three paths apart between recompositions.
            val color = if (isCurrent) {
                composerImpl.startReplaceGroup(533087297)
                QuestionItemDefaults.shape
                val background = ThemeColors.primary(composerImpl)
                composerImpl.endReplaceGroup()
                background
            } else if (completed) {
                composerImpl.startReplaceGroup(533090304)
                QuestionItemDefaults.shape
                val background = ThemeColors.secondary(composerImpl)
                composerImpl.endReplaceGroup()
                background
            } else {
                composerImpl.startReplaceGroup(533093089)
                QuestionItemDefaults.shape
                val background = ThemeColors.surfaceVariant(composerImpl)
                composerImpl.endReplaceGroup()
                background
            }
            // The border uses the same order: current first, then completed (secondary passed with
            // 0.5f), then outline for untouched questions.
            val color2 = if (isCurrent) {
                q0.b_2.e(composerImpl, 533099329, composerImpl, false)
            } else if (completed) {
                composerImpl.startReplaceGroup(533102541)
                val border = r1.u_2.c(ThemeColors.secondary(composerImpl), 0.5f)
                composerImpl.endReplaceGroup()
                border
            } else {
                composerImpl.startReplaceGroup(533105733)
                val border = ThemeColors.outline(composerImpl)
                composerImpl.endReplaceGroup()
                border
            }
            val sized = v.a2_2.o(k1.o_2.a, 44f)
            val radius = 10f
            val bordered = p.o_2.h(
                p.o_2.f(o1.h_2.c(sized, c0.e_2.b(radius)), color, r1.c0_2.b),
                1f,
                color2,
                c0.e_2.b(radius)
            )
            composerImpl.startReplaceGroup(533122488)
            // The action is rebuilt when the index bits equal 32 or the question instance changed;
            // the other captured holders are not compared. The sentinel check below covers the
            // first composition.
            val askIndex = ((changedBits and 0x70) == 32) or composerImpl.changedInstance(question)
            var remembered = composerImpl.rememberedValue()
            if (askIndex || remembered === w0.l_2.a) {
                val action = AssessmentAction(index, question, pagerState, answers, onAnswerSelected, selectedState, onHintRequested)
                composerImpl.updateRememberedValue(action)
                remembered = action
            }
            @Suppress("UNCHECKED_CAST")
            val create = remembered as () -> Unit
            composerImpl.endReplaceGroup()
            val clickable = p.o_2.m(bordered, false, null, null, create, 15)
            // Emits the box layout node that holds the number label.
            val measurePolicy = v.m_2.d(k1.c_2.m, false)
            val keyHash = composerImpl.compositeKeyHashCode.hashCode()
            val localMap = composerImpl.currentCompositionLocalMap
            val materialized = k1.a_2.c(clickable, composerImpl)
            val factory = k2.g_2.b
            // The node is created when inserting and reused otherwise. Its measure policy, locals,
            // key hash and modifier are set before the label is composed inside it and endNode
            // closes it.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            w0.r_2.I(k2.g_2.f, measurePolicy, composerImpl)
            w0.r_2.I(k2.g_2.e, localMap, composerImpl)
            w0.r_2.y(composerImpl, keyHash, k2.g_2.g)
            w0.r_2.E(composerImpl, k2.g_2.h)
            w0.r_2.I(k2.g_2.d, materialized, composerImpl)
            // Labels are one-based, so index 0 shows "1".
            val label = (index + 1).toString()
            val fontSize = f2.f_2.T(14)
            val fontWeight = z2.u_2.s
            composerImpl.startReplaceGroup(1391438482)
            // Only a question that is neither current nor completed uses onSurface text; the other
            // two states share r1.u_2.e.
            val textColor = if (!isCurrent && !completed) ThemeColors.onSurface(composerImpl) else r1.u_2.e
            composerImpl.endReplaceGroup()
            la_2.b(label, null, textColor, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 1597440, 0, 262058)
            composerImpl.endNode()
        }
    }
}
