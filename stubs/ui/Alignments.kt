// Stands in for ui.Alignments, a readable name of androidx.compose.ui.Alignment.Companion's constants; the objects are
// the real alignments.
package ui

import androidx.compose.ui.Alignment

object Alignments {
    @JvmField val START: Alignment.Horizontal = Alignment.Start
    /** Box's default content alignment. */
    @JvmField val boxAlignment: Alignment = Alignment.TopStart
    @JvmField val start: Alignment.Horizontal = Alignment.Start
    @JvmField val centerVertically: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val CENTER_VERTICALLY = VerticalAlignment(Alignment.CenterVertically)
    @JvmField val CENTER_HORIZONTALLY = HorizontalAlignment(Alignment.CenterHorizontally)
    @JvmField val CENTER: Alignment = Alignment.Center
}
