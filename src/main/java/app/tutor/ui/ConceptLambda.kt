/*
 * Renders three different Compose layouts from one Function3, and the constructor used fixes which
 * one through kind. Kind 0 is a row with an optional leading slot and text sized by a LabelSize.
 * Kind 1 is a concept card row. Kind 2 is a box whose modifier is layered with a remembered block
 * built from state. Each constructor stores its arguments in the shared slot, subject and label
 * fields, whose types differ per kind and are cast back inside invoke. invoke reads the composer
 * from p2, and only kinds 1 and 2 read the changed flags from p3; only kind 2 reads p1, as its
 * modifier.
 */
package app.tutor.ui

import androidx.compose.runtime.Composer
import app.concepts.ConceptMasteryLambda
import app.labels.LabelTextLambda
import app.layers.StateLayerLambda
import app.theme.ThemeColors
import com.beltedex.shared.model.Concept
import n.p1_2
import t0.d7_2
import t0.la_2
import t0.m4_2
import t0.q9
import v.a2_2
import v.v1_2
import w0.t2_2

class ConceptLambda : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Picks the invoke branch. The kind 0 and kind 1 constructors set their own values, and the
     * state constructor sets 2, which falls into the else branch.
     */
    @JvmField val kind: Int
    @JvmField val color: Long
    /**
     * Holds the optional leading slot for kind 0, the ImageVector icon for kind 1 and the content
     * lambda for kind 2, and is cast back to that type inside invoke.
     */
    @JvmField val slot: Any?
    @JvmField val subject: Any?
    @JvmField val label: Any?

    constructor(color: Long, icon: androidx.compose.ui.graphics.vector.ImageVector, concept: Concept, text: String) {
        // Kind 1 keeps the icon in slot, the Concept in subject and the text later handed to
        // LabelTextLambda in label.
        kind = 1
        this.color = color
        slot = icon
        subject = concept
        label = text
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                // Optional leading slot, then the text sized by its LabelSize
                val composer = p2 as w0.m_2
                val centerVertically = k1.c_2.s
                val spacing = v.i_2.e
                val leading = slot as ((w0.m_2, Int) -> Unit)?
                val text = label as String
                val size = subject as LabelSize
                val rowPolicy = v1_2.a(spacing, centerVertically, composer, 54)
                val impl = composer as w0.q_2
                val keyHash = impl.compositeKeyHashCode.hashCode()
                val locals = impl.currentCompositionLocalMap
                val modifier = k1.o_2.a
                val materialized = k1.a_2.c(modifier, composer)
                val factory = k2.g_2.b
                // Every node here follows the same pattern: it is created only while the composer
                // is inserting and reused otherwise, then its policy, composition locals, key hash
                // and modifier are handed over before any child is emitted, and the matching
                // endNode closes it.
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                w0.r_2.I(k2.g_2.f, rowPolicy, composer)
                w0.r_2.I(k2.g_2.e, locals, composer)
                w0.r_2.y(composer, keyHash, k2.g_2.g)
                w0.r_2.E(composer, k2.g_2.h)
                w0.r_2.I(k2.g_2.d, materialized, composer)
                // The fixed-key replace group wraps the optional leading content, so a leading
                // slot that appears or disappears between compositions only changes this group;
                // when leading is null the group stays empty and the 8f call is skipped as well.
                impl.startReplaceGroup(743361842)
                if (leading != null) {
                    leading.invoke(composer, 0)
                    v.c_2.h(a2_2.s(modifier, 8f), composer)
                }
                impl.endReplaceGroup()
                // Maps the LabelSize ordinal to a font size: ordinal 0 gives 13, 1 gives 14 and 2
                // gives 15, and any other ordinal throws NoWhenBranchMatchedException.
                val fontSize = when (size.ordinal) {
                    0 -> 13
                    1 -> 14
                    2 -> 15
                    else -> throw NoWhenBranchMatchedException()
                }
                val textSize = f2.f_2.a0(4294967296L, fontSize.toFloat())
                val fontWeight = z2.u_2.r
                la_2.b(text, null, color, textSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0,
                        262058)
                // An empty replace group with its own fixed key; it emits nothing but still takes
                // a group before the node is closed.
                impl.startReplaceGroup(743376116)
                impl.endReplaceGroup()
                impl.endNode()
                return Unit
            }
            1 -> {
                // Concept card row: tinted icon box, title and mastery column, trailing chevron
                val composer = p2 as w0.m_2
                val changed = (p3 as Number).toInt()
                // Bit 0x10 set with bit 0x01 clear means no input changed. For example changed =
                // 16 gives 16 and 17 = 16, so the body is skipped if the composer is skipping,
                // while changed = 17 gives 17 and always composes.
                if ((changed and 0x11) == 16 && (composer as w0.q_2).skipping) {
                    (composer as w0.q_2).skipToGroupEnd()
                } else {
                    val modifier = k1.o_2.a
                    val fillWidth = a2_2.e(modifier, 1.0f)
                    val padding = 14f
                    val padded = v.c_2.z(fillWidth, padding)
                    val centerVertically = k1.c_2.s
                    val icon = slot as androidx.compose.ui.graphics.vector.ImageVector
                    val concept = subject as Concept
                    val text = label as String
                    // The outer row fills the width and is padded by 14f, and the same 14f value
                    // is reused later between the icon box and the column.
                    val rowPolicy = v1_2.a(v.i_2.a, centerVertically, composer, 48)
                    val impl = composer as w0.q_2
                    val rowKeyHash = impl.compositeKeyHashCode.hashCode()
                    val rowLocals = impl.currentCompositionLocalMap
                    val rowModifier = k1.a_2.c(padded, composer)
                    val factory = k2.g_2.b
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    val setMeasurePolicy = k2.g_2.f
                    w0.r_2.I(setMeasurePolicy, rowPolicy, composer)
                    val setLocals = k2.g_2.e
                    w0.r_2.I(setLocals, rowLocals, composer)
                    val setKeyHash = k2.g_2.g
                    w0.r_2.y(composer, rowKeyHash, setKeyHash)
                    val setChildren = k2.g_2.h
                    w0.r_2.E(composer, setChildren)
                    val setModifier = k2.g_2.d
                    w0.r_2.I(setModifier, rowModifier, composer)
                    // The icon box is 44f, clipped with c0.e_2.a, and its background is derived
                    // from the constructor color at 0.12f.
                    val iconClip = o1.h_2.c(a2_2.o(modifier, 44f), c0.e_2.a)
                    val accent = color
                    val iconBox = p.o_2.f(iconClip, r1.u_2.c(accent, 0.12f), r1.c0_2.b)
                    val boxPolicy = v.m_2.d(k1.c_2.m, false)
                    val boxKeyHash = impl.compositeKeyHashCode.hashCode()
                    val boxLocals = impl.currentCompositionLocalMap
                    val boxModifier = k1.a_2.c(iconBox, composer)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    w0.r_2.I(setMeasurePolicy, boxPolicy, composer)
                    w0.r_2.I(setLocals, boxLocals, composer)
                    // Nested nodes pass the key hash and the children setter to q0.b_2.t in one
                    // call, where the outer row used two separate calls.
                    q0.b_2.t(boxKeyHash, composer, setKeyHash, composer, setChildren)
                    w0.r_2.I(setModifier, boxModifier, composer)
                    val iconSize = 22f
                    m4_2.b(icon, null, a2_2.o(modifier, iconSize), accent, composer, 432, 0)
                    // Closes the icon box, so the 14f call that follows is a sibling inside the
                    // row, placed between the box and the column.
                    impl.endNode()
                    v.c_2.h(a2_2.s(modifier, padding), composer)
                    if (!(1.0f > 0.0)) {
                        w.a_2.a("invalid weight; must be greater than zero")
                    }
                    val weight = v.e1_2(1.0f, true)
                    // The column holds the title, the chip row and the optional progress bar, and
                    // its modifier is built from v.e1_2(1.0f, true).
                    val columnPolicy = v.t_2.a(v.i_2.c, k1.c_2.u, composer, 0)
                    val columnKeyHash = impl.compositeKeyHashCode.hashCode()
                    val columnLocals = impl.currentCompositionLocalMap
                    val columnModifier = k1.a_2.c(weight, composer)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    w0.r_2.I(setMeasurePolicy, columnPolicy, composer)
                    w0.r_2.I(setLocals, columnLocals, composer)
                    q0.b_2.t(columnKeyHash, composer, setKeyHash, composer, setChildren)
                    w0.r_2.I(setModifier, columnModifier, composer)
                    // mastery is read once per composition and drives both the caption and the
                    // progress bar below.
                    val name = concept.name
                    val mastery = concept.mastery
                    val titleSize = f2.f_2.T(15)
                    val fontWeight = z2.u_2.r
                    la_2.b(name, null, ThemeColors.textPrimary(composer), titleSize, null, fontWeight, null, 0L, null, null, 0L, 2, false, 2, 0, null, composer,
                            1597440, 24960, 241578)
                    val gap = 4f
                    v.c_2.h(a2_2.g(modifier, gap), composer)
                    val chipSpacing = 8f
                    // The chip row uses 8f spacing and holds the q9.a chip followed by the
                    // optional mastery caption.
                    val chipRowPolicy = v1_2.a(v.i_2.h(chipSpacing), centerVertically, composer, 54)
                    val chipRowKeyHash = impl.compositeKeyHashCode.hashCode()
                    val chipRowLocals = impl.currentCompositionLocalMap
                    val chipRowModifier = k1.a_2.c(modifier, composer)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    w0.r_2.I(setMeasurePolicy, chipRowPolicy, composer)
                    w0.r_2.I(setLocals, chipRowLocals, composer)
                    q0.b_2.t(chipRowKeyHash, composer, setKeyHash, composer, setChildren)
                    w0.r_2.I(setModifier, chipRowModifier, composer)
                    // The chip content is a composable lambda keyed 1094192457 that wraps
                    // LabelTextLambda(4, text, accent), and the 4f gap value also feeds c0.e_2.b.
                    q9.a(null, c0.e_2.b(gap), r1.u_2.c(accent, 0.12f), 0L, 0.0f, 0.0f, null,
                            e1.i_2.c(1094192457, LabelTextLambda(4, text, accent), composer), composer, 12582912, 121)
                    impl.startReplaceGroup(1912298114)
                    // The percentage is truncated rather than rounded: mastery 0.375 gives 37.5,
                    // which becomes 37 and shows "37% mastery". A mastery of zero, a negative
                    // value or NaN fails this test, so no caption is shown.
                    if (mastery > 0.0f) {
                        val masteryText = "${(mastery * 100).toInt()}% mastery"
                        val captionSize = f2.f_2.T(12)
                        la_2.b(masteryText, null, ThemeColors.textSecondary(composer), captionSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, composer, 24576, 0, 262122)
                    }
                    impl.endReplaceGroup()
                    // Closes the chip row, so the mastery caption sits inside it and not directly
                    // in the column.
                    impl.endNode()
                    // Inside the branch, the end call just before d7_2.c comes ahead of this
                    // group's own end. Moving it out of the if would leave an extra end call
                    // whenever mastery is not positive.
                    impl.startReplaceGroup(-1248487218)
                    if (mastery > 0.0f) {
                        q0.b_2.y(modifier, 6f, composer, impl, -1248482491)
                        // The progress provider is rebuilt only when a different Concept instance
                        // arrives or the slot still holds w0.l_2.a; otherwise the remembered
                        // ConceptMasteryLambda is reused.
                        val conceptChanged = impl.changedInstance(concept)
                        var progress = impl.rememberedValue()
                        if (conceptChanged || progress == w0.l_2.a) {
                            progress = ConceptMasteryLambda(concept, 8)
                            impl.updateRememberedValue(progress)
                        }
                        val progressValue = progress as () -> Float
                        impl.endReplaceGroup()
                        // The bar is given a fill-width modifier sized with the 4f value through
                        // a2_2.g and clipped by c0.e_2.b(2f), along with the accent color and the
                        // theme track color.
                        d7_2.c(progressValue, o1.h_2.c(a2_2.g(a2_2.e(modifier, 1.0f), gap), c0.e_2.b(2f)), accent, ThemeColors.trackColor(composer), 0, 0.0f,
                                null, composer, 0, 112)
                    }
                    impl.endReplaceGroup()
                    // Closes the column. The 8f call and the trailing icon in the muted theme
                    // color at 22f then follow inside the row, which the last endNode closes.
                    impl.endNode()
                    v.c_2.h(a2_2.s(modifier, chipSpacing), composer)
                    m4_2.b(q0.a_2.d(), null, a2_2.o(modifier, iconSize), ThemeColors.iconMuted(composer), composer, 432, 0)
                    impl.endNode()
                }
                return Unit
            }
            else -> {
                // Box around the content, with a layer driven by the state
                val modifier = p1 as k1.r_2
                val composer = p2 as w0.m_2
                var changed = (p3 as Number).toInt()
                val state = label as t2_2<*>
                // When neither bit 2 nor bit 4 says whether the modifier changed, the composer is
                // asked. With changed = 0 and an unchanged modifier, changed becomes 2, and 2 and
                // 0x13 = 2 is not 18, so the body composes.
                if ((changed and 6) == 0) {
                    changed = changed or if ((composer as w0.q_2).changed(modifier)) 4 else 2
                }
                val shouldCompose = (changed and 0x13) != 18
                val forceFlag = changed and 1
                val impl = composer as w0.q_2
                // shouldExecute gets both the result of the 0x13 test and the force bit, and when
                // it returns false the whole box is skipped through skipToGroupEnd.
                if (impl.shouldExecute(shouldCompose, forceFlag)) {
                    // The layer block is rebuilt only when state changed or nothing has been
                    // remembered yet, so the same StateLayerLambda is reused across recompositions
                    // with the same state.
                    val stateChanged = impl.changed(state)
                    var layerBlock = impl.rememberedValue()
                    if (stateChanged || layerBlock == w0.l_2.a) {
                        layerBlock = StateLayerLambda(state, 7)
                        impl.updateRememberedValue(layerBlock)
                    }
                    val layered = r1.c0_2.s(modifier, layerBlock as (Any?) -> Unit)
                    val style = subject as androidx.compose.ui.text.TextStyle
                    val content = slot as (Composer, Int) -> Unit
                    val boxPolicy = v.m_2.d(k1.c_2.i, false)
                    val keyHash = impl.compositeKeyHashCode.hashCode()
                    val locals = impl.currentCompositionLocalMap
                    val materialized = k1.a_2.c(layered, impl)
                    val factory = k2.g_2.b
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    w0.r_2.I(k2.g_2.f, boxPolicy, impl)
                    w0.r_2.I(k2.g_2.e, locals, impl)
                    val setKeyHash = k2.g_2.g
                    // The key hash is handed over only on insert or when it differs from the
                    // remembered value, which avoids rewriting it on every recomposition.
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        q0.b_2.u(keyHash, impl, keyHash, setKeyHash)
                    }
                    w0.r_2.I(k2.g_2.d, materialized, impl)
                    // color, style and the content lambda go to u0.b1_2.b after the modifier is
                    // set, so content composes inside this box.
                    u0.b1_2.b(color, style, content, impl, 0)
                    impl.endNode()
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
        }
    }

    /**
     * Kind 0 stores the optional leading slot in slot, the text in label and the LabelSize in
     * subject.
     */
    constructor(leading: ((w0.m_2, Int) -> Unit)?, text: String, color: Long, size: LabelSize) {
        kind = 0
        slot = leading
        label = text
        this.color = color
        subject = size
    }

    /**
     * Kind 2 stores the state in label, the TextStyle in subject and the content in slot; invoke
     * reads label back as t2_2.
     */
    constructor(state: p1_2, color: Long, style: androidx.compose.ui.text.TextStyle, content: (Composer, Int) -> Unit) {
        kind = 2
        label = state
        this.color = color
        subject = style
        slot = content
    }
}
