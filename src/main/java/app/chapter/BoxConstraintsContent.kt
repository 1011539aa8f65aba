/*
 * Chooses between a side panel and a bottom sheet from the available constraints and keeps callers
 * informed of that choice. The visible callback receives the mode flag, and enterAnimation
 * receives the panel width in pixels while the side panel is shown and 0 once this content leaves
 * composition. Most parameters go unchanged to whichever of ConceptMasteryPanel or
 * ScrollableContainer is composed.
 */
package app.chapter

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.panel.ConceptMasteryPanel
import app.panel.ScrollableContainer

@Composable
internal fun BoxWithConstraintsScope.BoxConstraintsContent(
    visible: (Any?) -> Unit,
    enterAnimation: (Any?) -> Unit,
    exitTransition: ContentHolder,
    density: Boolean,
    animationSpec: (Any?) -> Unit,
    enterTransition: (Any?, Any?) -> Unit,
    modifier: ComposableLambda,
    composerContent: ContentHolder,
) {
    // Wide screens (600dp and up, or wider than tall) show the side panel instead of the bottom sheet.
    val localFullscreen = maxWidth >= 600.dp || maxWidth > maxHeight
    // Keyed on the flag, so the callback runs on first composition and again only when the mode
    // flips.
    LaunchedEffect(localFullscreen) {
        visible(localFullscreen)
    }
    val localDensity = LocalDensity.current
    // 38% of the width, at least 320dp, at most half the width.
    val panelWidth = kotlin.math.max(0.38f * maxWidth.value, 320.0f).let {
        if (it > maxWidth.value * 0.5f) maxWidth.value * 0.5f else it
    }
    val contextDensity = with(localDensity) { panelWidth.dp.toPx() }
    // The effects below call the newest lambda through this holder without restarting when the
    // caller passes a new one.
    val dragPositionContent = rememberUpdatedState(enterAnimation)
    LaunchedEffect(localFullscreen, exitTransition, contextDensity) {
        // In sheet mode nothing is reported here, so the last width sent stays with the caller
        // until disposal sends 0.
        if (localFullscreen) dragPositionContent.value(contextDensity)
    }
    DisposableEffect(Unit) {
        onDispose { dragPositionContent.value(0f) }
    }
    if (localFullscreen) {
        ConceptMasteryPanel(
            exitTransition,
            density,
            animationSpec,
            maxWidth,
            enterTransition,
            modifier,
        )
    } else {
        // The sheet takes 62% of the height, and the 0 floor keeps a negative value out of the Dp.
        val sheetHeight = maxHeight.value * 0.62f
        ScrollableContainer(
            exitTransition,
            composerContent,
            density,
            animationSpec,
            (if (sheetHeight < 0.0f) 0.0f else sheetHeight).dp,
            enterTransition,
            visible,
            modifier,
        )
    }
}
