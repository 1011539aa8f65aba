/*
 * Lays out the explain-it-back step as a column: a title, a hint, a multi-line answer field, a
 * submit button and an end-aligned done button. The field shows answerState.value and writes edits
 * back into answerState through a remembered StateSetterLambda, so typing recomposes the card with
 * the new text. The submit button runs a remembered LoadingLambda built from onAnswerChange and
 * answerState. The done button calls onDone directly. While explainItBack.isEvaluating is true,
 * the field and the submit button are both disabled.
 */
package app.calsalia.ui

import app.theme.ThemeColors
import app.tutor.ui2.StateSetterLambda
import com.beltedex.shared.store.CalsaLiaStore

class ExplainItBackCard(
    val explainItBack: CalsaLiaStore.FlipState.ExplainItBack,
    val answerState: w0.x0_2<String>,
    val onAnswerChange: Function1<String, Unit>,
    val onDone: Function0<Unit>,
) : Function3<v.v_2, w0.m_2, Int, Unit> {
    override fun invoke(
        cardScope: v.v_2,
        composer: w0.m_2,
        flags: Int,
    ) {
        // Nothing changed and the composer may skip this group
        if ((flags and 0x11) == 16 && (composer as w0.q_2).skipping) {
            composer.skipToGroupEnd()
        } else {
            val contentPadding = 20f
            val baseModifier = k1.o_2.a
            val paddedModifier = v.c_2.z(baseModifier, contentPadding)
            val columnPolicy = v.t_2.a(
                v.i_2.h(12f),
                k1.c_2.u,
                composer,
                6,
            )
            // composer and composerImpl are the same object; the cast exposes the node and
            // remember calls used below.
            val composerImpl = composer as w0.q_2
            val compositeKeyHash = composerImpl.compositeKeyHashCode.hashCode()
            val localMap = composerImpl.currentCompositionLocalMap
            val columnModifier = k1.a_2.c(paddedModifier, composer)
            val nodeFactory = k2.g_2.b
            // Create the column node on first composition, reuse it afterwards
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            // These calls apply the policy, the locals, the key hash and the modifier to the node
            // just opened, so they must come after createNode or useNode and before any child is
            // emitted.
            w0.r_2.I(k2.g_2.f, columnPolicy, composer)
            w0.r_2.I(k2.g_2.e, localMap, composer)
            w0.r_2.y(composer, compositeKeyHash, k2.g_2.g)
            w0.r_2.E(composer, k2.g_2.h)
            w0.r_2.I(k2.g_2.d, columnModifier, composer)
            val titleSize = f2.f_2.T(20)
            val titleWeight = z2.u_2.s
            t0.la_2.b("Explain it back", null, ThemeColors.primaryText(composer), titleSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, (0 shl 15) or 1597446, 0, 262058)
            val hintSize = f2.f_2.T(13)
            t0.la_2.b("In your own words, why is the correct answer correct? Even one or two sentences works.", null, ThemeColors.secondaryText(composer), hintSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, (0 shl 15) or 24582, 0, 262122)
            val answerText = answerState.value
            val fieldModifier = v.a2_2.i(
                v.a2_2.e(baseModifier, 1.0f),
                120f,
                0.0f,
                2,
            )
            val isEnabled = !explainItBack.isEvaluating
            val keyboardOptions = d0.b1_2(0, 1, 119)
            val textFieldDefaults = t0.h6_2.a
            val surfaceColor = ThemeColors.surface(composer)
            val accentColor = ThemeColors.accent(composer)
            // Both border values are built from the same constant.
            val borderColor = r1.c0_2.e(4294501593L)
            val focusedBorderColor = r1.c0_2.e(4294501593L)
            val fieldColors = t0.h6_2.c(
                ThemeColors.primaryText(composer),
                ThemeColors.primaryText(composer),
                0L,
                borderColor,
                focusedBorderColor,
                0L,
                ThemeColors.surface(composer),
                surfaceColor,
                accentColor,
                0L,
                0L,
                0L,
                0L,
                0L,
                0L,
                composer,
                2147477196,
            )
            // Remembered value-change callback, rebuilt only when the state changes
            composerImpl.startReplaceGroup(-1343403952)
            // On the first pass rememberedValue returns the empty marker, so a new setter is
            // stored; later passes reuse it unless changed reports a different answerState.
            val stateChanged = composerImpl.changed(answerState)
            var onValueChange = composerImpl.rememberedValue()
            val emptyMarker = w0.l_2.a
            if (stateChanged || onValueChange == emptyMarker) {
                onValueChange = StateSetterLambda(answerState, 18)
                composerImpl.updateRememberedValue(onValueChange)
            }
            val valueChangeCallback = onValueChange as Function1<String, Unit>
            composerImpl.endReplaceGroup()
            t0.q6_2.b(
                answerText,
                valueChangeCallback,
                fieldModifier,
                isEnabled,
                null,
                null,
                LessonTextStyle.answerFieldHint,
                null,
                null,
                false,
                null,
                keyboardOptions,
                null,
                false,
                0,
                0,
                null,
                fieldColors,
                composer,
                (0 shl 3) or 12583296,
                196608,
                4161392,
            )
            // canSubmit is recomputed on every composition from the current text, so the button
            // turns on and off as the user types; ma.q_2.a1 must return false for the text, and no
            // evaluation may be running.
            val canSubmit = !explainItBack.isEvaluating && !ma.q_2.a1(answerState.value)
            val submitModifier = v.a2_2.g(
                v.a2_2.e(baseModifier, 1.0f),
                52f,
            )
            val buttonShape = c0.e_2.b(14f)
            val buttonDefaultPadding = t0.a0_2.a
            val buttonColors = t0.a0_2.a(
                ThemeColors.primaryColor(composer),
                0L,
                0L,
                0L,
                composer,
                ((0 shl 6) or 0) or 14,
            )
            // Remembered submit callback, rebuilt when the handler or the state changes
            composerImpl.startReplaceGroup(-1343375467)
            // The or operator does not short-circuit, so both changed calls always run and each
            // records its value in the composer, which keeps the slot order the same on every
            // pass.
            val submitInputsChanged = composerImpl.changed(onAnswerChange) or composerImpl.changed(answerState)
            var onSubmit = composerImpl.rememberedValue()
            if (submitInputsChanged || onSubmit == emptyMarker) {
                onSubmit = LoadingLambda(onAnswerChange, answerState, 0)
                composerImpl.updateRememberedValue(onSubmit)
            }
            val submitCallback = onSubmit as Function0<Unit>
            composerImpl.endReplaceGroup()
            // The button label is a composable lambda built from explainItBack.
            t0.i7_2.b(
                submitCallback,
                submitModifier,
                canSubmit,
                buttonShape,
                buttonColors,
                null,
                null,
                null,
                e1.i_2.c(-1931560778, ComposableLambdaHolder(explainItBack), composer),
                composer,
                (0 shl 24) or 805306416,
                (0 shl 3) or 480,
            )
            val endAlignment = k1.c_2.v
            val alignModifier = v.p0(endAlignment)
            val doneContent = LessonTextStyle.doneButtonContent
            // Done is aligned to the end of the column and calls onDone as given, with no
            // remembered wrapper.
            t0.i7_2.q(
                onDone,
                alignModifier,
                false,
                null,
                null,
                null,
                doneContent,
                composer,
                805306368,
                (0 shl 6) or 508,
            )
            // Closes the column node opened before the updates, so every text, field and button
            // above is its child; without this call the node tree would be left unbalanced.
            composerImpl.endNode()
        }
    }
}
