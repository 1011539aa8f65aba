// Stand-in for R8's short names of androidx.compose.ui classes (Modifier, Modifier.Companion,
// Alignment.Companion; ComposedModifierKt is a_2.java) in the decompiled code; each hands on to the real library.
@file:Suppress("ClassName", "unused")

package k1

import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier

typealias r_2 = Modifier
typealias e_2 = Alignment
typealias i_2 = Alignment.Vertical
typealias h_2 = Alignment.Horizontal
typealias j_2 = BiasAlignment
typealias q_2 = Modifier.Node

/** Modifier.Companion: the empty modifier. */
class o_2 private constructor() : Modifier by Modifier {
    override fun toString() = "Modifier"

    companion object {
        @JvmField val a = o_2()
    }
}

/** Alignment.Companion constants. */
object c_2 {
    @JvmField val i: Alignment = Alignment.TopStart
    @JvmField val j: Alignment = Alignment.TopCenter
    @JvmField val k: Alignment = Alignment.TopEnd
    @JvmField val l: Alignment = Alignment.CenterStart
    @JvmField val m: Alignment = Alignment.Center
    @JvmField val n: Alignment = Alignment.CenterEnd
    @JvmField val o: Alignment = Alignment.BottomStart
    @JvmField val p: Alignment = Alignment.BottomCenter
    @JvmField val q: Alignment = Alignment.BottomEnd
    @JvmField val r: Alignment.Vertical = Alignment.Top
    @JvmField val s: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val t: Alignment.Vertical = Alignment.Bottom
    @JvmField val u: Alignment.Horizontal = Alignment.Start
    @JvmField val v: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val w: Alignment.Horizontal = Alignment.End
}
