// Stands in for t0.r3_2, material3's DisplayMode (0 the picker, 1 the text input) as the date
// picker's mode toggle creates it from Java, where the value class has no constructor; mode is the
// real DisplayMode.
package t0

import androidx.compose.material3.DisplayMode

class r3_2(@JvmField val value: Int) {
    val mode: DisplayMode get() = if (value == 1) DisplayMode.Input else DisplayMode.Picker
}
