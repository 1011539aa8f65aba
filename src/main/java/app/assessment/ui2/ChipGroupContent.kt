/*
 * Draws the assessment's choice chips, a concept-dot detail view and a show-all toggle as one
 * composable lambda, with classId picking the branch. Every branch first checks the composer's
 * change bits and returns early when it may skip. The chip branches walk items and mark a chip
 * selected when the shared state equals its value. Each chip also remembers a click action that
 * writes that value back into the state. Branches 1 and 3 only lay out nested instances that run
 * branches 0 and 2 over the same items and state, so one state object links the container, the
 * chips and their labels.
 */
package app.assessment.ui2

import app.diagnostic.ui.SetValueAction
import app.progress.SpectrumDot
import app.progress2.conceptDotDetail
import app.theme.AppColors
import app.theme.AppTheme
import app.theme.ThemeColors
import app.tutor.ui2.StateSetterLambda
import t0.d1_2
import t0.la_2
import t0.x3_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/**
 * Composable content for the assessment chip groups and list items; [classId] selects which one runs.
 */
class ChipGroupContent(
    val items: List<*>,
    val state: w0.x0_2<Any?>,
    val classId: Int
) : (Any?, Any?, Any?) -> Any? {

    /**
     * The receiver is ignored, composerArg must be the composer and changedArg a Number of change
     * bits, and each branch returns Unit. The casts are unchecked, so items and state.value must
     * match the types the chosen branch expects, or a ClassCastException appears where they are
     * used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // The composer's rememberedValue() returns this marker when nothing has been stored yet,
        // and comparing against it by identity decides whether a click action must be created.
        val empty: w0.e_2 = w0.l_2.a
        when (classId) {
            // String chips, where items is a list of option strings and state holds the chosen
            // string or null.
            0 -> {
                val composer = composerArg as w0.m_2
                val changed = (changedArg as Number).toInt()
                // When the masked change bits equal 16 and the composer reports skipping, the
                // output from the earlier composition is reused and nothing below runs.
                if ((changed and 0x11) == 16 && (composer as w0.q_2).skipping) {
                    (composer as w0.q_2).skipToGroupEnd()
                    return Unit
                }
                // Options are compared with ==, so duplicate strings in items produce chips that
                // are selected together, and an empty list produces no chips.
                for (option in items as List<String>) {
                    val selected = (state.value as String?) == option
                    val composerImpl = composer as w0.q_2
                    // Each iteration opens its own replace group, so the remembered click action
                    // is stored separately for each option position.
                    composerImpl.startReplaceGroup(1984709621)
                    val optionChanged = composerImpl.changed(option)
                    var onClick = composerImpl.rememberedValue()
                    // The action is rebuilt on first composition or when the option at this
                    // position changed. Otherwise the stored instance is reused, so the chip is
                    // not handed a new lambda on each recomposition.
                    if (optionChanged || onClick === empty) {
                        onClick = SetValueAction(option, state, 1)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    val onClickAction = onClick as () -> Unit
                    composerImpl.endReplaceGroup()
                    // The label content is built for each option and is also given the state.
                    val label = e1.i_2.c(-1605821460, CapitalizedLabel(option, state, 0), composerImpl)
                    val chipHeight = x3_2.a
                    val chipShape = SpacingTokens.chipShape
                    val accent = ThemeColors.accent(composerImpl)
                    val defaultColor = r1.u_2.e
                    // Selection is computed twice from state.value in the same composition, once
                    // for the selected flag and once for the border call.
                    d1_2.e(selected, onClickAction, label, null, false, null, null, x3_2.b(ThemeColors.chipContainer(composerImpl), ThemeColors.chipLabel(composerImpl), accent, defaultColor, composerImpl), null, x3_2.a((state.value as String?) == option, ThemeColors.chipBorder(composerImpl), ThemeColors.accent(composerImpl), composerImpl, 240), composerImpl, 384, 2808)
                }
                return Unit
            }
            1 -> {
                val composer = composerArg as w0.m_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as w0.q_2).skipping) {
                    (composer as w0.q_2).skipToGroupEnd()
                    return Unit
                }
                // Lays out a nested ChipGroupContent that runs branch 0 over the same items and
                // state, passing 8f.
                v.c_2.b(null, v.i_2.h(8f), null, null, 0, 0, e1.i_2.c(1552798511, ChipGroupContent(items, state, 0), composer), composer, 1572912, 61)
                return Unit
            }
            2 -> {
                val composer = composerArg as w0.m_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as w0.q_2).skipping) {
                    (composer as w0.q_2).skipToGroupEnd()
                    return Unit
                }
                // Each item pairs a label with an Int? value. A null value is a valid choice and
                // shows as selected when state.value is also null: with items [("Any", null),
                // ("3", 3)] and a null state, the "Any" chip is selected.
                for (pair in items as List<Pair<String, Int?>>) {
                    val text = pair.first
                    val value = pair.second
                    val selected = (state.value as Int?) == value
                    val composerImpl = composer as w0.q_2
                    composerImpl.startReplaceGroup(1984760187)
                    // The key is only the value, not the label text, so a change to the label
                    // alone keeps the earlier action; that action writes the value, not the label.
                    val valueChanged = composerImpl.changed(value)
                    var onClick = composerImpl.rememberedValue()
                    if (valueChanged || onClick === empty) {
                        onClick = SetSelectedIndex(value, state, 0)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    val onClickAction = onClick as () -> Unit
                    composerImpl.endReplaceGroup()
                    val label = e1.i_2.c(-1672526473, AssessmentLabel(text, value, state, 0), composerImpl)
                    val chipHeight = x3_2.a
                    val chipShape = SpacingTokens.chipShape
                    val accent = ThemeColors.accent(composerImpl)
                    val defaultColor = r1.u_2.e
                    d1_2.e(selected, onClickAction, label, null, false, null, null, x3_2.b(ThemeColors.chipContainer(composerImpl), ThemeColors.chipLabel(composerImpl), accent, defaultColor, composerImpl), null, x3_2.a((state.value as Int?) == value, ThemeColors.chipBorder(composerImpl), ThemeColors.accent(composerImpl), composerImpl, 240), composerImpl, 384, 2808)
                }
                return Unit
            }
            3 -> {
                val composer = composerArg as w0.m_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as w0.q_2).skipping) {
                    (composer as w0.q_2).skipToGroupEnd()
                    return Unit
                }
                // Same container as branch 1, but it nests branch 2, the Int? chips.
                v.c_2.b(null, v.i_2.h(8f), null, null, 0, 0, e1.i_2.c(-577135951, ChipGroupContent(items, state, 2), composer), composer, 1572912, 61)
                return Unit
            }
            // Same as branch 2, except the click action and the label use variant 1 of
            // SetSelectedIndex and AssessmentLabel.
            4 -> {
                val composer = composerArg as w0.m_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as w0.q_2).skipping) {
                    (composer as w0.q_2).skipToGroupEnd()
                    return Unit
                }
                for (pair in items as List<Pair<String, Int?>>) {
                    val text = pair.first
                    val value = pair.second
                    val selected = (state.value as Int?) == value
                    val composerImpl = composer as w0.q_2
                    composerImpl.startReplaceGroup(1296246048)
                    val valueChanged = composerImpl.changed(value)
                    var onClick = composerImpl.rememberedValue()
                    if (valueChanged || onClick === empty) {
                        onClick = SetSelectedIndex(value, state, 1)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    val onClickAction = onClick as () -> Unit
                    composerImpl.endReplaceGroup()
                    val label = e1.i_2.c(-95571022, AssessmentLabel(text, value, state, 1), composerImpl)
                    val chipHeight = x3_2.a
                    val chipShape = ButtonSpacingTokens.chipShape
                    val accent = ThemeColors.accent(composerImpl)
                    val defaultColor = r1.u_2.e
                    d1_2.e(selected, onClickAction, label, null, false, null, null, x3_2.b(ThemeColors.chipContainer(composerImpl), ThemeColors.chipLabel(composerImpl), accent, defaultColor, composerImpl), null, x3_2.a((state.value as Int?) == value, ThemeColors.chipBorder(composerImpl), ThemeColors.accent(composerImpl), composerImpl, 240), composerImpl, 384, 2808)
                }
                return Unit
            }
            // Same as branch 0, but with SetValueAction variant 2 and CapitalizedLabel variant 1.
            5 -> {
                val composer = composerArg as w0.m_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as w0.q_2).skipping) {
                    (composer as w0.q_2).skipToGroupEnd()
                    return Unit
                }
                for (option in items as List<String>) {
                    val selected = (state.value as String?) == option
                    val composerImpl = composer as w0.q_2
                    composerImpl.startReplaceGroup(1296288186)
                    val optionChanged = composerImpl.changed(option)
                    var onClick = composerImpl.rememberedValue()
                    if (optionChanged || onClick === empty) {
                        onClick = SetValueAction(option, state, 2)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    val onClickAction = onClick as () -> Unit
                    composerImpl.endReplaceGroup()
                    val label = e1.i_2.c(-853845782, CapitalizedLabel(option, state, 1), composerImpl)
                    val chipHeight = x3_2.a
                    val chipShape = ButtonSpacingTokens.chipShape
                    val accent = ThemeColors.accent(composerImpl)
                    val defaultColor = r1.u_2.e
                    d1_2.e(selected, onClickAction, label, null, false, null, null, x3_2.b(ThemeColors.chipContainer(composerImpl), ThemeColors.chipLabel(composerImpl), accent, defaultColor, composerImpl), null, x3_2.a((state.value as String?) == option, ThemeColors.chipBorder(composerImpl), ThemeColors.accent(composerImpl), composerImpl, 240), composerImpl, 384, 2808)
                }
                return Unit
            }
            // Concept detail, where state holds the selected SpectrumDot or null and items is
            // passed on unchanged to conceptDotDetail.
            6 -> {
                val composer = composerArg as w0.m_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as w0.q_2).skipping) {
                    (composer as w0.q_2).skipToGroupEnd()
                    return Unit
                }
                val spectrumDot = state.value as SpectrumDot?
                val composerImpl = composer as w0.q_2
                composerImpl.startReplaceGroup(-1451661344)
                var onSelect = composerImpl.rememberedValue()
                // This setter has no key, so it is created only on first composition and every
                // later recomposition reuses it.
                if (onSelect === empty) {
                    onSelect = StateSetterLambda(state, 14)
                    composerImpl.updateRememberedValue(onSelect)
                }
                val onSelectAction = onSelect as (SpectrumDot?) -> Unit
                composerImpl.endReplaceGroup()
                // conceptDotDetail is given the current dot and the remembered setter, which is
                // bound to state.
                conceptDotDetail(items, spectrumDot, onSelectAction, composerImpl, 384)
                return Unit
            }
            else -> {
                // Any classId outside 0 to 6 ends up here, drawing clickable text whose wording
                // depends on a Boolean state.
                val composer = composerArg as w0.m_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as w0.q_2).skipping) {
                    (composer as w0.q_2).skipToGroupEnd()
                    return Unit
                }
                val colorsLocal = AppTheme.colorTokens
                val composerImpl = composer as w0.q_2
                // The consumed value must be an AppColors, or this cast throws.
                val appColors = composerImpl.consume(colorsLocal) as AppColors
                // state.value must be a non-null Boolean, or the cast throws. When it is true the
                // text is "Show fewer", and when it is false the text is built from items.size.
                val text = if (state.value as Boolean) "Show fewer" else v.h0_2.c("Show all ", items.size, " gaps")
                // Used both as the corner radius and as the padding.
                val spacing = 8f
                val shape = c0.e_2.b(spacing)
                val clipped = o1.h_2.c(k1.o_2.a, shape)
                composerImpl.startReplaceGroup(1393085957)
                val stateChanged = composerImpl.changed(state)
                var onClick = composerImpl.rememberedValue()
                // The key is the state object itself, so a new state instance gets a new action
                // while the same instance reuses the stored one.
                if (stateChanged || onClick === empty) {
                    onClick = StateClickAction(state, 14)
                    composerImpl.updateRememberedValue(onClick)
                }
                val onClickAction = onClick as () -> Unit
                composerImpl.endReplaceGroup()
                val modifier = v.c_2.A(p.o_2.m(clipped, false, null, null, onClickAction, 15), spacing, 6)
                val fontSize = f2.f_2.S(12.5)
                val fontWeight = z2.u_2.r
                // The text is drawn in the theme's primary color at size 12.5 with the chosen
                // weight, using the clickable, clipped modifier built above.
                la_2.b(text, modifier, appColors.primary, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 1597440, 0, 262056)
                return Unit
            }
        }
    }
}
