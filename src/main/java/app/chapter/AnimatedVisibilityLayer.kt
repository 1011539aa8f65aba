/*
 * Draws a full-height side surface of width contentColor, with only its start corners rounded, a
 * shadow and a thin border, all coloured from the BelteDexColors palette. The visibility flag and
 * both callbacks go straight through to the quick-check body inside it. As an extension on
 * AnimatedVisibilityScope, it can be called only from an AnimatedVisibility content block.
 */
package app.chapter

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.chapter.QuickCheckPanelBody as PracticeScreenContent
import app.sheet.SheetShape as ActionHandler
import app.theme.BelteDexColors

@Composable
internal fun AnimatedVisibilityScope.AnimatedVisibilityLayer(
    cornerRadius: ActionHandler,
    backgroundColor: BelteDexColors,
    contentColor: Dp,
    visible: Boolean,
    enterTransition: (Any?) -> Unit,
    exitTransition: ComposableLambda,
) {
    // One baseSize rounds both start corners, so the end corners stay square.
    val cornerRadiusAnimation = cornerRadius.baseSize
    Surface(
        modifier = v.c_2.r(
            v.c_2.E(Modifier)
                .width(contentColor)
                .fillMaxHeight(),
        ),
        shape = RoundedCornerShape(
            topStart = cornerRadiusAnimation,
            bottomStart = cornerRadiusAnimation,
        ),
        color = Color(backgroundColor.background.toULong()),
        contentColor = Color(backgroundColor.surface.toULong()),
        tonalElevation = 0.dp,
        shadowElevation = 12.dp,
        border = BorderStroke(1.dp, Color(backgroundColor.surfaceVariant.toULong())),
    ) {
        // PracticeScreenContent is QuickCheckPanelBody under another name, and the arguments are
        // passed in its positional order.
        PracticeScreenContent(visible, enterTransition, backgroundColor, exitTransition)
    }
}
