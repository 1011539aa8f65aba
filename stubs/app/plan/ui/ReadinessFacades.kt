// Stands in for the members that the readiness cards of app.plan.ui read on layout.Arrangements and ui.Alignments
// (readable names of androidx.compose.foundation.layout.Arrangement and Alignment.Companion): extensions on those
// objects, handing on to the real constants.
package app.plan.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import layout.Arrangements
import ui.Alignments

internal val Arrangements.start: Arrangement.Horizontal get() = Arrangement.Start
internal val Arrangements.top: Arrangement.Vertical get() = Arrangement.Top
internal val Alignments.start: Alignment.Horizontal get() = Alignment.Start
internal val Alignments.centerVertically: Alignment.Vertical get() = Alignment.CenterVertically
