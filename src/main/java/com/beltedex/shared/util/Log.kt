/*
 * Forwards debug, error and warning messages with their tag to android.util.Log at the matching
 * level.
 */
package com.beltedex.shared.util

/** Minimal Log facade over android.util.Log. */
object Log {
    fun d(tag: String, msg: String) { android.util.Log.d(tag, msg) }
    fun e(tag: String, msg: String) { android.util.Log.e(tag, msg) }
    fun w(tag: String, msg: String) { android.util.Log.w(tag, msg) }
}
