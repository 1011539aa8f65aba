// Stands in for text.OffsetMapper, a readable name of androidx.compose.ui.text.TextRange as its callers reach it:
// the type (a text selection), and end, the static accessor of the range's end offset; hands on to it.
package text

import androidx.compose.ui.text.TextRange

typealias OffsetMapper = TextRange

/** The end offset of [range]. */
fun TextRange.Companion.end(range: TextRange): Int = range.end
