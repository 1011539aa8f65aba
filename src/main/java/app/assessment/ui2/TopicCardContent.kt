/*
 * Draws one quiz subject card: a clickable header row with a checkbox, the subject name, a topic
 * count and an expand icon, followed by a topic list shown according to `selected`. Clicking the
 * header runs a remembered `SelectionToggleAction` built from the negated `selected` flag, the
 * subject and `selectionState`. The checkbox callback is a remembered `SelectionToggle` built from
 * `filterEnabled`, `selectedTopics` and `countState`. The card holds no state of its own;
 * `selected`, the selection inputs and both state holders all arrive through the constructor.
 */
package app.assessment.ui2

import com.beltedex.shared.model.QuizTopicSubject
import common.Decorations
import t0.la_2
import t0.m4_2
import app.theme.ThemeColors
import topics.TopicListContent

/**
 * A function of three arguments in which `invoke` never reads the first. The second argument is
 * the composer and the third is the change bits.
 */
class TopicCardContent(
    val selected:       Boolean,
    val subject:        QuizTopicSubject,
    val selectionState: w0.x0_2<Any?>,
    val filterEnabled:  Boolean,
    val selectedTopics: Set<*>,
    val countState:     w0.x0_2<Any?>
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        val composer = arg2 as w0.m_2
        // `0x11` is 17. With `changed = 16`, the masked value is 16, so the whole card is skipped
        // while the composer is skipping. With `changed = 17` the masked value is 17, and with
        // `changed = 0` it is 0, so in both cases the card is drawn.
        val changed = (arg3 as Number).toInt()
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0x11) == 16 && (composer as w0.q_2).skipping) {
            (composer as w0.q_2).skipToGroupEnd()
        } else {
            val top = v.i_2.c
            val start = k1.c_2.u
            val columnPolicy = v.t_2.a(top, start, composer, 0)
            val composerImpl = composer as w0.q_2
            val columnHash = composerImpl.compositeKeyHashCode.hashCode()
            val columnLocals = composerImpl.currentCompositionLocalMap
            val modifierBase = k1.o_2.a
            val columnModifier = k1.a_2.c(modifierBase, composer)
            val nodeFactory = k2.g_2.b
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            val setPolicy = k2.g_2.f
            w0.r_2.I(setPolicy, columnPolicy, composer)
            val setLocals = k2.g_2.e
            w0.r_2.I(setLocals, columnLocals, composer)
            val setHash = k2.g_2.g
            w0.r_2.y(composer, columnHash, setHash)
            val checkHash = k2.g_2.h
            w0.r_2.E(composer, checkHash)
            val setModifier = k2.g_2.d
            w0.r_2.I(setModifier, columnModifier, composer)

            // Clickable header row toggles the topic list
            val fillWidth = v.a2_2.e(modifierBase, 1.0f)
            composerImpl.startReplaceGroup(1984453885)
            // `selected` acts as the expanded flag. It drives the toggle action, the header icon
            // and the first argument of the topic list call.
            val expanded = selected
            val expandedChanged = composerImpl.changed(expanded)
            val subject = this.subject
            val toggleChanged = expandedChanged or composerImpl.changedInstance(subject)
            var toggleClick = composerImpl.rememberedValue()
            val empty = w0.l_2.a
            // The toggle is rebuilt when `expanded` or the subject instance changes, or when
            // nothing is stored yet. It is built from `!expanded`, so while the card is open the
            // stored action carries false.
            if (toggleChanged || toggleClick === empty) {
                toggleClick = SelectionToggleAction(!expanded, subject, selectionState, 1)
                composerImpl.updateRememberedValue(toggleClick)
            }
            val onToggle = toggleClick as () -> Unit
            composerImpl.endReplaceGroup()
            val headerModifier = v.c_2.z(p.o_2.m(fillWidth, false, null, null, onToggle, 15), 16f)
            val centerVertically = k1.c_2.s
            val rowPolicy = v.v1_2.a(v.i_2.a, centerVertically, composer, 48)
            val rowHash = composerImpl.compositeKeyHashCode.hashCode()
            val rowLocals = composerImpl.currentCompositionLocalMap
            val rowModifier = k1.a_2.c(headerModifier, composer)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            w0.r_2.I(setPolicy, rowPolicy, composer)
            w0.r_2.I(setLocals, rowLocals, composer)
            q0.b_2.t(rowHash, composer, setHash, composer, checkHash)
            w0.r_2.I(setModifier, rowModifier, composer)

            // Checkbox is only checked while filtering with a non-empty selection
            val enabled = filterEnabled
            val topics = selectedTopics
            val checked = enabled && !topics.isEmpty()
            composerImpl.startReplaceGroup(684422041)
            // countState is not among the checked inputs. A new SelectionToggle is built only when
            // enabled or topics change, or nothing is stored yet.
            val checkChanged = composerImpl.changed(enabled) or composerImpl.changedInstance(topics)
            var checkCallback = composerImpl.rememberedValue()
            val countState = this.countState
            if (checkChanged || checkCallback === empty) {
                checkCallback = SelectionToggle(enabled, topics, countState as w0.x0_2<Set<String>>, 0)
                composerImpl.updateRememberedValue(checkCallback)
            }
            val onCheckedChange = checkCallback as (Boolean) -> Unit
            composerImpl.endReplaceGroup()
            val checkboxSize = t0.n0_2.a
            val cardShape = CardShapes.cornerShape
            // The checkbox is drawn from the computed `checked` flag. Its colors come from the
            // theme accent and muted values plus `r1.u_2.e`.
            t0.p0.a(
                checked, onCheckedChange, null, false,
                t0.n0_2.a(ThemeColors.accent(composer), ThemeColors.muted(composer), r1.u_2.e, composer),
                composer, 0, 44
            )
            if (!(1.0f > 0.0)) {
                w.a_2.a("invalid weight; must be greater than zero")
            }
            val weight = v.e1_2(1.0f, true)
            // This text column sits between the checkbox and the expand icon inside the header
            // row. It is closed before the icon is drawn.
            val textPolicy = v.t_2.a(top, start, composer, 0)
            val textHash = composerImpl.compositeKeyHashCode.hashCode()
            val textLocals = composerImpl.currentCompositionLocalMap
            val textModifier = k1.a_2.c(weight, composer)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            w0.r_2.I(setPolicy, textPolicy, composer)
            w0.r_2.I(setLocals, textLocals, composer)
            q0.b_2.t(textHash, composer, setHash, composer, checkHash)
            w0.r_2.I(setModifier, textModifier, composer)
            val subjectName = subject.subjectName
            val nameSize = f2.f_2.T(15)
            val semiBold = z2.u_2.r
            la_2.b(
                subjectName, null, ThemeColors.onSurface(composer), nameSize, null, semiBold, null, 0L, null, null,
                0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058
            )
            // The count comes from `subject.topics`, not from `selectedTopics`, so a subject with
            // 4 topics shows "4 topics" whatever is selected.
            val topicCount = "${subject.topics.size} topics"
            val countSize = f2.f_2.T(12)
            la_2.b(
                topicCount, null, ThemeColors.muted(composer), countSize, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, composer, 24576, 0, 262122
            )
            composerImpl.endNode()
            // The icon follows `expanded`: `q0.a_2.f()` when the card is open, and
            // `Decorations.collapsedIcon()` otherwise.
            m4_2.b(
                if (expanded) q0.a_2.f() else Decorations.collapsedIcon(),
                null, null, ThemeColors.muted(composer), composer, 48, 4
            )
            // Closes the header row, so the topic list below sits directly in the card column.
            composerImpl.endNode()
            // The topic list gets `expanded` first, and its content is wrapped under a fixed key
            // with the subject and `countState`. The final `endNode` then closes the card column
            // that was opened at the top.
            m.y_2.d(
                expanded, null, null, null, null,
                e1.i_2.c(18977107, TopicListContent(10, subject, countState), composer),
                composer, 1572870, 30
            )
            composerImpl.endNode()
        }
        return Unit
    }
}
