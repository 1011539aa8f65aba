/*
 * Text block with its BlockStyle and an indent flag, as a ReviewItem.
 */
package app.session2

data class StyledText(val text: String, val style: BlockStyle, val indented: Boolean = false) : ReviewItem {
    override fun toString(): String = "Text(text=$text, style=$style, indented=$indented)"
}
