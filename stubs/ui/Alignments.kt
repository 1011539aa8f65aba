// Stands in for ui.Alignments, a readable name of androidx.compose.ui.Alignment.Companion's constants; the objects are
// the real alignments.
package ui

import androidx.compose.ui.Alignment

object Alignments {
    @JvmField val START: Alignment.Horizontal = Alignment.Start
}
