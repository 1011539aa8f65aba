/*
 * Draws a pill-shaped label whose background is picked from the chip's tone, while the text stays
 * white, 12 sp and semibold for both tones.
 */
package app.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.components.style.ChipTone
import app.theme.accentColor

/** A small rounded label on a coloured card: white text on a translucent or accent background. */
@Composable
fun InfoChip(text: String, modifier: Modifier = Modifier, tone: ChipTone = ChipTone.Neutral) {
    // The when covers both tones with no else, so a new ChipTone value will not compile here until
    // it gets a background.
    val background = when (tone) {
        ChipTone.Neutral -> Color.White.copy(alpha = 0.2f)
        ChipTone.Accent -> accentColor()
    }
    // The caller's modifier comes first, then the background, then the padding;
    // RoundedCornerShape(50) rounds each corner by half the height, so the ends are full
    // semicircles.
    Text(
        text,
        modifier.background(background, RoundedCornerShape(50)).padding(horizontal = 10.dp, vertical = 4.dp),
        color = Color.White,
        fontSize = 12.sp,
        fontWeight = FontWeight.SemiBold,
    )
}
