// Stand-in for androidx.core.content.ContextCompat (Android-only): handed on to the framework's Context.
package androidx.core.content

import android.content.Context

object ContextCompat {
    @JvmStatic
    fun checkSelfPermission(context: Context, permission: String): Int = context.checkSelfPermission(permission)
}
