package app.panel

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import app.chapter.ContentHolder
import app.chapter.AnimatedVisibilityLayer
import app.chapter.VisibilityContent
import app.sheet.SheetShape
import app.theme.AppTheme
import app.theme.BelteDexColors

// The session's quick-check panel in its two layouts (BoxConstraintsContent picks one): a side panel on wide
// screens, a bottom sheet on narrow ones. Each slides in while its detent is not HIDDEN.

/**
 * The wide layout's side panel (AnimatedVisibilityLayer), [width] wide at the end of the screen, showing [content]
 * while [mode] is not HIDDEN; its head parks the check into the sheet's peek through [onDetentRequest] while
 * [enabled]. [onDetentChange] is the sheet's settle report, which a side panel has none of.
 */
@Composable
fun ConceptMasteryPanel(
    mode: ContentHolder,
    enabled: Boolean,
    onDetentRequest: (Any?) -> Unit,
    width: Dp,
    onDetentChange: (Any?, Any?) -> Unit,
    content: ComposableLambda,
) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.CenterEnd) {
        AnimatedVisibility(mode != ContentHolder.HIDDEN, enter = slideInHorizontally { it }, exit = slideOutHorizontally { it }) {
            AnimatedVisibilityLayer(SheetShape.Default, AppTheme.colorTokens.current as BelteDexColors, width, !enabled, onDetentRequest, content)
        }
    }
}

/**
 * The narrow layout's bottom sheet (VisibilityContent) at most [maxHeight] high: it goes to [requested], tells
 * [onTallChange] whether it stands taller than its peek, and hands a detent it settles on other than [current] to
 * [onSettle] and, with the detent it left, to [onDetentChange].
 */
@Composable
fun ScrollableContainer(
    requested: ContentHolder,
    current: ContentHolder,
    enabled: Boolean,
    onSettle: (Any?) -> Unit,
    maxHeight: Dp,
    onDetentChange: (Any?, Any?) -> Unit,
    onTallChange: (Any?) -> Unit,
    content: ComposableLambda,
) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        AnimatedVisibility(requested != ContentHolder.HIDDEN, enter = slideInVertically { it }, exit = slideOutVertically { it }) {
            VisibilityContent(
                enabled, LocalDensity.current, requested, onTallChange, current,
                { settled -> onSettle(settled); onDetentChange(settled, current) },
                SheetShape.Default, AppTheme.colorTokens.current as BelteDexColors, maxHeight, content,
            )
        }
    }
}
