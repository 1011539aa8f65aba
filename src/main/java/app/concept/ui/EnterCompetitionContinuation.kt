/*
 * Compose building blocks for a competition-entry screen, each drawn purely from the parameters it
 * receives. The caller owns all shared state: the selected spectrum dot, the player state, the
 * error holder and the measured label size. The only local state is the slider drag position in
 * the playback controls. That value overrides the player's position until a drag ends, and only
 * then is it reported through onSeek. The outlined container reads the label size when it draws
 * rather than when it composes, so a label measured later still shapes the outline.
 */
package app.concept.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.player.PlayerState
import app.player.formatTime
import app.progress.SpectrumDot
import app.repo.CompetitionRepository
import app.spectrum.SpectrumLabel
import app.spectrum.spectrumColor
import app.theme.AppPalette
import app.theme.Dimens
import app.theme.accentColor
import app.theme.mutedTextColor
import app.theme.outlineColor
import app.theme.textColor
import kotlinx.coroutines.CoroutineScope

/**
 * Stacks a title, subtitle and detail line. The title takes no explicit color, so it uses the
 * ambient text style. The detail is held to one line and ends in an ellipsis when too long.
 */
@Composable
fun SummaryHeader(
    title: String,
    subtitle: String,
    colors: AppPalette,
    detail: String,
) {
    Column(Modifier) {
        Text(title, fontSize = 20.sp)
        Spacer(Modifier.height(6.dp))
        Text(
            subtitle,
            color = colors.textPrimary,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
        )
        Text(
            detail,
            color = colors.textSecondary,
            fontSize = 11.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EnterCompetitionTopBar(
    onBack: () -> Unit,
    scope: CoroutineScope,
    repo: CompetitionRepository,
    lastError: MutableState<String?>,
) {
    // The container is transparent so whatever lies behind the bar shows through. The scope,
    // repository and error holder are handed to CompetitionActions unchanged; the bar itself reads
    // none of them.
    TopAppBar(
        title = { CompetitionTopBarTitle() },
        navigationIcon = { BackNavigationIcon(onBack) },
        actions = { CompetitionActions(scope, repo, lastError) },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent),
    )
}

/**
 * Selection is not stored here. A tap in the plot calls onSelect, and the caller must pass the new
 * dot back as selected for the detail row to appear.
 */
@Composable
fun KnowledgeSpectrumCard(
    colors: AppPalette,
    selected: SpectrumDot?,
    dots: List<SpectrumDot>,
    onSelect: (SpectrumDot) -> Unit,
) {
    Column(Modifier) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            SpectrumLabel("EARLY", colors.early)
            Spacer(Modifier.weight(1f))
            SpectrumLabel("YOUR KNOWLEDGE SPECTRUM", colors.textMuted)
            Spacer(Modifier.weight(1f))
            SpectrumLabel("STRONG", colors.strong)
        }
        Spacer(Modifier.height(8.dp))
        // The plot area has a fixed 140dp height. Clipping comes before background so the fill
        // follows the rounded corners, and the border reuses the same 12dp shape.
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxWidth()
                .height(140.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(colors.plotBackground)
                .border(1.dp, colors.plotBorder, RoundedCornerShape(12.dp)),
        ) {
            SpectrumPlot(colors, dots, selected, onSelect, false)
        }
        Spacer(Modifier.height(8.dp))
        // With a dot selected, a detail row shows its name, theta and attempt count; with none, an
        // italic hint takes its place.
        if (selected != null) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .background(colors.cardBackground)
                    .padding(horizontal = 10.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The small swatch is colored from the dot's band, matching its color in the plot.
                Box(
                    Modifier
                        .size(9.dp)
                        .clip(CircleShape)
                        .background(spectrumColor(selected.band)),
                )
                Spacer(Modifier.width(7.dp))
                Column {
                    Text(
                        selected.conceptName,
                        color = colors.textPrimary,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                    // A null theta shows an em dash instead of a number.
                    val theta = selected.theta
                    // Signed theta rounded to two decimals, e.g. "+1.05"
                    val thetaText = if (theta == null) {
                        "\u2014"
                    } else {
                        // Rounds half to even at two decimals, then builds the text from the sign,
                        // the whole part and a two-digit fraction. For 1.047, rint(104.7)=105
                        // gives 1.05, whole 1, fraction 5 padded to "05", so "+1.05". For -0.3 it
                        // gives "-0.30". A tie such as 0.125 rounds to 0.12. A value like -0.004
                        // rounds to -0.0, which passes the >= 0.0 test and prints as "+0.00".
                        val rounded = Math.rint(theta * 100) / 100.0
                        val abs = Math.abs(rounded)
                        val whole = abs.toInt()
                        (if (rounded >= 0.0) "+" else "-") + whole + "." +
                            Math.rint((abs - whole) * 100).toInt().toString().padStart(2, '0')
                    }
                    val attempts = selected.attempts
                    // Only exactly one attempt drops the "s", so zero attempts reads "0 attempts".
                    val plural = if (attempts == 1) "" else "s"
                    Text(
                        "\u03b8 $thetaText \u00b7 $attempts attempt$plural",
                        color = colors.textMuted,
                        fontSize = 10.5.sp,
                    )
                }
            }
        } else {
            Text(
                "Tap a dot to see what concept it is. Bigger dots mean more attempts.",
                color = colors.textMuted,
                fontSize = 11.sp,
                fontStyle = FontStyle.Italic,
            )
        }
    }
}

