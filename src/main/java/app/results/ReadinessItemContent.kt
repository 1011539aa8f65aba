/*
 * Returns one of six composable fragments for a readiness and tutor screen, chosen by an integer
 * index. Each fragment is a lambda built here but composed only when the caller invokes it inside
 * composition. Every branch wires the same onClick and takes its colors from the passed
 * BelteDexColors. Indices 0 to 4 each map to a fixed block, and any other value falls through to a
 * panel pill.
 */
package app.results

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTypography
import app.theme.BelteDexColors
import app.tutor.ui.ButtonSize
import app.tutor.ui.ButtonVariant
import app.tutor.ui.ChipVariant
import app.tutor.ui.TutorSlot
import app.ui.actions.ActionSlot
import app.ui.compose2.ScreenComposables
import app.ui.showcase.ShowcaseComponents

// Content block picked by [index]; the receiver (list item or animated-visibility scope) is not used.
internal fun ReadinessItemContent(
    index: Int,
    onClick: () -> Unit,
    state: BelteDexColors,
): @Composable Any.() -> Unit =
    when (index) {
        // Index 0 is a header row: a back-style ghost button, then a title and a subtitle stacked
        // in a column.
        0 -> {
            {
                Row(
                    modifier = Modifier.padding(top = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The button's label is a single glyph. Tapping it calls onClick, the same
                    // callback that every other branch receives.
                    ScreenComposables.ghostButton(
                        text = "‹",
                        variant = ButtonVariant.Ghost,
                        size = ButtonSize.Small,
                        onClick = onClick,
                    )
                    Spacer(Modifier.width(8.dp))
                    // weight(1f) resolves through the enclosing Row's scope, so this column takes
                    // all the width left after the button and the 8 dp spacer.
                    Column(modifier = Modifier.weight(1f)) {
                        // The title uses accentGreen at 24 sp bold in the serif family. The
                        // subtitle below uses textSecondary at 13 sp.
                        Text(
                            text = "Exam Readiness",
                            color = state.accentGreen,
                            fontSize = 24.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = AppTypography.frauncesFamily,
                        )
                        Text(
                            text = "Projected score + topics holding you back",
                            color = state.textSecondary,
                            fontSize = 13.sp,
                        )
                    }
                }
            }
        }
        // Index 1 is a full-width tinted status pill whose only content is TutorSlot with 11.
        // Tapping the pill calls onClick.
        1 -> {
            {
                ShowcaseComponents.StatusPill(
                    modifier = Modifier.fillMaxWidth(),
                    variant = ChipVariant.Tint,
                    onClick = onClick,
                ) {
                    TutorSlot(state, 11)
                }
            }
        }
        // Index 2 is an empty-state placeholder. The icon and action are handed over as composable
        // lambdas rather than composed here, and the action gets onClick with 19.
        2 -> {
            {
                ScreenComposables.emptyState(
                    title = "Take a quick diagnostic first.",
                    message = "Once we've mapped your mastery, your personalised plan appears here.",
                    icon = { TutorSlot(state, 12) },
                    action = { ActionSlot(onClick, 19) },
                )
            }
        }
        // Index 3 is a circular surface that acts as a button around TutorSlot with 20.
        3 -> {
            {
                // Keyed on onClick, this wrapper lambda is kept across recompositions and rebuilt
                // only when a different onClick instance arrives.
                val onOpen = remember(onClick) { { onClick() } }
                // heightIn keeps the pill at least 48 dp tall. Clipping before clickable keeps the
                // press ripple inside the circle, and onClickLabel gives accessibility services a
                // description of the action.
                Surface(
                    modifier = Modifier
                        .heightIn(min = 48.dp)
                        .clip(CircleShape)
                        .clickable(onClickLabel = "Open quick check", onClick = onOpen),
                    shape = CircleShape,
                    color = state.surface,
                    contentColor = state.accentGreen,
                    shadowElevation = 6.dp,
                    border = BorderStroke(1.dp, state.border),
                ) {
                    TutorSlot(state, 20)
                }
            }
        }
        // Index 4 repeats the index 0 header but fills the width, pads 4 dp above and below, and
        // adds a third line.
        4 -> {
            {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(top = 4.dp, bottom = 4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    ScreenComposables.ghostButton(
                        text = "‹",
                        variant = ButtonVariant.Ghost,
                        size = ButtonSize.Small,
                        onClick = onClick,
                    )
                    Spacer(Modifier.width(8.dp))
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = "Tutor Voice",
                            color = state.accentGreen,
                            fontSize = 24.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = AppTypography.frauncesFamily,
                        )
                        Text(
                            text = "Pick how your tutor sounds.",
                            color = state.textSecondary,
                            fontSize = 13.sp,
                        )
                        // This third line steps the hierarchy down again, to textTertiary at 11 sp
                        // after 24 sp and 13 sp.
                        Text(
                            text = "▶ plays a sample in your phone's voice — you'll hear the real tutor voice in lessons.",
                            color = state.textTertiary,
                            fontSize = 11.sp,
                        )
                    }
                }
            }
        }
        else -> {
            {
                // Any index other than 0 to 4, for example 5 or -1, lands here. This panel pill
                // has no fillMaxWidth, so it keeps its own width rather than stretching like index
                // 1.
                ShowcaseComponents.StatusPill(
                    variant = ChipVariant.Panel,
                    onClick = onClick,
                ) {
                    TutorSlot(state, 27)
                }
            }
        }
    }
