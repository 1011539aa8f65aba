// Stands in for ui.HorizontalAlignment and ui.VerticalAlignment, readable names of androidx.compose.ui.Alignment's
// Horizontal and Vertical as the ui3 cards' decompiled code types them; each is the real alignment.
package ui

import androidx.compose.ui.Alignment

class HorizontalAlignment internal constructor(private val alignment: Alignment.Horizontal) : Alignment.Horizontal by alignment {
    override fun equals(other: Any?) = other is HorizontalAlignment && other.alignment == alignment
    override fun hashCode() = alignment.hashCode()
}

class VerticalAlignment internal constructor(private val alignment: Alignment.Vertical) : Alignment.Vertical by alignment {
    override fun equals(other: Any?) = other is VerticalAlignment && other.alignment == alignment
    override fun hashCode() = alignment.hashCode()
}
