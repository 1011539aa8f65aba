/*
 * Renders one multiple-choice question card as a composable body. An outer column holds a header
 * row with a timer icon and clock, the prompt, a column of answer option cards, a section fed by
 * the concept gaps, and a row of action buttons. Clicks leave the card only through the onAnswer,
 * onSkip and onContinue callbacks. Each nested layout opens with startReusableNode and is closed
 * by endNode, so the four endNode calls must stay paired with the nodes in this order: header row,
 * options column, actions row, then the outer column.
 */
package app.quiz

import app.mcq.OptionContent
import androidx.compose.ui.graphics.Color
import app.review.ReviewComponents
import app.theme.ThemeColors
import app.ui.AbstractBinaryEncoder
import com.beltedex.shared.model.MCQQuestion
import androidx.compose.material3.Typography
import t0.bb_2
import androidx.compose.material3.ColorScheme
import t0.i1_2
import t0.i7_2
import t0.la_2
import t0.m4_2
import v.a2_2
import v.e1_2
import v.v1_2

/**
 * Holds the question, its concept gaps, the tint shared by the timer icon and the clock text, the
 * remaining seconds and the current selection. invoke casts p1 to w0.q_2 throughout, so any other
 * composer type fails with ClassCastException.
 */
internal class QuestionCard(
  val question: MCQQuestion,
  val conceptGaps: List<*>,
  val tint: Long,
  val seconds: Int,
  val selectedAnswer: String?,
  val submitting: Boolean,
  val onAnswer: (String) -> Unit,
  val onSkip: () -> Unit,
  val onContinue: () -> Unit
) : Function3<v.v_2, w0.m_2, Int, Unit> {
  public override fun invoke(p0: v.v_2, p1: w0.m_2, p2: Int) {
    val centerVertically = k1.c_2.r
    // When the masked flags equal 16 and the composer reports skipping, the whole card is skipped
    // and none of the nodes below are emitted.
    if ((p2 and 0x11) == 16 && (p1 as w0.q_2).skipping) {
      (p1 as w0.q_2).skipToGroupEnd()
    } else {
      val cardPadding = 20f
      val modifier = k1.o_2.a
      val columnModifier = v.c_2.z(modifier, cardPadding)
      val start = k1.c_2.u
      val columnPolicy = v.t_2.a(v.i_2.c, start, p1, 0)
      val composer = p1 as w0.q_2
      // Every node in the card repeats this sequence: capture the key hash and composition locals,
      // pass the modifier through k1.a_2.c, start or reuse the node, then hand the policy, locals,
      // key hash and modifier to the setters taken from k2.g_2.
      val keyHash = composer.compositeKeyHashCode.hashCode()
      val locals = composer.currentCompositionLocalMap
      val materialized = k1.a_2.c(columnModifier, p1)
      val factory = k2.g_2.b
      composer.startReusableNode()
      // A fresh node is created only while inserting; on later passes the existing node is reused
      // instead.
      if (composer.inserting) {
        composer.createNode(factory)
      } else {
        composer.useNode()
      }
      val setMeasurePolicy = k2.g_2.f
      w0.r_2.I(setMeasurePolicy, columnPolicy, p1)
      val setLocals = k2.g_2.e
      w0.r_2.I(setLocals, locals, p1)
      val setKeyHash = k2.g_2.g
      w0.r_2.y(p1, keyHash, setKeyHash)
      val applyKeyHash = k2.g_2.h
      w0.r_2.E(p1, applyKeyHash)
      val setModifier = k2.g_2.d
      w0.r_2.I(setModifier, materialized, p1)

      // Header row: timer icon and remaining time
      val headerModifier = a2_2.e(modifier, 1.0f)
      val headerPolicy = v1_2.a(v.i_2.b, centerVertically, p1, 6)
      val headerKeyHash = composer.compositeKeyHashCode.hashCode()
      val headerLocals = composer.currentCompositionLocalMap
      val headerMaterialized = k1.a_2.c(headerModifier, p1)
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(factory)
      } else {
        composer.useNode()
      }
      w0.r_2.I(setMeasurePolicy, headerPolicy, p1)
      w0.r_2.I(setLocals, headerLocals, p1)
      q0.b_2.t(headerKeyHash, p1, setKeyHash, p1, applyKeyHash)
      w0.r_2.I(setModifier, headerMaterialized, p1)
      val timerIcon = ReviewComponents.timerIcon()
      val standardSize = 16f
      val iconModifier = a2_2.o(modifier, standardSize)
      m4_2.b(timerIcon, null, iconModifier, tint, p1, 432, 0)
      v.c_2.h(a2_2.s(modifier, 4f), p1)
      // Minutes come from integer division and seconds from the remainder. For example, 75 seconds
      // gives 1 and "15", and the seconds string passes through ma.q_2.e1 with 2 before it is
      // joined after the colon.
      val remaining = seconds
      // Remaining time as m:ss, with a different font weight in the last ten seconds
      val clock = (remaining / 60).toString() + ":" + ma.q_2.e1(2, (remaining % 60).toString())
      val typographyLocal = bb_2.a
      val textStyle = (composer.consume(typographyLocal) as androidx.compose.material3.Typography).labelMedium
      la_2.b(
        clock,
        null,
        tint,
        0L,
        null,
        if (remaining <= 10) z2.u_2.s else z2.u_2.p,
        null,
        0L,
        null,
        null,
        0L,
        0,
        false,
        0,
        0,
        textStyle,
        p1,
        0,
        0,
        131002
      )
      composer.endNode()

      val optionSpacing = 12f
      v.c_2.h(a2_2.g(modifier, optionSpacing), p1)
      AbstractBinaryEncoder.KatexMathView(question.promptMd, null, 16.0f, 0L, 0.0f, false, 0.0f, p1, 384, 122)
      v.c_2.h(a2_2.g(modifier, cardPadding), p1)

      // Answer options
      val optionsPolicy = v.t_2.a(v.i_2.h(10f), start, p1, 6)
      val optionsKeyHash = composer.compositeKeyHashCode.hashCode()
      val optionsLocals = composer.currentCompositionLocalMap
      val optionsMaterialized = k1.a_2.c(modifier, p1)
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(factory)
      } else {
        composer.useNode()
      }
      w0.r_2.I(setMeasurePolicy, optionsPolicy, p1)
      w0.r_2.I(setLocals, optionsLocals, p1)
      q0.b_2.t(optionsKeyHash, p1, setKeyHash, p1, applyKeyHash)
      w0.r_2.I(setModifier, optionsMaterialized, p1)
      composer.startReplaceGroup(419931431)
      for (option in question.options) {
        // Selection is a plain label match, so a null selectedAnswer highlights nothing, and
        // options that share the selected label would all highlight.
        val isSelected = selectedAnswer == option.label
        val optionModifier = a2_2.e(modifier, 1.0f)
        val optionShape = c0.e_2.b(optionSpacing)
        // A selected option gets a border of width 2 in the primary colour and the selected
        // container colour. Every other option gets width 1 in optionBorder and r1.u_2.l as its
        // container.
        val borderWidth = if (isSelected) 2f else 1f
        composer.startReplaceGroup(419939696)
        val borderColor = if (isSelected) ThemeColors.primary(p1) else ThemeColors.optionBorder(p1)
        composer.endReplaceGroup()
        val border = p.o_2.a(borderColor, borderWidth)
        val containerColor: Long
        if (isSelected) {
          containerColor = QuizColors.selectedContainer(p1)
        } else {
          containerColor = r1.u_2.l
        }
        val contentColor = i1_2.b(containerColor, p1)
        val disabledContainerColor = r1.u_2.m
        val disabledContentColor = r1.u_2.c(i1_2.b(containerColor, p1), 0.38f)
        val colorScheme = composer.consume(i1_2.a) as androidx.compose.material3.ColorScheme
        // Default card colours are built once and cached in the colour scheme's a0 field, so later
        // options and later passes reuse them. The per-option container, content and disabled
        // colours are then applied through defaultColors.a.
        var defaultColors = colorScheme.a0
        if (defaultColors == null) {
          val colorToken = v0.j0_2.a
          defaultColors = androidx.compose.material3.CardColors(
            Color(i1_2.c(colorScheme, colorToken).toULong()),
            Color(i1_2.a(colorScheme, i1_2.c(colorScheme, colorToken)).toULong()),
            Color(i1_2.c(colorScheme, colorToken).toULong()),
            Color(r1.u_2.c(i1_2.a(colorScheme, i1_2.c(colorScheme, colorToken)), 0.38f).toULong())
          )
          colorScheme.a0 = defaultColors
        }
        val optionColors = defaultColors.a(containerColor, contentColor, disabledContainerColor, disabledContentColor)
        composer.startReplaceGroup(984025010)
        // The non-short-circuit `or` means all three checks on submitting, onAnswer and option run
        // on every pass.
        val inputsChanged = composer.changed(submitting) or composer.changed(onAnswer) or composer.changedInstance(option)
        // The click lambda is rebuilt only when submitting, onAnswer or the option changed, or
        // when the slot still holds w0.l_2.a. Otherwise the remembered instance is reused across
        // passes.
        var onClick = composer.rememberedValue()
        if (inputsChanged || onClick === w0.l_2.a) {
          onClick = OptionClickAction(submitting, onAnswer, option, 0)
          composer.updateRememberedValue(onClick)
        }
        @Suppress("UNCHECKED_CAST")
        val onOptionClick = onClick as () -> Unit
        composer.endReplaceGroup()
        i7_2.l(
          onOptionClick,
          optionModifier,
          false,
          optionShape,
          optionColors,
          null,
          border,
          e1.i_2.c(1110948193, OptionContent(2, option, isSelected), p1),
          p1,
          100663344
        )
      }
      composer.endReplaceGroup()
      composer.endNode()

      // The gap section receives whether conceptGaps is non-empty as its first argument and its
      // body from StudySummaryContent case 0. That case casts each gap to String, so conceptGaps
      // must hold strings.
      m.y_2.d(
        !conceptGaps.isEmpty(),
        null,
        null,
        null,
        null,
        e1.i_2.c(-678561009, StudySummaryContent(0, conceptGaps), p1),
        p1,
        1572870,
        30
      )

      // Action buttons row
      val actionsModifier = q0.b_2.m(modifier, standardSize, p1, modifier, 1.0f)
      val actionsPolicy = v1_2.a(v.i_2.h(8f), centerVertically, p1, 6)
      val actionsKeyHash = composer.compositeKeyHashCode.hashCode()
      val actionsLocals = composer.currentCompositionLocalMap
      val actionsMaterialized = k1.a_2.c(actionsModifier, p1)
      val actionsFactory = k2.g_2.b
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(actionsFactory)
      } else {
        composer.useNode()
      }
      w0.r_2.I(k2.g_2.f, actionsPolicy, p1)
      w0.r_2.I(k2.g_2.e, actionsLocals, p1)
      w0.r_2.y(p1, actionsKeyHash, k2.g_2.g)
      w0.r_2.E(p1, k2.g_2.h)
      w0.r_2.I(k2.g_2.d, actionsMaterialized, p1)
      composer.startReplaceGroup(420021811)
      // The skip button appears only when there are fewer than 5 gaps and no answer is being
      // sent. With 5 or more gaps, or while sending, only the continue button remains.
      if (conceptGaps.size < 5 && !submitting) {
        if (!(1.0f > 0.0)) {
          w.a_2.a("invalid weight; must be greater than zero")
        }
        // Skip is passed a weight of 1.0 while Continue is passed 1.5 beside it, so with both
        // buttons shown the row splits 1 to 1.5.
        val skipModifier = a2_2.g(e1_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true), 50f)
        val skipShape = c0.e_2.b(14f)
        val skipBorder = p.o_2.a(ThemeColors.border(p1), 1f)
        val skipContent = ChatAction.skipButtonContent
        i7_2.k(onSkip, skipModifier, false, skipShape, null, skipBorder, null, skipContent, p1, 806879232, 436)
      }
      composer.endReplaceGroup()
      val continueWeight: Float
      // For example, with 3 gaps and not submitting, both buttons show and Continue takes 1.5.
      // With 5 or more gaps, or while submitting, Continue is alone and takes 1.0.
      if (conceptGaps.size < 5 && !submitting) {
        continueWeight = 1.5f
      } else {
        continueWeight = 1.0f
      }
      if (!(continueWeight > 0.0)) {
        w.a_2.a("invalid weight; must be greater than zero")
      }
      val continueModifier = a2_2.g(
        e1_2(if (continueWeight > Float.MAX_VALUE) Float.MAX_VALUE else continueWeight, true),
        50f
      )
      // Continue is enabled only when an option has been picked and the question has not been
      // being sent, so it is disabled while sending.
      val canContinue = selectedAnswer != null && !submitting
      val continueShape = c0.e_2.b(14f)
      val contentPadding = t0.a0_2.a
      val continueColors = t0.a0_2.a(ThemeColors.primary(p1), 0L, QuizColors.disabledButton(p1), 0L, p1, 10)
      val continueContent = e1.i_2.c(-1185912068, ButtonLabelContent(submitting, 1), p1)
      i7_2.b(
        onContinue,
        continueModifier,
        canContinue,
        continueShape,
        continueColors,
        null,
        null,
        null,
        continueContent,
        p1,
        805306368,
        480
      )
      // The actions row closes first, then the outer column opened at the top of the card.
      composer.endNode()
      composer.endNode()
    }
  }
}
