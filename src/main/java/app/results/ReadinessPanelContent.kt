/*
 * Renders one of three results-screen panels from the float `value` and an untyped `capture` that
 * each branch casts to what it needs. Every branch first skips when the changed flags say the
 * inputs are unchanged and the composer is skipping. The layout branches emit nested nodes in a
 * fixed order: start or reuse a node, set measure policy, locals, key hash and modifier, emit
 * children, then end the node. In the speed sheet, a remembered speed holder is read by the label
 * and slider. That same holder is passed to the slider's change and commit lambdas, and the commit
 * lambda also receives the caller's callback.
 */
package app.results

import actions.CommitLambda
import com.beltedex.shared.model.ScoreProjection
import com.beltedex.shared.voice.ExamReadiness
import com.beltedex.shared.voice.ProjectedScore
import content.ContentLambda
import scores.ScoreProjectionCard
import slider.StateUpdateLambda
import t0.la_2
import t0.m4_2
import t0.u8_2
import theme.accentColor
import theme.mutedColor
import theme.titleColor
import ui.AppIcons
import ui.ComposeOutlines
import v.a2_2
import v.e1_2
import v.t_2
import v.v1_2
import w0.t2_2
import w0.x0_2

// Composable bodies of three results-screen lambdas, picked by [variant]:
// 0 = score projection list item, 1 = playback speed bottom sheet, 2 = exam readiness card.
class ReadinessPanelContent(
  @JvmField val value: Float,
  @JvmField val capture: Any?,
  @JvmField val variant: Int,
) : Function3<Any?, Any?, Any?, Any?> {

  /**
   * Selects the readiness card, with `value` shown as the headline percentage.
   */
  constructor(readiness: ExamReadiness, value: Float) : this(value, readiness, 2)

  override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
    // Shared base modifier, reused as the starting point for every padding, size and spacer below.
    val modifier = k1.o_2.a
    when (variant) {
      0 -> {
        val composer = composerArg as w0.m_2
        val changed = (changedArg as Number).toInt()
        @Suppress("UNCHECKED_CAST")
        val projection = capture as t2_2<ScoreProjection?>
        // A result of 16 means the parameters are reported unchanged; the group is skipped only if
        // the composer is skipping too.
        if ((changed and 0x11) == 16) {
          val composerImpl = composer as w0.q_2
          if (composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
            return Unit
          }
        }
        // A null projection draws the card with all four numbers at 0.0 instead of leaving it out.
        val current = projection.value?.current ?: 0.0f
        val projected = projection.value?.projected ?: 0.0f
        val low = projection.value?.low ?: 0.0f
        val high = projection.value?.high ?: 0.0f
        ScoreProjectionCard(current, projected, value, low, high, composer, 0)
        return Unit
      }
      1 -> {
        val composer = composerArg as w0.m_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16) {
          val composerImpl = composer as w0.q_2
          if (composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
            return Unit
          }
        }
        // Width fraction 1.0, then padding of 24 and 16; the 16 is reused as the spacer height
        // under the title.
        val sheetModifier = a2_2.e(modifier, 1.0f)
        val verticalPadding = 16f
        val paddedModifier = v.c_2.A(sheetModifier, 24f, verticalPadding)
        @Suppress("UNCHECKED_CAST")
        val onSpeedChange = capture as (Float) -> Unit
        val columnPolicy = t_2.a(v.i_2.c, k1.c_2.u, composer, 0)
        val composerImpl = composer as w0.q_2
        val keyHash = composerImpl.compositeKeyHashCode.hashCode()
        val locals = composerImpl.currentCompositionLocalMap
        val columnModifier = k1.a_2.c(paddedModifier, composer)
        val nodeFactory = k2.g_2.b
        // Opens the sheet column; the matching endNode is the last call of this branch, after the
        // chip row and bottom spacer.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
          composerImpl.createNode(nodeFactory)
        } else {
          composerImpl.useNode()
        }
        val setMeasurePolicy = k2.g_2.f
        w0.r_2.I(setMeasurePolicy, columnPolicy, composer)
        val setLocals = k2.g_2.e
        w0.r_2.I(setLocals, locals, composer)
        val setKeyHash = k2.g_2.g
        w0.r_2.y(composer, keyHash, setKeyHash)
        val applyKeyHash = k2.g_2.h
        w0.r_2.E(composer, applyKeyHash)
        val setModifier = k2.g_2.d
        w0.r_2.I(setModifier, columnModifier, composer)
        val titleSize = f2.f_2.T(18)
        val titleWeight = z2.u_2.s
        la_2.b("Playback Speed", null, titleColor(composer), titleSize, null, titleWeight, null, 0L, null, null, 0L, 0,
          false, 0, 0, null, composer, 1597446, 0, 262058)
        // Emits the spacer, then opens a replace group that ends after the remembered speed is
        // read.
        ComposeOutlines.spacerThenGroup(modifier, verticalPadding, composer, composerImpl, -1671280177)
        val valueChanged = composerImpl.changed(value)
        var rememberedSpeed = composerImpl.rememberedValue()
        val empty = w0.l_2.a
        // The holder is rebuilt whenever `value` changes, which drops any unsaved slider position.
        // The clamp keeps it in 0.5–2.0, so 3.0 becomes 2.0 and 0.25 becomes 0.5.
        if (valueChanged || rememberedSpeed === empty) {
          rememberedSpeed = w0.r_2.B(value.coerceIn(0.5f, 2.0f))
          composerImpl.updateRememberedValue(rememberedSpeed)
        }
        @Suppress("UNCHECKED_CAST")
        val speed = rememberedSpeed as x0_2<Float>
        composerImpl.endReplaceGroup()
        val verticalAlignment = k1.c_2.s
        val rowPolicy = v1_2.a(v.i_2.a, verticalAlignment, composer, 48)
        val rowKeyHash = composerImpl.compositeKeyHashCode.hashCode()
        val rowLocals = composerImpl.currentCompositionLocalMap
        val rowModifier = k1.a_2.c(modifier, composer)
        // Opens a row nested in the column that holds the speed label and slider; it is closed by
        // the first endNode after the slider.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
          composerImpl.createNode(nodeFactory)
        } else {
          composerImpl.useNode()
        }
        w0.r_2.I(setMeasurePolicy, rowPolicy, composer)
        w0.r_2.I(setLocals, rowLocals, composer)
        ComposeOutlines.applyKeyHash(rowKeyHash, composer, setKeyHash, composer, applyKeyHash)
        w0.r_2.I(setModifier, rowModifier, composer)
        // "1.50" -> "1.5", "1.00" -> "1"
        val speedLabel = String.format("%.2f", speed.value.toFloat()).trimEnd('0').trimEnd('.', ',') + "\u00d7"
        val labelSize = f2.f_2.T(15)
        val labelWeight = z2.u_2.r
        val labelColor = accentColor(composer)
        // The fixed 56 width keeps the slider from shifting as the label length changes between
        // values like "1×" and "1.75×".
        la_2.b(speedLabel, a2_2.s(modifier, 56f), labelColor, labelSize, null, labelWeight, null, 0L, null, null, 0L,
          0, false, 0, 0, null, composer, 1597488, 0, 262056)
        val currentSpeed = speed.value.toFloat()
        val speedRange = 0.5f..2.0f
        if (!(1.0f > 0.0)) {
          w.a_2.a("invalid weight; must be greater than zero")
        }
        // Weight 1.0 with fill set lets the slider take the row width left after the 56-wide
        // label.
        val sliderWeight = e1_2(1.0f, true)
        composerImpl.startReplaceGroup(-1456262813)
        // The change lambda is rebuilt only when the speed holder itself changes, not on each new
        // slider value.
        val speedStateChanged = composerImpl.changed(speed)
        var onValueChange = composerImpl.rememberedValue()
        if (speedStateChanged || onValueChange === empty) {
          onValueChange = StateUpdateLambda(speed, 10)
          composerImpl.updateRememberedValue(onValueChange)
        }
        @Suppress("UNCHECKED_CAST")
        val onSliderChange = onValueChange as (Float) -> Unit
        composerImpl.endReplaceGroup()
        composerImpl.startReplaceGroup(-1456259673)
        // Non-short-circuit `or` makes both changed calls run on every pass, so each records its
        // input. With `||`, a true first check would skip the second and misalign the remembered
        // slots.
        val commitInputsChanged = composerImpl.changed(onSpeedChange) or composerImpl.changed(speed)
        var onValueChangeFinished = composerImpl.rememberedValue()
        if (commitInputsChanged || onValueChangeFinished === empty) {
          onValueChangeFinished = CommitLambda(onSpeedChange, speed, 3)
          composerImpl.updateRememberedValue(onValueChangeFinished)
        }
        @Suppress("UNCHECKED_CAST")
        val onSliderFinished = onValueChangeFinished as () -> Unit
        composerImpl.endReplaceGroup()
        // The slider shows the holder's current value, is limited to the same 0.5–2.0 range as the
        // clamp, and reports drags and the final commit through the two remembered lambdas.
        u8_2.b(currentSpeed, onSliderChange, sliderWeight, false, speedRange, onSliderFinished, null, null, composer, 0,
          424)
        composerImpl.endNode()
        val flowModifier = ComposeOutlines.spacerThenFillWidth(modifier, 12f, composer, modifier, 1.0f)
        val spacing = 8f
        // The chip row gets the same speed holder and callback as the slider, so both controls
        // change the same value, with 8 spacing in both directions.
        v.c_2.b(flowModifier, v.i_2.h(spacing), v.i_2.h(spacing), null, 0, 0,
          e1.i_2.c(748238845, ContentLambda(21, speed, onSpeedChange), composer), composer, 1573302, 56)
        // A 32 spacer pads the sheet bottom before the column closes.
        v.c_2.h(a2_2.g(modifier, 32f), composer)
        composerImpl.endNode()
        return Unit
      }
      else -> {
        val composer = composerArg as w0.m_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16) {
          val composerImpl = composer as w0.q_2
          if (composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
            return Unit
          }
        }
        // 16 padding on all sides of the card column.
        val cardModifier = v.c_2.z(modifier, 16f)
        val readiness = capture as ExamReadiness
        val columnPolicy = t_2.a(v.i_2.c, k1.c_2.u, composer, 0)
        val composerImpl = composer as w0.q_2
        val keyHash = composerImpl.compositeKeyHashCode.hashCode()
        val locals = composerImpl.currentCompositionLocalMap
        val columnModifier = k1.a_2.c(cardModifier, composer)
        val nodeFactory = k2.g_2.b
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
          composerImpl.createNode(nodeFactory)
        } else {
          composerImpl.useNode()
        }
        val setMeasurePolicy = k2.g_2.f
        w0.r_2.I(setMeasurePolicy, columnPolicy, composer)
        val setLocals = k2.g_2.e
        w0.r_2.I(setLocals, locals, composer)
        val setKeyHash = k2.g_2.g
        w0.r_2.y(composer, keyHash, setKeyHash)
        val applyKeyHash = k2.g_2.h
        w0.r_2.E(composer, applyKeyHash)
        val setModifier = k2.g_2.d
        w0.r_2.I(setModifier, columnModifier, composer)
        val verticalAlignment = k1.c_2.s
        // The header row centers the icon, title, spacer and percentage vertically.
        val rowPolicy = v1_2.a(v.i_2.a, verticalAlignment, composer, 48)
        val rowKeyHash = composerImpl.compositeKeyHashCode.hashCode()
        val rowLocals = composerImpl.currentCompositionLocalMap
        val rowModifier = k1.a_2.c(modifier, composer)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
          composerImpl.createNode(nodeFactory)
        } else {
          composerImpl.useNode()
        }
        w0.r_2.I(setMeasurePolicy, rowPolicy, composer)
        w0.r_2.I(setLocals, rowLocals, composer)
        ComposeOutlines.applyKeyHash(rowKeyHash, composer, setKeyHash, composer, applyKeyHash)
        w0.r_2.I(setModifier, rowModifier, composer)
        m4_2.b(AppIcons.readiness(), null, a2_2.o(modifier, 20f), accentColor(composer), composer, 432, 0)
        val titleSize = ComposeOutlines.spacerThenSp(modifier, 8f, composer, 13)
        val titleWeight = z2.u_2.r
        la_2.b("Exam readiness", null, titleColor(composer), titleSize, null, titleWeight, null, 0L, null, null, 0L, 0,
          false, 0, 0, null, composer, 1597446, 0, 262058)
        if (!(1.0f > 0.0)) {
          w.a_2.a("invalid weight; must be greater than zero")
        }
        // The weighted spacer pushes the percentage to the row's end.
        v.c_2.h(e1_2(1.0f, true), composer)
        // Unlike the percentage label, which multiplies a fraction by 100 and truncates, this
        // treats `value` as already a percentage and rounds, so 72.6 gives "73%".
        val percent = String.format("%.0f", value) + "%"
        val percentSize = f2.f_2.T(22)
        val percentWeight = z2.u_2.s
        la_2.b(percent, null, accentColor(composer), percentSize, null, percentWeight, null, 0L, null, null, 0L, 0,
          false, 0, 0, null, composer, 1597440, 0, 262058)
        // Closes the header row so the detail lines below stack in the column.
        composerImpl.endNode()
        val projectedScore: ProjectedScore? = readiness.projectedScore
        // The group wraps the optional projected-score lines so the composer slots stay consistent
        // whether or not a projection exists.
        composerImpl.startReplaceGroup(-263126127)
        if (projectedScore != null) {
          v.c_2.h(a2_2.g(modifier, 6f), composer)
          // Each bound is rounded to a whole number, so mid 612.4, low 580.2 and high 640.0 give
          // "Projected score: 612 (580 – 640)".
          val mid = String.format("%.0f", projectedScore.mid)
          val low = String.format("%.0f", projectedScore.low)
          val high = String.format("%.0f", projectedScore.high)
          val projectedText = "Projected score: $mid ($low – $high)"
          val projectedSize = f2.f_2.T(11)
          la_2.b(projectedText, null, mutedColor(composer), projectedSize, null, null, null, 0L, null, null, 0L, 0,
            false, 0, 0, null, composer, 24576, 0, 262122)
        }
        composerImpl.endReplaceGroup()
        // This spacer is drawn even without a projected score, so the counts line always sits 6
        // below the previous line.
        v.c_2.h(a2_2.g(modifier, 6f), composer)
        val countsText = "${readiness.targetedCount} targeted · ${readiness.untargetedCount} untargeted"
        val countsSize = f2.f_2.T(11)
        la_2.b(countsText, null, mutedColor(composer), countsSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
          null, composer, 24576, 0, 262122)
        // Closes the card column opened at the start of this branch.
        composerImpl.endNode()
        return Unit
      }
    }
  }
}
