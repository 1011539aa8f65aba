/*
 * Wraps Material's Card so each such card spans the width and uses the shared CardShape and a
 * theme border, with its fill picked by tone.
 */
package app.ui.widgets

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.ui.common.CardShape
import app.ui.model.SurfaceTone

/** A full-width card whose background is the theme's colour for the given tone. */
@Composable
fun TonedCard(
    tone: SurfaceTone,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    val colors = AppColors.current
    // Any tone other than Surface gets surfaceVariant, so a newly added tone falls into that
    // branch. The 1 dp border always takes the theme's border colour.
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = CardShape,
        colors = CardDefaults.cardColors(
            containerColor = if (tone == SurfaceTone.Surface) colors.surface else colors.surfaceVariant,
        ),
        border = BorderStroke(1.dp, colors.border),
        content = content,
    )
}
