// Stand-in for R8's c0.e_2 = androidx.compose.foundation.shape.RoundedCornerShapeKt (dp as Float); hands on to it.
@file:Suppress("ClassName")

package c0

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

typealias d_2 = RoundedCornerShape

object e_2 {
    @JvmField val a: RoundedCornerShape = CircleShape
    @JvmStatic fun a(): RoundedCornerShape = CircleShape
    @JvmStatic fun b(radius: Number): RoundedCornerShape = RoundedCornerShape(radius.toFloat().dp)
    @JvmStatic fun d(topStart: Number, topEnd: Number, bottomEnd: Number, bottomStart: Number): RoundedCornerShape =
        RoundedCornerShape(topStart.toFloat().dp, topEnd.toFloat().dp, bottomEnd.toFloat().dp, bottomStart.toFloat().dp)
}
