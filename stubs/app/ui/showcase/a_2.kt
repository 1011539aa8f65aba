// Stands in for app.ui.showcase.a_2, an R8 holder of Kotlin standard-library outlines under an app package name: E0 is
// kotlin.math's Float.roundToInt, handed on to the real function.
package app.ui.showcase

import kotlin.math.roundToInt

object a_2 {
    @JvmStatic fun E0(value: Float): Int = value.roundToInt()
}
