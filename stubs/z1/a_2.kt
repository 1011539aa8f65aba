// Stands in for z1.a_2, R8's name for androidx.compose.ui.hapticfeedback.HapticFeedback as the decompiled code calls it:
// performHapticFeedback in compiled form, a(type) with the feedback type's Int value. Hands on to the real call.
@file:Suppress("ClassName")

package z1

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

interface a_2 : HapticFeedback {
    fun a(type: Int) = performHapticFeedback(HapticFeedbackType(type))
}
