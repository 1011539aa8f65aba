package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors

/**
 * A loading placeholder for one line of text: a rounded bar of the given height, as wide as its
 * parent unless a width is given. Sizes are in dp, as plain floats, so that Java callers can
 * name the compiled function.
 */
@Composable
fun SkeletonLine(
    modifier: Modifier = Modifier,
    height: Float = 14f,
    width: Float? = null,
    cornerRadius: Float = 4f,
) {
    val sized = if (width != null) modifier.width(width.dp) else modifier.fillMaxWidth()
    Box(sized.height(height.dp).background(AppColors.current.surfaceVariant, RoundedCornerShape(cornerRadius.dp)))
}
