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
        /**
         * Unlike the real Modifier.Companion, this instance is a separate object rather than
         * Modifier itself. So `a == Modifier` is false, and `x.then(a)` builds a CombinedModifier
         * instead of returning x.
         */
        @JvmField val a = o_2()
    }
}

/** Alignment.Companion constants. */
object c_2 {
    @JvmField val i: BiasAlignment = Alignment.TopStart as BiasAlignment
    @JvmField val j: BiasAlignment = Alignment.TopCenter as BiasAlignment
    @JvmField val k: BiasAlignment = Alignment.TopEnd as BiasAlignment
    @JvmField val l: BiasAlignment = Alignment.CenterStart as BiasAlignment
    @JvmField val m: BiasAlignment = Alignment.Center as BiasAlignment
    @JvmField val n: BiasAlignment = Alignment.CenterEnd as BiasAlignment
    @JvmField val o: BiasAlignment = Alignment.BottomStart as BiasAlignment
    @JvmField val p: BiasAlignment = Alignment.BottomCenter as BiasAlignment
    @JvmField val q: BiasAlignment = Alignment.BottomEnd as BiasAlignment
    @JvmField val r: BiasAlignment.Vertical = Alignment.Top as BiasAlignment.Vertical
    @JvmField val s: BiasAlignment.Vertical = Alignment.CenterVertically as BiasAlignment.Vertical
    @JvmField val t: BiasAlignment.Vertical = Alignment.Bottom as BiasAlignment.Vertical
    @JvmField val u: BiasAlignment.Horizontal = Alignment.Start as BiasAlignment.Horizontal
    @JvmField val v: BiasAlignment.Horizontal = Alignment.CenterHorizontally as BiasAlignment.Horizontal
    @JvmField val w: BiasAlignment.Horizontal = Alignment.End as BiasAlignment.Horizontal
}
