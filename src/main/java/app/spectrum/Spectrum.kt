package app.spectrum

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** A knowledge-spectrum label: small bold capitals in [color]. */
@Composable
fun SpectrumLabel(text: String, color: Color) = Text(text, color = color, fontSize = 10.sp, fontWeight = FontWeight.Bold, letterSpacing = 0.8.sp)

/** A spectrum band's colour: red for an early band, green for a strong one, amber between. */
fun spectrumColor(band: Any?): Color {
    val name = band.toString().lowercase()
    return when {
        "strong" in name -> Color(0xFF16A34A)
        "early" in name || "weak" in name -> Color(0xFFDC2626)
        else -> Color(0xFFF59E0B)
    }
}
