package app.ui.common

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
import app.session.ApiConfig
import java.util.Locale

/** A theta (ability estimate) with two decimals; a missing one shows as a dash. */
fun formatTheta(theta: Float?): String = theta?.let { String.format(Locale.ROOT, "%.2f", it) } ?: "–"

/** A small rounded label in the given colour, on a faint background of the same colour. */
@Composable
fun StatusPill(text: String, color: Color, modifier: Modifier = Modifier) {
    Text(
        text,
        modifier.background(color.copy(alpha = 0.15f), RoundedCornerShape(50)).padding(horizontal = 8.dp, vertical = 2.dp),
        color = color,
        fontSize = 11.sp,
        fontWeight = FontWeight.SemiBold,
    )
}

/** An image URL as the app loads it: absolute URLs stay, paths are joined to the backend; blank gives null. */
fun resolveImageUrl(url: String?): String? = when {
    url.isNullOrBlank() -> null
    url.startsWith("http://") || url.startsWith("https://") || url.startsWith("data:") -> url
    else -> ApiConfig.baseUrl.trimEnd('/') + "/" + url.trimStart('/')
}
