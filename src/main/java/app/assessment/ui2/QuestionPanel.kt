/*
 * Shows one of two panel bodies depending on the boolean in loadingState. While it is true, a box
 * node within the given padding holds a progress indicator in the primary colour. Otherwise a
 * surface-coloured container with 16-unit padding on every side and 12-unit vertical spacing gets
 * a QuestionListLauncher as its content. The launcher captures the many lists and state holders
 * passed in and is kept in the composer's remembered slot across recompositions.
 */
package app.assessment.ui2

import app.repo.AssessmentActions
import app.theme.ThemeColors
import t0.d7_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/**
 * Panel content: a progress indicator while loading, otherwise the padded
 * question grid.
 */
class QuestionPanel(
    val uiState: pa.y_2,
    val navigator: AssessmentActions,
    val onAction: (Any?) -> Unit,
    val loadingState: w0.x0_2<Boolean>,
    val titleState: w0.x0_2<Any?>,
    val errorState: w0.x0_2<Any?>,
    val progressState: w0.x0_2<Any?>,
    val items: List<Any>,
    val scrollState: w0.w0_2,
    val sections: List<Any>,
    val selectedState: w0.x0_2<Any?>,
    val tabs: List<Any>,
    val visibleState: w0.x0_2<Any?>,
    val footerState: w0.x0_2<Any?>,
    val hintState: w0.x0_2<Any?>,
    val resultState: w0.x0_2<Any?>,
    val submitState: w0.w0_2
) : (v.p1_2, w0.m_2, Int) -> Unit {
    override fun invoke(padding: v.p1_2, composer: w0.m_2, bits: Int) {
        var touchBits = bits
        // Bits 6 describe the padding argument; if unset, 4 is recorded when the composer sees a
        // changed padding and 2 when it does not.
        if ((touchBits and 6) == 0) {
            touchBits = touchBits or if ((composer as w0.q_2).changed(padding)) 4 else 2
        }
        // Skipping needs the masked bits to equal 18: padding unchanged (2), caller bit 0x10 set,
        // bit 1 clear, plus a skipping composer.
        if ((touchBits and 0x13) == 18 && (composer as w0.q_2).skipping) {
            (composer as w0.q_2).skipToGroupEnd()
        } else {
            val composerImpl = composer as w0.q_2
            // This group opens before the branch and is closed in each branch: after the indicator
            // node when loading, immediately otherwise. Both paths therefore leave the group stack
            // balanced.
            composerImpl.startReplaceGroup(-695420550)
            if (loadingState.value) {
                val columnModifier = v.c_2.y(v.a2_2.c, padding)
                // Emits the box layout node that holds the progress indicator.
                val measurePolicy = v.m_2.d(k1.c_2.m, false)
                val keyHash = composerImpl.compositeKeyHashCode.hashCode()
                val localMap = composerImpl.currentCompositionLocalMap
                val materialized = k1.a_2.c(columnModifier, composerImpl)
                val factory = k2.g_2.b
                // The node is created on first insertion and reused afterwards; its measure
                // policy, locals, key hash and modifier are applied before the indicator is
                // composed inside it.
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
                QuestionPanelDefaults.shape
                d7_2.a(null, ThemeColors.primary(composerImpl), 0.0f, 0L, 0, 0.0f, composerImpl, 0, 61)
                composerImpl.endNode()
                composerImpl.endReplaceGroup()
            } else {
                composerImpl.endReplaceGroup()
                val columnModifier = v.c_2.y(v.a2_2.c, padding)
                QuestionPanelDefaults.shape
                val background = p.o_2.f(columnModifier, ThemeColors.surface(composerImpl), r1.c0_2.b)
                val inset = 16f
                val contentPadding = v.r1_2(inset, inset, inset, inset)
                val verticalSpace = v.i_2.h(12f)
                composerImpl.startReplaceGroup(-695385410)
                // The launcher is rebuilt only when uiState, navigator or onAction changes, or on
                // first composition. The other captured holders are passed in but not compared.
                val changed = composerImpl.changedInstance(uiState) or composerImpl.changedInstance(navigator) or composerImpl.changed(onAction)
                var remembered = composerImpl.rememberedValue()
                if (changed || remembered === w0.l_2.a) {
                    val launcher = QuestionListLauncher(
                        titleState, errorState, progressState, items, scrollState, sections, selectedState, tabs,
                        visibleState, footerState, hintState, uiState, navigator, onAction, resultState, submitState
                    )
                    composerImpl.updateRememberedValue(launcher)
                    remembered = launcher
                }
                @Suppress("UNCHECKED_CAST")
                val content = remembered as (Any?) -> Unit
                composerImpl.endReplaceGroup()
                // The remembered launcher becomes the content lambda, passed together with the
                // background modifier, the padding values and the spacing.
                t6.g_2.n(background, null, contentPadding, verticalSpace, null, null, false, null, content, composerImpl, 24960, 490)
            }
        }
    }
}
