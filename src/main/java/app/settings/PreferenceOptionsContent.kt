/*
 * Renders one settings block for a composer, and kind picks which: 0 builds the language picker,
 * any other value builds the theme picker. Both branches nest the same nodes. An outer column
 * holds a header row and a row of chips. The header row has a badge, then a weighted text column
 * with a title and a summary of selectedValue. There is one chip per fixed option code, and a chip
 * counts as selected when its code equals selectedValue. Each chip's click runs a remembered
 * CallbackAction that hands its code to onSelect.
 */
package app.settings

import app.theme.AppColors
import app.quiz.CallbackAction
import k8.ChipLabel
import t0.d1_2
import t0.la_2
import t0.x3_2
import v.a2_2
import v.e1_2
import v.t_2
import v.v1_2
import w0.q_2

/**
 * Holds the inputs of one render: the theme colors, selectedValue (compared with each option
 * code), onSelect (called with the tapped code) and kind (which picks the block); invoke reads
 * them again on every call.
 */
class PreferenceOptionsContent(
    val theme: AppColors,
    val selectedValue: String,
    val onSelect: (String) -> Unit,
    val kind: Int
) : Function2<w0.m_2, Int, Unit> {
    override fun invoke(composer: w0.m_2, changed: Int) {
        // A remembered slot that is identical to empty is treated like a changed input, so a new
        // callback is built for it.
        val empty = w0.l_2.a
        val baseModifier = k1.o_2.a
        when (kind) {
            0 -> {
                // When the low two bits of changed equal 2 and the composer reports skipping, the
                // whole block is skipped and the method returns before any node is touched; any
                // other value emits every node below.
                if ((changed and 3) == 2) {
                    val impl = composer as q_2
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val topArrangement = v.i_2.c
                val startAlignment = k1.c_2.u
                // Outer column
                val columnPolicy = t_2.a(topArrangement, startAlignment, composer, 0)
                val impl = composer as q_2
                val columnHash = impl.compositeKeyHashCode.hashCode()
                val columnLocals = impl.currentCompositionLocalMap
                val columnModifier = k1.a_2.c(baseModifier, composer)
                // The node factory and the four k2.g_2 hooks fetched below are taken once here and
                // reused for the header row, the text column and the chips row.
                val createNode = k2.g_2.b
                impl.startReusableNode()
                // While inserting, a new node is made from createNode; otherwise the node already
                // at this position is reused.
                if (impl.inserting) {
                    impl.createNode(createNode)
                } else {
                    impl.useNode()
                }
                val setMeasurePolicy = k2.g_2.f
                w0.r_2.I(setMeasurePolicy, columnPolicy, composer)
                val setLocals = k2.g_2.e
                w0.r_2.I(setLocals, columnLocals, composer)
                val setHash = k2.g_2.g
                w0.r_2.y(composer, columnHash, setHash)
                val keyHashHook = k2.g_2.h
                w0.r_2.E(composer, keyHashHook)
                val setModifier = k2.g_2.d
                w0.r_2.I(setModifier, columnModifier, composer)
                // Header row: emoji, title and current value
                val headerPolicy = v1_2.a(v.i_2.a, k1.c_2.s, composer, 48)
                val headerHash = impl.compositeKeyHashCode.hashCode()
                val headerLocals = impl.currentCompositionLocalMap
                val headerModifier = k1.a_2.c(baseModifier, composer)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(createNode)
                } else {
                    impl.useNode()
                }
                w0.r_2.I(setMeasurePolicy, headerPolicy, composer)
                w0.r_2.I(setLocals, headerLocals, composer)
                q0.b_2.t(headerHash, composer, setHash, composer, keyHashHook)
                w0.r_2.I(setModifier, headerModifier, composer)
                app.practice.ui.Emoji.badge("\ud83c\udf0e", composer, 6)
                val spacing = 12f
                // The same spacing value goes to a2_2.s here and to a2_2.g below the header row,
                // so editing it changes both gaps.
                v.c_2.h(a2_2.s(baseModifier, spacing), composer)
                if (!(1.0f > 0.0)) {
                    w.a_2.a("invalid weight; must be greater than zero")
                }
                val weighted = e1_2(1.0f, true)
                val textPolicy = t_2.a(topArrangement, startAlignment, composer, 0)
                val textHash = impl.compositeKeyHashCode.hashCode()
                val textLocals = impl.currentCompositionLocalMap
                // Only the text column builds its modifier from weighted; every other node starts
                // from baseModifier.
                val textModifier = k1.a_2.c(weighted, composer)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(createNode)
                } else {
                    impl.useNode()
                }
                w0.r_2.I(setMeasurePolicy, textPolicy, composer)
                w0.r_2.I(setLocals, textLocals, composer)
                q0.b_2.t(textHash, composer, setHash, composer, keyHashHook)
                w0.r_2.I(setModifier, textModifier, composer)
                val titleColor = theme.textPrimary
                val accent = theme.accent
                la_2.b(
                    "Language", null, titleColor, f2.f_2.T(15), null, z2.u_2.r, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, composer, 1597446, 0, 262058
                )
                // Summary line: "hi" shows the Hinglish description; any other value, such as "en"
                // or an unrecognised code, shows "English".
                la_2.b(
                    if (selectedValue == "hi") "Hinglish — Hindi-English blend" else "English", null,
                    theme.textMuted, f2.f_2.T(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 24576, 0, 262122
                )
                // These two calls close the text column and then the header row, innermost first,
                // which leaves the outer column open so the chips row can nest inside it.
                impl.endNode()
                impl.endNode()
                v.c_2.h(a2_2.g(baseModifier, spacing), composer)
                // Option chips row
                val chipsModifier = a2_2.e(baseModifier, 1.0f)
                val chipsPolicy = v1_2.a(v.i_2.h(8f), k1.c_2.r, composer, 6)
                val chipsHash = impl.compositeKeyHashCode.hashCode()
                val chipsLocals = impl.currentCompositionLocalMap
                val chipsRowModifier = k1.a_2.c(chipsModifier, composer)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(createNode)
                } else {
                    impl.useNode()
                }
                w0.r_2.I(setMeasurePolicy, chipsPolicy, composer)
                w0.r_2.I(setLocals, chipsLocals, composer)
                q0.b_2.t(chipsHash, composer, setHash, composer, keyHashHook)
                w0.r_2.I(setModifier, chipsRowModifier, composer)
                impl.startReplaceGroup(408722729)
                // The options are fixed pairs of a stored code and a shown label. Adding a pair
                // adds a chip, but the summary above only recognises "hi".
                for (option in listOf(Pair("en", "English"), Pair("hi", "Hinglish"))) {
                    val code = option.first
                    val label = option.second
                    // At most one chip is selected. If selectedValue matches no code, no chip is
                    // selected, yet the summary still falls back to "English".
                    val selected = selectedValue == code
                    impl.startReplaceGroup(2105147447)
                    // The code uses `or` rather than `||`, so both changed calls always run. Each
                    // compares its argument with the value stored at its position, and a
                    // short-circuited call would shift the positions read by later calls.
                    val invalid = impl.changed(onSelect) or impl.changed(code)
                    var onClick = impl.rememberedValue()
                    // The callback is rebuilt only when onSelect or code has changed or nothing is
                    // stored yet; otherwise the stored CallbackAction is reused across
                    // recompositions.
                    if (invalid || onClick === empty) {
                        onClick = CallbackAction(onSelect, code, 4)
                        impl.updateRememberedValue(onClick)
                    }
                    // The remembered value is cast to () -> Unit, so anything stored there must be
                    // a no-argument function or this throws ClassCastException.
                    val action = onClick as () -> Unit
                    impl.endReplaceGroup()
                    val chipLabel = e1.i_2.c(-1872718581, ChipLabel(2, label, selected), composer)
                    // selected is passed both as the first argument and into x3_2.a, so a change
                    // to the selection rule reaches both.
                    d1_2.e(
                        selected, action, chipLabel, null, false, null, null,
                        x3_2.b(theme.surface, theme.textSecondary, r1.u_2.c(accent, 0.16f), theme.accent, composer),
                        null, x3_2.a(selected, theme.border, r1.u_2.c(accent, 0.5f), composer, 240), composer, 384, 2808
                    )
                }
                q0.b_2.z(impl, false, true, true)
            }

            else -> {
                if ((changed and 3) == 2) {
                    val impl = composer as q_2
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // This branch mirrors the language branch node for node. Only the badge, the
                // title, the summary rule, the option list, the group keys, and the integers given
                // to CallbackAction and ChipLabel differ, so a layout change has to be made in
                // both branches.
                val topArrangement = v.i_2.c
                val startAlignment = k1.c_2.u
                // Outer column
                val columnPolicy = t_2.a(topArrangement, startAlignment, composer, 0)
                val impl = composer as q_2
                val columnHash = impl.compositeKeyHashCode.hashCode()
                val columnLocals = impl.currentCompositionLocalMap
                val columnModifier = k1.a_2.c(baseModifier, composer)
                val createNode = k2.g_2.b
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(createNode)
                } else {
                    impl.useNode()
                }
                val setMeasurePolicy = k2.g_2.f
                w0.r_2.I(setMeasurePolicy, columnPolicy, composer)
                val setLocals = k2.g_2.e
                w0.r_2.I(setLocals, columnLocals, composer)
                val setHash = k2.g_2.g
                w0.r_2.y(composer, columnHash, setHash)
                val keyHashHook = k2.g_2.h
                w0.r_2.E(composer, keyHashHook)
                val setModifier = k2.g_2.d
                w0.r_2.I(setModifier, columnModifier, composer)
                // Header row: emoji, title and current value
                val headerPolicy = v1_2.a(v.i_2.a, k1.c_2.s, composer, 48)
                val headerHash = impl.compositeKeyHashCode.hashCode()
                val headerLocals = impl.currentCompositionLocalMap
                val headerModifier = k1.a_2.c(baseModifier, composer)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(createNode)
                } else {
                    impl.useNode()
                }
                w0.r_2.I(setMeasurePolicy, headerPolicy, composer)
                w0.r_2.I(setLocals, headerLocals, composer)
                q0.b_2.t(headerHash, composer, setHash, composer, keyHashHook)
                w0.r_2.I(setModifier, headerModifier, composer)
                app.practice.ui.Emoji.badge("\ud83c\udfa8", composer, 6)
                val spacing = 12f
                v.c_2.h(a2_2.s(baseModifier, spacing), composer)
                if (!(1.0f > 0.0)) {
                    w.a_2.a("invalid weight; must be greater than zero")
                }
                val weighted = e1_2(1.0f, true)
                val textPolicy = t_2.a(topArrangement, startAlignment, composer, 0)
                val textHash = impl.compositeKeyHashCode.hashCode()
                val textLocals = impl.currentCompositionLocalMap
                val textModifier = k1.a_2.c(weighted, composer)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(createNode)
                } else {
                    impl.useNode()
                }
                w0.r_2.I(setMeasurePolicy, textPolicy, composer)
                w0.r_2.I(setLocals, textLocals, composer)
                q0.b_2.t(textHash, composer, setHash, composer, keyHashHook)
                w0.r_2.I(setModifier, textModifier, composer)
                val titleColor = theme.textPrimary
                val accent = theme.accent
                la_2.b(
                    "Theme", null, titleColor, f2.f_2.T(15), null, z2.u_2.r, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, composer, 1597446, 0, 262058
                )
                val obj = selectedValue
                // Summary line: "light" gives "Always light" and "dark" gives "Always dark";
                // "system" and any unrecognised value give "Follow system".
                la_2.b(
                    if (obj == "light") "Always light" else if (obj == "dark") "Always dark" else "Follow system",
                    null, theme.textMuted, f2.f_2.T(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 24576, 0, 262122
                )
                impl.endNode()
                impl.endNode()
                v.c_2.h(a2_2.g(baseModifier, spacing), composer)
                // Option chips row
                val chipsModifier = a2_2.e(baseModifier, 1.0f)
                val chipsPolicy = v1_2.a(v.i_2.h(8f), k1.c_2.r, composer, 6)
                val chipsHash = impl.compositeKeyHashCode.hashCode()
                val chipsLocals = impl.currentCompositionLocalMap
                val chipsRowModifier = k1.a_2.c(chipsModifier, composer)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(createNode)
                } else {
                    impl.useNode()
                }
                w0.r_2.I(setMeasurePolicy, chipsPolicy, composer)
                w0.r_2.I(setLocals, chipsLocals, composer)
                q0.b_2.t(chipsHash, composer, setHash, composer, keyHashHook)
                w0.r_2.I(setModifier, chipsRowModifier, composer)
                impl.startReplaceGroup(-1536542709)
                // Example: with selectedValue "system", only the third chip is selected and the
                // summary shows "Follow system"; with an unknown value, no chip is selected.
                for (option in listOf(Pair("light", "Light"), Pair("dark", "Dark"), Pair("system", "System"))) {
                    val code = option.first
                    val label = option.second
                    val selected = selectedValue == code
                    impl.startReplaceGroup(194833946)
                    val invalid = impl.changed(onSelect) or impl.changed(code)
                    var onClick = impl.rememberedValue()
                    if (invalid || onClick === empty) {
                        onClick = CallbackAction(onSelect, code, 5)
                        impl.updateRememberedValue(onClick)
                    }
                    val action = onClick as () -> Unit
                    impl.endReplaceGroup()
                    val chipLabel = e1.i_2.c(-1581683624, ChipLabel(3, label, selected), composer)
                    d1_2.e(
                        selected, action, chipLabel, null, false, null, null,
                        x3_2.b(theme.surface, theme.textSecondary, r1.u_2.c(accent, 0.16f), theme.accent, composer),
                        null, x3_2.a(selected, theme.border, r1.u_2.c(accent, 0.5f), composer, 240), composer, 384, 2808
                    )
                }
                q0.b_2.z(impl, false, true, true)
            }
        }
    }
}
