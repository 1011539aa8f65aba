package showcase

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppColors

// The showcase building blocks that the subscription screens are made of: a toned card, a titled
// section, a loading placeholder and the snackbar host.

/** A rounded card filled with the given tone, its content in a padded column. */
@Composable
fun ShowcaseCard(tone: Color, modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    Column(
        modifier = modifier.fillMaxWidth().background(tone, RoundedCornerShape(16.dp)).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
        content = content,
    )
}

/** A section on the card colour; the whole section takes the click when one is given. */
@Composable
fun ShowcaseSection(onClick: (() -> Unit)? = null, modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    val clickable = if (onClick != null) modifier.clickable(onClick = onClick) else modifier
    ShowcaseCard(tone = AppColors.current.card, modifier = clickable, content = content)
}

/** A block of the given height in the muted surface colour, standing in for content that loads. */
@Composable
fun ShimmerBlock(height: Dp, modifier: Modifier = Modifier) {
    Box(modifier.fillMaxWidth().height(height).background(AppColors.current.surfaceVariant, RoundedCornerShape(16.dp)))
}

/** The snackbar host that shows the screen's messages. */
@Composable
fun SnackHost(hostState: SnackbarHostState, modifier: Modifier = Modifier) {
    SnackbarHost(hostState = hostState, modifier = modifier)
}
