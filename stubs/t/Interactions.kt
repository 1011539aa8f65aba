// Stands in for t.n_2, t.m_2 and t.o_2, R8's short names of foundation's PressInteraction.Press, Cancel and Release
// (public): the real types, and a Press factory that takes the position packed as Offset is.
@file:Suppress("ClassName", "FunctionName")

package t

import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset

typealias n_2 = PressInteraction.Press
typealias m_2 = PressInteraction.Cancel
typealias o_2 = PressInteraction.Release

fun n_2(position: Long): PressInteraction.Press = PressInteraction.Press(Offset(position))
