package app.logging

import android.util.Log

object Logger2 {
    /** Logs [message] after [prefix] as a warning under [tag]. */
    @JvmStatic
    fun w(prefix: String, message: String?, tag: String): Int = Log.w(tag, prefix + message)
}
