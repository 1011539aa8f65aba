// Stands in for i3.j_2, R8's name for androidx.compose.ui.unit.IntOffset: the real value class made from its packed
// long (x in the high 32 bits, y in the low), as j_2(packed) from Kotlin and j_2.box(packed) from Java.
package i3

import androidx.compose.ui.unit.IntOffset

object j_2 {
    operator fun invoke(packed: Long): IntOffset = IntOffset((packed shr 32).toInt(), packed.toInt())

    @JvmStatic @JvmName("box") fun box(packed: Long): IntOffset? = invoke(packed)
}
