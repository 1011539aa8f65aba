// Stands in for style.TextAlign as the ui3 cards' decompiled code builds it from its int (Left 1, Right 2, Center 3,
// Justify 4, Start 5, End 6): the real androidx.compose.ui.text.style.TextAlign, boxed for Java callers.
package style

import androidx.compose.ui.text.style.TextAlign

object TextAligns {
    @JvmStatic
    @JvmName("of")
    fun of(value: Int): TextAlign? = when (value) {
        1 -> TextAlign.Left
        2 -> TextAlign.Right
        3 -> TextAlign.Center
        4 -> TextAlign.Justify
        5 -> TextAlign.Start
        else -> TextAlign.End
    }
}
