// Stands in for d2.a_2, R8's name for androidx.compose.ui.input.nestedscroll.NestedScrollConnection as the decompiled
// code implements it: onPreScroll in compiled form, E(source, available) with the offset packed in a Long. Hands the
// real onPreScroll on to E.
@file:Suppress("ClassName")

package d2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

interface a_2 : NestedScrollConnection {
    /** onPreScroll: source 1 is user input; returns the consumed offset, packed. */
    fun E(source: Int, available: Long): Long

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        val packed = (available.x.toRawBits().toLong() shl 32) or (available.y.toRawBits().toLong() and 0xffffffffL)
        val consumed = E(if (source == NestedScrollSource.UserInput) 1 else 2, packed)
        return Offset(Float.fromBits((consumed ushr 32).toInt()), Float.fromBits(consumed.toInt()))
    }
}
