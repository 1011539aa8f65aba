/*
 * Renders a coach area from two session-store state streams: a kernel filler line and the latest
 * coach turn. Each fades and expands in while its value is non-null and shrinks out when it turns
 * null. renderCoachSection collects both states and hands a present turn to renderCoachTurn.
 * renderCoachTurn derives one colour from the turn's tone hint and reuses it for the left stripe,
 * the header label and the optional action button. Pressing that button passes the whole turn back
 * through onAction. renderChip is a separate pill-shaped label that the other composables here do
 * not call.
 */
package app.dispatch

import com.beltedex.shared.store.SessionStore
import com.beltedex.shared.voice.WsInbound
import app.theme.ThemeColors
import app.ui.RichText as StyledText
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.ui.text.font.FontWeight

@Composable
fun renderCoachSection(
    store: SessionStore,
    modifier: Modifier = Modifier,
    onAction: (WsInbound.CoachTurn) -> Unit = {},
) {
    // collectAsState subscribes to the store's streams, so this section recomposes whenever the
    // latest coach turn or the filler text changes.
    val coach = store.latestCoachTurn.collectAsState()
    val filler = store.kernelFillerText.collectAsState()
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Kernel filler text, shown while one is present.
        androidx.compose.animation.AnimatedVisibility(
            visible = filler.value != null,
            enter = fadeIn() + expandVertically(),
            exit = fadeOut() + shrinkVertically(),
        ) {
            Text(
                // ?: fallback so the AnimatedVisibility block
                // still has SOMETHING to render if a fast path
                // races the exit transition.
                text = filler.value ?: "",
            )
        }
        // The coach card is shown only while a turn is present; when the turn becomes null the
        // fade and shrink exit runs.
        androidx.compose.animation.AnimatedVisibility(
            visible = coach.value != null,
            enter = fadeIn() + expandVertically(),
            exit = fadeOut() + shrinkVertically(),
        ) {
            // The safe call is needed because coach.value can already be null while the exit
            // animation is still playing. In that case nothing is drawn inside the shrinking
            // block.
            coach.value?.let { renderCoachTurn(it, onAction) }
        }
    }
}

@Composable
fun renderChip(label: String) {
    // The 999dp corner radius is far larger than the chip's height, so the corners are scaled down
    // to a fully rounded pill. The chip fills the row width inside 16dp side and 4dp vertical
    // padding.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 4.dp),
        shape = RoundedCornerShape(999.dp),
        color = ThemeColors.chipBackground(),
        border = BorderStroke(1.dp, ThemeColors.chipBorder()),
    ) {
        Text(
            text = label,
        )
    }
}

@Composable
fun renderCoachTurn(
    turn: WsInbound.CoachTurn,
    onAction: (WsInbound.CoachTurn) -> Unit,
) {
    val toneHint = turn.toneHint
    // The hint is lowercased before matching, so "Urgent" and "URGENT" both map to danger. A null
    // hint, or any value not listed, falls back to accent, the same colour as "curious".
    val tone = toneHint?.lowercase()
    val toneColor = when (tone) {
        "encouraging" -> ThemeColors.success()
        "curious" -> ThemeColors.accent()
        "urgent" -> ThemeColors.danger()
        "warm" -> ThemeColors.warm()
        else -> ThemeColors.accent()
    }
    // The shadow uses the same 14dp rounded shape as the card, so it follows the card's corners.
    // The container is white for every tone; only the stripe, label and button carry the tone
    // colour.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .shadow(4.dp, RoundedCornerShape(14.dp)),
        shape = RoundedCornerShape(14.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Tone-coloured stripe along the left edge
            Box(
                modifier = Modifier
                    .width(4.dp)
                    .fillMaxHeight()
                    .background(toneColor, RectangleShape),
            )
            // Weight 1f lets the text column take all the width left after the 4dp stripe.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Header: coach label plus the tone hint, if any
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = "👩\u200D🏫 Coach",
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Bold,
                        color = toneColor,
                    )
                    // Null, empty or whitespace-only hints skip the suffix. Otherwise the raw hint
                    // is shown as received, not its lowercased form.
                    if (!toneHint.isNullOrBlank()) {
                        Spacer(modifier = Modifier.width(8.dp))
                        Text(
                            text = "· ${turn.toneHint}",
                            fontSize = 11.sp,
                            color = ThemeColors.bodyText(),
                        )
                    }
                }
                Spacer(modifier = Modifier.height(6.dp))
                // StyledText takes bare Float values for font size and line height rather than sp
                // units.
                StyledText(
                    text = turn.text,
                    fontSize = 14f,
                    color = ThemeColors.bodyText(),
                    lineHeight = 20f,
                )
                val suggestedLabel = turn.suggestedActionLabel
                // The button appears only for a non-blank label. Its click passes the full turn,
                // not the label, to onAction, and its fill matches the stripe's tone colour.
                if (!suggestedLabel.isNullOrBlank()) {
                    Spacer(modifier = Modifier.height(10.dp))
                    Button(
                        onClick = { onAction.invoke(turn) },
                        shape = RoundedCornerShape(8.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = toneColor),
                        content = { Text(text = suggestedLabel) },
                    )
                }
            }
        }
    }
}
