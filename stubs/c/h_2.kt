// Stands in for c.h_2, R8's name for androidx.activity.OnBackPressedCallback (Android-only, not on Maven Central):
// its enabled flag (a), the registrations that cancel it (b) and the callback told when the flag changes (c).
@file:Suppress("ClassName")

package c

import java.util.concurrent.CopyOnWriteArrayList

open class h_2(@JvmField var a: Boolean) {
    @JvmField val b = CopyOnWriteArrayList<Any>()
    @JvmField var c: (() -> Unit)? = null
}
