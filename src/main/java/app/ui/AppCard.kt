package app.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.tutor.ui.RoiAnnotation2
import app.ui.showcase.ShowcaseComponents

/** A card's look: the plain surface card. */
enum class CardVariant { Surface }

/** A status pill's tone: the primary (accent) one. */
enum class PillTone { Primary }

/** A full-width rounded card on the theme's surface with a thin border; tappable when onClick is given. */
@Composable
fun AppCard(
    modifier: Modifier = Modifier,
    variant: CardVariant = CardVariant.Surface,
    onClick: (() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    val colors = AppColors.current
    val shape = RoundedCornerShape(16.dp)
    val border = BorderStroke(1.dp, colors.border)
    val body: @Composable () -> Unit = { Column(Modifier.padding(16.dp), content = content) }
    if (onClick != null) {
        Surface(onClick = onClick, modifier = modifier.fillMaxWidth(), shape = shape, color = colors.surface, border = border, content = body)
    } else {
        Surface(modifier = modifier.fillMaxWidth(), shape = shape, color = colors.surface, border = border, content = body)
    }
}

/** A small rounded label in the tone's colours (ShowcaseComponents.StatusPill). */
@Composable
fun StatusPill(text: String, modifier: Modifier = Modifier, tone: PillTone = PillTone.Primary) {
    ShowcaseComponents.StatusPill(text, modifier, RoiAnnotation2.Accent)
}
