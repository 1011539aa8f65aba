package text

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The small label that app.quiz.LabelContent (its restart lambda) draws. */
object MathUtils {
    /** [text] in [foreground] on a rounded [background] (packed colours), outlined in [border] when one is given. */
    @JvmStatic
    @JvmName("drawLabel")
    @Composable
    fun drawLabel(text: String, foreground: Long, background: Long, border: Color?) {
        val shape = RoundedCornerShape(50)
        val outline = if (border != null) Modifier.border(1.dp, border, shape) else Modifier
        Text(
            text,
            Modifier.background(Color(background.toULong()), shape).then(outline).padding(horizontal = 8.dp, vertical = 2.dp),
            color = Color(foreground.toULong()),
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
        )
    }
}
