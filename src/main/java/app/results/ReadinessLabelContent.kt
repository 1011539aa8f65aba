/*
 * Builds one of three small composable pieces from the float `value` and an untyped `capture`
 * whose expected type depends on the variant: AppColors for the two labels, a content lambda for
 * the box. Each branch checks the changed flags first and skips its group when nothing needs
 * redoing.
 */
package app.results

import t0.la_2
import theme.AppColors
import theme.mutedColor
import ui.ComposeOutlines
import v.a2_2
import v.h0_2

// Composable bodies of three results-screen lambdas, picked by [variant]:
// 0 = percentage label, 1 = playback speed label, 2 = minimum-size box around the captured content.
class ReadinessLabelContent private constructor(
  @JvmField val variant: Int,
  @JvmField val value: Float,
  @JvmField val capture: Any?,
) : Function2<Any?, Any?, Any?> {

  /**
   * Callers must pass variant 0 or 1; any other number reaches the box branch, which casts the
   * colors to a content lambda.
   */
  constructor(value: Float, colors: AppColors, variant: Int) : this(variant, value, colors)

  constructor(value: Float, content: e1.h_2) : this(2, value, content)

  override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
    when (variant) {
      0 -> {
        val composer = composerArg as w0.m_2
        // The low two bits equal to 2 mean the inputs are unchanged, and the group is skipped only
        // if the composer is also skipping.
        if (((changedArg as Number).toInt() and 3) == 2 && (composer as w0.q_2).skipping) {
          (composer as w0.q_2).skipToGroupEnd()
        } else {
          val percentScale = 100f
          // toInt truncates rather than rounds, so 0.876 gives 87.6 and the label "87%".
          la_2.b("${(value * percentScale).toInt()}%", null, (capture as AppColors).progressLabel, f2.f_2.T(16), null,
            z2.u_2.s, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058)
        }
        return Unit
      }
      1 -> {
        val composer = composerArg as w0.m_2
        if (((changedArg as Number).toInt() and 3) == 2 && (composer as w0.q_2).skipping) {
          (composer as w0.q_2).skipToGroupEnd()
        } else {
          // Whole speeds drop decimals, so 2.0 gives "2". Other speeds keep two significant
          // digits, so 1.25 gives "1.3" and 0.75 gives "0.75".
          val label = if (value % 1f == 0f) {
            value.toInt().toString()
          } else {
            "%.2g".format(value)
          }
          val text = "${label}×"
          val fontSize = f2.f_2.T(12)
          val fontWeight = z2.u_2.r
          val composerImpl = composer as w0.q_2
          // mutedColor is read only on the 1.0 path, so the replace group keeps the composer's
          // slots consistent between the two colors.
          composerImpl.startReplaceGroup(-1586714895)
          val color = if (value == 1f) mutedColor(composerImpl) else (capture as AppColors).speedLabel
          composerImpl.endReplaceGroup()
          la_2.b(text, v.c_2.A(k1.o_2.a, 10f, 8f), color, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0,
            false, 0, 0, null, composerImpl, 1597488, 0, 262056)
        }
        return Unit
      }
      else -> {
        val composer = composerArg as w0.m_2
        val changed = (changedArg as Number).toInt()
        val mayRun = (changed and 3) != 2
        val composerImpl = composer as w0.q_2
        if (composerImpl.shouldExecute(mayRun, changed and 1)) {
          val boxModifier = a2_2.a(k1.o_2.a, value, v0.w_2.a)
          val alignment = k1.c_2.m
          val content = capture as e1.h_2
          val boxPolicy = v.m_2.d(alignment, false)
          val keyHash = composerImpl.compositeKeyHashCode.hashCode()
          val locals = composerImpl.currentCompositionLocalMap
          val materializedModifier = k1.a_2.c(boxModifier, composerImpl)
          val nodeFactory = k2.g_2.b
          // Either creates the node while inserting or reuses the existing one, then sets policy,
          // locals, key hash and modifier before the content runs.
          composerImpl.startReusableNode()
          if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
          } else {
            composerImpl.useNode()
          }
          w0.r_2.I(k2.g_2.f, boxPolicy, composerImpl)
          w0.r_2.I(k2.g_2.e, locals, composerImpl)
          val setKeyHash = k2.g_2.g
          if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
            ComposeOutlines.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
          }
          w0.r_2.I(k2.g_2.d, materializedModifier, composerImpl)
          h0_2.h(0, content, composerImpl, true)
        } else {
          composerImpl.skipToGroupEnd()
        }
        return Unit
      }
    }
  }
}
