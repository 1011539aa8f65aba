// Stands in for layout.MessageFormatter, R8 outlines under a readable name in the home and progress cards:
// format(value, suffix) is the string value + suffix, and spacedTextSize(modifier, gap, composer, size) is a column's
// Spacer(modifier.height(gap)) before a text, returning the text's size in sp (packed).
package layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object MessageFormatter {
    @JvmStatic fun format(value: Int, suffix: String): String = value.toString() + suffix

    @JvmStatic fun spacedTextSize(modifier: Modifier, gap: Number, composer: Composer, size: Int): Long {
        v.c_2.h(v.a2_2.g(modifier, gap), composer)
        return f2.f_2.T(size)
    }
}
