/*
 * Adapts the shared palette, spectrum dots and dimensions to the names and types the competition
 * screens use, and holds their small parts: the top-bar title, back and refresh buttons, the
 * spectrum plot and the play/pause icon. Palette colours are packed longs, and each one passes
 * through packed to become a Compose Color. The outlined-box helpers work as a pair:
 * labelAlignmentFor turns a LabelPosition into an alignment, and drawOutlineCutout uses that
 * alignment to place the gap it cuts in the top edge.
 */
package app.concept.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.player.PlayerState
import app.progress.SpectrumDot
import app.repo.CompetitionRepository
import app.spectrum.spectrumColor
import app.theme.AppPalette
import app.theme.Dimens
import kotlinx.coroutines.CoroutineScope

/*
 * The parts that the competition screens' composables (EnterCompetitionContinuation.kt) draw through.
 */

private fun packed(color: Long) = Color(color.toULong())

/** The palette's colours (packed longs) as the competition's composables read them. */
internal val AppPalette.early: Color get() = packed(danger)
/**
 * Each getter unpacks its palette long at every read; no Color is cached.
 */
internal val AppPalette.strong: Color get() = packed(success)
internal val AppPalette.textMuted: Color get() = packed(textTertiary)
internal val AppPalette.plotBackground: Color get() = packed(surfaceVariant)
internal val AppPalette.plotBorder: Color get() = packed(border)
internal val AppPalette.cardBackground: Color get() = packed(card)

/** Text with a palette colour (its packed long). */
@Composable
internal fun Text(
    text: String, color: Long, fontSize: TextUnit, fontWeight: FontWeight? = null, fontStyle: FontStyle? = null,
    overflow: TextOverflow = TextOverflow.Clip, maxLines: Int = Int.MAX_VALUE,
) = Text(text, color = packed(color), fontSize = fontSize, fontWeight = fontWeight, fontStyle = fontStyle, overflow = overflow, maxLines = maxLines)

/**
 * The dot's name and observation count, under the names the plot and its list read.
 */
internal val SpectrumDot.conceptName: String get() = name
internal val SpectrumDot.attempts: Int get() = nObs

/**
 * Fixed values; the Dimens receiver is never read, so these do not change with the theme.
 */
internal val Dimens.contentPadding: Dp get() = 16.dp
internal val Dimens.headingSize: TextUnit get() = 16.sp
internal val Dimens.bodySize: TextUnit get() = 14.sp

/**
 * With one argument this resolves to material3's Text, not the palette overload above, so it takes
 * the ambient content colour.
 */
@Composable
internal fun CompetitionTopBarTitle() = Text("Competitions")

@Composable
internal fun BackNavigationIcon(onBack: () -> Unit) =
    IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }

/** The competition bar's action: load the competitions, board and standing again (the store marks a failed load). */
@Composable
internal fun CompetitionActions(@Suppress("UNUSED_PARAMETER") scope: CoroutineScope, repo: CompetitionRepository, lastError: MutableState<String?>) =
    IconButton(onClick = { lastError.value = null; repo.load() }) { Icon(Icons.Filled.Refresh, contentDescription = "Refresh") }

/** The spectrum plot: each concept a dot at its (x, y) share of the plot, sized by its attempts, coloured by band. */
@Composable
internal fun BoxWithConstraintsScope.SpectrumPlot(
    colors: AppPalette, dots: List<SpectrumDot>, selected: SpectrumDot?, onSelect: (SpectrumDot) -> Unit,
    @Suppress("UNUSED_PARAMETER") compact: Boolean,
) {
    // Each dot is its own Box in the constraints scope; x and y are fractions of maxWidth and
    // maxHeight.
    for (dot in dots) {
        val size = dot.sizeDp.dp
        // Subtracting half the size centres the circle on its point: x 0.5 in a 300 dp plot with a
        // 20 dp dot puts the left edge at 140 dp. The selected dot is matched by equality and
        // drawn in the primary text colour instead of its band colour.
        Box(
            Modifier
                .offset(maxWidth * dot.x - size / 2, maxHeight * dot.y - size / 2)
                .size(size)
                .clip(CircleShape)
                .background(if (dot == selected) packed(colors.textPrimary) else spectrumColor(dot.band))
                .clickable { onSelect(dot) },
        )
    }
}

/**
 * Icon and description both follow player.playing as read during composition.
 */
@Composable
internal fun PlayPauseIcon(player: PlayerState) =
    Icon(if (player.playing) Icons.Filled.Pause else Icons.Filled.PlayArrow, contentDescription = if (player.playing) "Pause" else "Play")

/** Where an outlined box's label sits along its top edge. */
enum class LabelPosition { Start, Center, End }

/**
 * drawOutlineCutout matches its alignment against these same three values.
 */
internal fun labelAlignmentFor(position: LabelPosition): Alignment.Horizontal = when (position) {
    LabelPosition.Start -> Alignment.Start
    LabelPosition.Center -> Alignment.CenterHorizontally
    LabelPosition.End -> Alignment.End
}

/** Draws the content with a gap cut in its top edge where the label (of the size labelSize gives) sits. */
internal fun ContentDrawScope.drawOutlineCutout(labelSize: () -> Size, padding: PaddingValues, alignment: Alignment.Horizontal) {
    // The size comes from a lambda, so it is the label's size at draw time.
    val label = labelSize()
    // A label with no width, such as one not yet measured, leaves the outline whole.
    if (label.width <= 0f) { drawContent(); return }
    // Padding is resolved as left to right, so start is the left side whatever the layout
    // direction.
    val start = padding.calculateStartPadding(LayoutDirection.Ltr).toPx()
    val end = padding.calculateEndPadding(LayoutDirection.Ltr).toPx()
    val gap = 4.dp.toPx()
    // At density 1, a 200 px box with a 60 px centred label gives left = (200 - 60) / 2 - 4 = 66,
    // and the cut spans 66 to 134.
    val left = when (alignment) {
        Alignment.CenterHorizontally -> (size.width - label.width) / 2
        Alignment.End -> size.width - end - label.width
        else -> start
    } - gap
    // ClipOp.Difference draws everything outside the rectangle, which reaches half the label
    // height above and below y 0, so only the top edge is cut; drawContent is called on the outer
    // ContentDrawScope because the clip block's own scope lacks it.
    clipRect(left, -label.height / 2, left + label.width + 2 * gap, label.height / 2, ClipOp.Difference) { this@drawOutlineCutout.drawContent() }
}
