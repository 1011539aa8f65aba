/*
 * Draws one lazy-list item: a full-width, 56.dp-high button that starts plan generation with the
 * screen's shared state. The button is enabled only when isExpanded is false and selectedSet holds
 * at least one entry. Its click handler is a remembered GeneratePlanAction that receives the
 * callback, the repository, the coroutine scope and all the state holders. Its label comes from
 * StateBoundContent bound to isExpanded.
 */
package app.assessment.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.callbacks.ComposableBlocks
import app.plan.ui.GeneratePlanAction
import app.repo.AppRepository
import app.sections.StateBoundContent
import app.theme.ThemeColors
import kotlinx.coroutines.CoroutineScope

internal class TopicItemContent(
    private val onClick: (String) -> Unit,
    private val scope: AppRepository,
    private val navigator: CoroutineScope,
    private val expandedSet: MutableIntState,
    private val expanded: MutableIntState,
    private val isExpanded: MutableState<Boolean>,
    private val selectedSet: MutableState<Set<String>>,
    private val message: MutableState<String?>,
    private val sortOption: MutableState<String?>,
    private val difficulty: MutableState<String?>,
    private val progressState: MutableState<String?>,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        // This skips the item when the caller flags its inputs as unchanged and the composer can
        // skip.
        if ((p3 and 0x11) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            val modifier = Modifier.fillMaxWidth(1.0f).height(56.dp)
            val shape = AssessmentShapes.button
            val colors = t0.a0_2.a(ThemeColors.highlight(p2), 0L, 0L, 0L, p2, 14)
            // Clickable only while isExpanded is off and at least one topic is selected
            val enabled = !isExpanded.value && !selectedSet.value.isEmpty()
            p2.startReplaceGroup(-1673008848)
            // Only navigator, scope and onClick are remember keys. The state holders are captured
            // when the action is first built or rebuilt and are not compared.
            val invalid = p2.changedInstance(navigator) or p2.changedInstance(scope) or p2.changed(onClick)
            var onButtonClick = p2.rememberedValue()
            if (invalid || onButtonClick === Composer.Empty) {
                // The action receives the states in this order, which differs from the constructor
                // order; keep the two in step when changing either.
                onButtonClick = GeneratePlanAction(
                    onClick, scope, navigator, expandedSet, expanded, selectedSet, message, isExpanded, sortOption, difficulty, progressState
                )
                p2.updateRememberedValue(onButtonClick)
            }
            p2.endReplaceGroup()
            t0.i7_2.b(
                onButtonClick as () -> Unit,
                modifier,
                enabled,
                shape,
                colors,
                null,
                null,
                null,
                ComposableBlocks.rememberBlock(5847806, StateBoundContent(isExpanded, 7), p2),
                p2,
                805309488,
                480
            )
        }
    }
}
