/*
 * Picks what the answer area composes from a state string: "remediation" shows a remediation card,
 * "feedback" shows a grade badge with a toggle, "question" shows the multiple-choice options list,
 * and any other string shows a fixed-size box with a loading indicator. The constructor captures
 * nullable content plus several state holders, and each branch reads only the holders it needs.
 * Each branch is wrapped in its own replace group, so switching strings swaps groups rather than
 * mixing their slots. Callbacks are kept in the composer's remembered values and rebuilt only when
 * their slot is still empty or, for submit, when its inputs change.
 */
package app.quiz

import app.theme.ThemeColors
import app.tutor.ui.ToggleAction
import app.tutor.ui2.DeferredActionLambda
import app.tutor.ui2.StateSetterLambda
import app.ui.compose2.GradeResultBadge
import app.ui.compose2.QuestionOptionsList
import app.ui.compose2.RemediationCard
import com.beltedex.shared.model.GradeResult
import com.beltedex.shared.model.MCQQuestion
import com.beltedex.shared.model.RemediationContent
import w0.d1_2
import w0.w0_2
import w0.x0_2

/**
 * Each nullable content field gates its branch: when it is null, that branch opens and closes its
 * group without composing anything.
 */
internal class AnswerContentSwitcher(
    val gradeResult: GradeResult?,
    val remediationContent: RemediationContent?,
    val mcqQuestion: MCQQuestion?,
    val onDismiss: ea.a_2,
    val showFeedbackState: x0_2<Any?>,
    val onAnswer: ea.c_2,
    val answerState: x0_2<Any?>,
    val countState: w0_2,
    val correctState: x0_2<Any?>,
    val optionsState: x0_2<Any?>,
    val selectedIndexState: w0_2,
) : ea.g_2 {
    /**
     * The state argument is cast straight to String, so any non-String state throws before a
     * branch is chosen; the result is always Unit.
     */
    override fun a(scope: Any?, state: Any?, composer: Any?, changed: Any?): Any? {
        val value = scope as m.l_2
        val value2 = state as String
        // This value is compared by identity against rememberedValue() below; a match means the
        // slot has never been written, which is the only time a new callback is built.
        val empty = w0.l_2.a
        when (value2) {
            "remediation" -> {
                val composerImpl = composer as w0.q_2
                // Each branch uses a different group key, so content from one branch is not reused
                // by another when the state string changes.
                composerImpl.startReplaceGroup(-1326697986)
                val content = remediationContent
                if (content != null) {
                    RemediationCard(
                        content = content,
                        onDismiss = onDismiss,
                        composer = composerImpl,
                        changed = 0
                    )
                }
                composerImpl.endReplaceGroup()
            }


            "feedback" -> {
                val composerImpl = composer as w0.q_2
                composerImpl.startReplaceGroup(-1326866068)
                val result = gradeResult
                if (result != null) {
                    // The feedback state is cast to a non-null Boolean, so it must already hold
                    // true or false when this branch runs.
                    val expanded = showFeedbackState.value as Boolean
                    composerImpl.startReplaceGroup(-584760638)
                    // The toggle is built once and then reused across recompositions; because
                    // showFeedbackState is a state holder, the cached lambda still acts on current
                    // values.
                    var toggle = composerImpl.rememberedValue()
                    if (toggle === empty) {
                        toggle = ToggleAction(showFeedbackState, 10)
                        composerImpl.updateRememberedValue(toggle)
                    }
                    val onToggle = toggle as ea.a_2
                    composerImpl.endReplaceGroup()
                    GradeResultBadge(
                        result = result,
                        expanded = expanded,
                        onToggle = onToggle,
                        onDismiss = onDismiss,
                        composer = composerImpl,
                        changed = 384
                    )
                }
                composerImpl.endReplaceGroup()
            }


            "question" -> {
                val composerImpl = composer as w0.q_2
                composerImpl.startReplaceGroup(-1326580837)
                val question = mcqQuestion
                if (question != null) {
                    // The answer and the option order may be null, but correctState is cast to a
                    // non-null Boolean and must be set before a question is shown.
                    val currentAnswer = answerState.value as String?
                    val currentAttempts = (countState as d1_2).intValue
                    val showHint = correctState.value as Boolean
                    val shuffledOptions = optionsState.value as List<*>?
                    composerImpl.startReplaceGroup(-584751479)
                    var answerChange = composerImpl.rememberedValue()
                    if (answerChange === empty) {
                        answerChange = StateSetterLambda(answerState, 6)
                        composerImpl.updateRememberedValue(answerChange)
                    }
                    val onAnswerChange = answerChange as ea.c_2
                    composerImpl.endReplaceGroup()
                    composerImpl.startReplaceGroup(-584750612)
                    // Non-short-circuit `or` makes both change checks run on every pass, so the
                    // composer records the question and the callback each time even when the first
                    // check is already true.
                    val questionChanged = composerImpl.changedInstance(question)
                    val answerCallback = onAnswer
                    val invalid = questionChanged or composerImpl.changed(answerCallback)
                    var submit = composerImpl.rememberedValue()
                    // Submit is rebuilt when the question instance or the answer callback changes,
                    // so it never calls an outdated callback or reports against a replaced
                    // question.
                    if (invalid || submit === empty) {
                        val submitAction = DeferredActionLambda(answerState, question, answerCallback, correctState, 2)
                        composerImpl.updateRememberedValue(submitAction)
                        submit = submitAction
                    }
                    val onSubmit = submit as ea.a_2
                    var selectOption = q0.b_2.g(composerImpl, false, -584740735)
                    // The selection callback is cached like the toggle: it is built only when the
                    // returned slot value is the empty marker, then stored for later passes.
                    if (selectOption === empty) {
                        selectOption = OnSelectOption(selectedIndexState, optionsState, 1)
                        composerImpl.updateRememberedValue(selectOption)
                    }
                    val onSelectOption = selectOption as ea.a_2
                    composerImpl.endReplaceGroup()
                    QuestionOptionsList(
                        question = question,
                        answerText = currentAnswer,
                        attemptNumber = currentAttempts,
                        answers = showHint,
                        optionOrder = shuffledOptions,
                        onAnswerChange = onAnswerChange,
                        onSubmit = onSubmit,
                        onSelectOption = onSelectOption,
                        composer = composerImpl,
                        changed = 12779520
                    )
                }
                composerImpl.endReplaceGroup()
            }


            else -> {
                // Any other state shows a fixed-height box holding a loading indicator.
                val composerImpl = composer as w0.q_2
                composerImpl.startReplaceGroup(1342716455)
                val modifier = v.a2_2.g(v.a2_2.e(k1.o_2.a, 1.0f), 200)
                val measurePolicy = v.m_2.d(k1.c_2.m, false)
                val compositeKeyHash = composerImpl.compositeKeyHashCode.hashCode()
                val localMap = composerImpl.currentCompositionLocalMap
                val materializedModifier = k1.a_2.c(modifier, composerImpl)
                val nodeFactory = k2.g_2.b
                // On first composition (inserting) a new layout node is created from the factory;
                // on later passes the existing node is reused, and the calls below then set its
                // measure policy, locals, key hash and modifier.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                w0.r_2.I(k2.g_2.f, measurePolicy, composerImpl)
                w0.r_2.I(k2.g_2.e, localMap, composerImpl)
                w0.r_2.y(composerImpl, compositeKeyHash, k2.g_2.g)
                w0.r_2.E(composerImpl, k2.g_2.h)
                w0.r_2.I(k2.g_2.d, materializedModifier, composerImpl)
                // The indicator is placed inside the box node just opened, so it is laid out by
                // that box's measure policy.
                t0.d7_2.a(null, ThemeColors.loadingIndicator, 0.0f, 0L, 0, 0.0f, composerImpl, 48, 61)
                composerImpl.endNode()
                // The node is closed before the replace group; reversing these two calls would
                // leave the group/node nesting unbalanced.
                composerImpl.endReplaceGroup()
            }
        }
        return Unit
    }
}
