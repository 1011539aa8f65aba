// Stand-in for IntSize's packed value under R8's short name (a), as the session sheet's size callback reads it:
// width in the high 32 bits, height in the low.
package app.chapter

import androidx.compose.ui.unit.IntSize

internal val IntSize.a: Long get() = (width.toLong() shl 32) or (height.toLong() and 0xffff_ffffL)