@Composable
fun PlaybackControls(
    player: PlayerState,
    onSeek: (Float) -> Unit,
    onPlayPause: () -> Unit,
    onSpeedClick: () -> Unit,
) {
    // Shows a seek slider, then a row with play/pause, elapsed and total time, an optional partial
    // marker and a speed chip.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 6.dp),
    ) {
        // Slider position while the user drags; null when not dragging
        val dragValue = remember { mutableStateOf<Float?>(null) }
        // While dragging, the slider shows dragValue, so player position updates cannot pull the
        // thumb back. onSeek fires once, on release, and clearing dragValue afterwards hands
        // control back to the player. Duration is coerced to at least 1 so the range never
        // collapses; a duration of 0 gives 0..1.
        Slider(
            value = dragValue.value ?: player.positionMs.toFloat(),
            onValueChange = { dragValue.value = it },
            modifier = Modifier
                .fillMaxWidth()
                .height(28.dp),
            valueRange = 0f..player.durationMs.coerceAtLeast(1L).toFloat(),
            onValueChangeFinished = {
                dragValue.value?.let { onSeek(it) }
                dragValue.value = null
            },
            colors = SliderDefaults.colors(
                thumbColor = accentColor(),
                activeTrackColor = accentColor(),
                inactiveTrackColor = outlineColor(),
            ),
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            FilledIconButton(
                onClick = onPlayPause,
                modifier = Modifier.size(44.dp),
                colors = IconButtonDefaults.filledIconButtonColors(containerColor = accentColor()),
            ) {
                PlayPauseIcon(player)
            }
            Spacer(Modifier.width(10.dp))
            // During a drag the elapsed time previews the drag position, truncated to whole
            // milliseconds, instead of the playing position.
            Text(
                "${formatTime(dragValue.value?.toLong() ?: player.positionMs)} / ${formatTime(player.durationMs)}",
                color = mutedTextColor(),
                fontSize = 12.sp,
            )
            // The partial marker and its spacer appear only when the player flags the recording as
            // partial.
            if (player.isPartial) {
                Spacer(Modifier.width(8.dp))
                Text(
                    "\u00b7 partial recording",
                    color = mutedTextColor(),
                    fontSize = 11.sp,
                )
            }
            // The weighted spacer pushes the speed chip to the row's right edge.
            Spacer(Modifier.weight(1f))
            Box(
                modifier = Modifier
                    .clip(CircleShape)
                    .border(1.dp, outlineColor(), CircleShape)
                    .clickable(onClick = onSpeedClick)
                    .padding(horizontal = 12.dp, vertical = 6.dp),
            ) {
                // Whole speeds drop the decimal, so 2.0 shows "2x", while 1.5 keeps it as "1.5x",
                // using Float's own toString.
                val speed = player.playbackSpeed
                val wholeSpeed = speed.toInt()
                val speedLabel = if (speed == wholeSpeed.toFloat()) "${wholeSpeed}x" else "${speed}x"
                Text(
                    speedLabel,
                    color = accentColor(),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                )
            }
        }
    }
}

/**
 * Shows a heading row of the leading text and title, then one bullet row per string. An empty list
 * leaves just the heading.
 */
@Composable
fun BulletSection(
    dimens: Dimens,
    bullets: List<String>,
    leading: String,
    title: String,
) {
    Column(Modifier.padding(dimens.contentPadding)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(leading, fontSize = 18.sp)
            Spacer(Modifier.width(8.dp))
            Text(
                title,
                color = textColor(),
                fontSize = dimens.headingSize,
                fontWeight = FontWeight.SemiBold,
            )
        }
        Spacer(Modifier.height(8.dp))
        for (bullet in bullets) {
            Row(Modifier.padding(vertical = 3.dp)) {
                Text(
                    "\u2022",
                    Modifier.padding(end = 8.dp),
                    color = mutedTextColor(),
                )
                Text(
                    bullet,
                    color = textColor(),
                    fontSize = dimens.bodySize,
                )
            }
        }
    }
}

/**
 * Wraps the content in a box tagged "Container" so an enclosing layout can find it by layout id.
 */
@Composable
fun OutlinedContainerBox(
    labelSize: MutableState<Size>,
    labelPosition: LabelPosition,
    contentPadding: PaddingValues,
    container: @Composable () -> Unit,
) {
    // A property reference, not the current value, is captured, so the draw lambda reads the label
    // size each time it draws. A size measured after composition still reaches the cutout.
    val labelSizeRef = labelSize::value
    // Converts the label position into a horizontal alignment for the cutout.
    val labelAlignment: Alignment.Horizontal = labelAlignmentFor(labelPosition)
    // propagateMinConstraints passes the box's minimum size on to the content. The outline itself
    // is drawn by drawOutlineCutout using the label size, content padding and alignment.
    Box(
        modifier = Modifier
            .layoutId("Container")
            .drawWithContent { drawOutlineCutout(labelSizeRef, contentPadding, labelAlignment) },
        propagateMinConstraints = true,
    ) {
        container()
    }
}
