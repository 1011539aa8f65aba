/*
 * Renders a practice body inside the given padding. With isCompact set, it emits one full-size box
 * holding a single t0.d7_2.a element tinted with the accent color. Otherwise it emits a padded
 * list whose content object is a ScreenContentBuilder. The class is itself the three-argument
 * function that callers invoke, and the change bitmask it receives decides whether the whole body
 * is skipped. The builder is stored across passes and replaced only when a stats, list or callback
 * input changes, so the list keeps receiving the same content object while its inputs stay the
 * same.
 */
package app.goal.ui

import app.doubts.ui.ScreenContentBuilder
import app.theme.AppColors
import app.ui.CommonComposables
import com.beltedex.shared.model.PracticeStats

class PracticeBody(
    val isCompact: Boolean,
    val stats: PracticeStats?,
    val onSelectConcept: () -> Unit,
    val onStartPractice: () -> Unit,
    val onOpenReview: () -> Unit,
    val onDismiss: () -> Unit,
    val conceptList: List<*>,
    val onItemSelected: (Any?) -> Unit,
    val chapterList: List<*>
) : (v.p1_2, w0.m_2, Int) -> Unit {
    override fun invoke(padding: v.p1_2, composer: w0.m_2, changed: Int) {
        var dirty = changed
        // Bits 2 and 4 hold padding's change state. When neither is set, 4 is added if
        // composer.changed(padding) is true, and 2 otherwise.
        if ((dirty and 6) == 0) {
            dirty = dirty or if ((composer as w0.q_2).changed(padding)) 4 else 2
        }
        // Mask 0x13 is 19 (16+2+1), so skipping needs bits 16 and 2 set and bit 1 clear. For
        // example, changed 16 with an unchanged padding gives 18 and may skip. A changed padding
        // gives 20, and 20 and 19 is 16, so the body runs.
        if ((dirty and 0x13) == 18 && (composer as w0.q_2).skipping) {
            composer.skipToGroupEnd()
        } else {
            val composerImpl = composer as w0.q_2
            composerImpl.startReplaceGroup(-931232029)
            // The group opened above is closed exactly once in each branch: after endNode here,
            // and immediately in the else branch.
            if (isCompact) {
                // Full-size box with a centered progress indicator
                val modifier = v.c_2.y(v.a2_2.c, padding)
                val measurePolicy = v.m_2.d(k1.c_2.m, false)
                val keyHash = composerImpl.compositeKeyHashCode.hashCode()
                val locals = composerImpl.currentCompositionLocalMap
                val materialized = k1.a_2.c(modifier, composerImpl)
                val factory = k2.g_2.b
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                w0.r_2.I(k2.g_2.f, measurePolicy, composerImpl)
                w0.r_2.I(k2.g_2.e, locals, composerImpl)
                w0.r_2.y(composerImpl, keyHash, k2.g_2.g)
                w0.r_2.E(composerImpl, k2.g_2.h)
                w0.r_2.I(k2.g_2.d, materialized, composerImpl)
                t0.d7_2.a(null, AppColors.accent(composerImpl), 0.0f, 0L, 0, 0.0f, composerImpl, 0, 61)
                composerImpl.endNode()
                composerImpl.endReplaceGroup()
            } else {
                composerImpl.endReplaceGroup()
                val modifier = p.o_2.f(v.c_2.y(v.a2_2.c, padding), AppColors.background(composerImpl), r1.c0_2.b)
                val spacing = 16f
                val contentPadding = v.r1_2(spacing, spacing, spacing, spacing)
                val arrangement = v.i_2.h(12f)
                composerImpl.startReplaceGroup(-931198616)
                // The list content is rebuilt only when one of its inputs changed
                val inputsChanged = composerImpl.changedInstance(stats) or composerImpl.changed(onSelectConcept) or
                    composerImpl.changed(onStartPractice) or composerImpl.changed(onOpenReview) or
                    composerImpl.changed(onDismiss) or composerImpl.changedInstance(conceptList) or
                    composerImpl.changed(onItemSelected) or composerImpl.changedInstance(chapterList)
                var content = composerImpl.rememberedValue()
                if (inputsChanged || content === w0.l_2.a) {
                    val builder = ScreenContentBuilder(
                        conceptList, chapterList, stats, onSelectConcept, onStartPractice,
                        onOpenReview, onDismiss, onItemSelected, 2
                    )
                    composerImpl.updateRememberedValue(builder)
                    content = builder
                }
                composerImpl.endReplaceGroup()
                CommonComposables.LazyColumn(
                    modifier, null, contentPadding, arrangement, null, null, false, null,
                    content as Function1<*, *>, composerImpl, 24960, 490
                )
            }
        }
    }
}
