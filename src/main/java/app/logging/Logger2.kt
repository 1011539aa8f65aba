package app.logging

import android.util.Log
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object Logger2 {
    /** Logs [message] after [prefix] as a warning under [tag]. */
    @JvmStatic
    fun w(prefix: String, message: String?, tag: String): Int = Log.w(tag, prefix + message)

    /** An R8 outline of a layout node's last setters: its composite key hash, then the node's update (w0.r_2.y, w0.r_2.E). */
    @JvmStatic
    fun updateCompositeKeyHash(hash: Int, composer: Composer, setKeyHash: Function2<*, *, *>, @Suppress("UNUSED_PARAMETER") same: Composer, update: Function1<*, *>) {
        w0.r_2.y(composer, hash, setKeyHash)
        w0.r_2.E(composer, update)
    }

    /** An R8 outline in a row: a Spacer [gap] dp wide before a text, returning the text's size [size] sp (packed). */
    @JvmStatic
    fun spacedTextSize(modifier: Modifier, gap: Int, composer: Composer, size: Int): Long {
        v.c_2.h(v.a2_2.s(modifier, gap), composer)
        return f2.f_2.T(size)
    }
}
