package app.ui.text

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.session.ui.runComposable

/** Blocks of running text in compiled form, for the explicit-composer callers (the session transcript). */
object TextBlocks {
    /** A paragraph at fontSize sp in the packed color with lineHeight sp; bits 1 and 4 of defaults leave the modifier and weight out. */
    @JvmStatic
    fun paragraph(text: String, modifier: Modifier?, fontSize: Float, color: Long, fontWeight: FontWeight?, lineHeight: Float,
        composer: Composer, changed: Int, defaults: Int) = runComposable(composer, changed) {
        Text(text, modifier ?: Modifier, color = Color(color.toULong()), fontSize = fontSize.sp, fontWeight = fontWeight, lineHeight = lineHeight.sp)
    }

    /** A body paragraph (the gap review's lesson text): [paragraph] under the name the plan's review card calls. */
    @JvmStatic
    fun BodyText(text: String, modifier: Modifier?, fontSize: Float, color: Long, fontWeight: FontWeight?, lineHeight: Float,
        composer: Composer, changed: Int, defaults: Int) = paragraph(text, modifier, fontSize, color, fontWeight, lineHeight, composer, changed, defaults)
}
