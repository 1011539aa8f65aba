// Stands in for t0.g8_2, R8's name for androidx.compose.material3.SliderColors: Kotlin call sites see the real type
// through the typealias, Java ones name SliderColors; a(enabled, active) is its trackColor (internal to the library)
// as a packed colour, an extension for Kotlin callers and the static g8_2.a(colors, enabled, active) for Java ones.
@file:Suppress("ClassName", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:JvmName("g8_2")

package t0

import androidx.compose.material3.SliderColors

typealias g8_2 = SliderColors

fun SliderColors.a(enabled: Boolean, active: Boolean): Long = trackColor(enabled, active).value.toLong()
