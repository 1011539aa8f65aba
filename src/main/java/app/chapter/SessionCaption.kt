@file:JvmName("SessionScreenKt")
@file:JvmMultifileClass

package app.chapter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The session's caption line: [text] in a dark box while [visible] (subtitles on and something said). */
@Composable
fun Caption(visible: Boolean, text: String, modifier: Modifier) {
    if (!visible || text.isBlank()) return
    Text(
        text,
        modifier.background(Color(0xCC000000), RoundedCornerShape(8.dp)).padding(horizontal = 12.dp, vertical = 6.dp),
        color = Color.White,
        fontSize = 14.sp,
        textAlign = TextAlign.Center,
    )
}
