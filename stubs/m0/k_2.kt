// Stands in for m0.k_2, R8's name for Compose foundation's Android text input session parts: a() is the input method
// manager and b the view that edits text (used to start stylus handwriting). Compose desktop has no such session.
@file:Suppress("ClassName")

package m0

import android.view.View
import android.view.inputmethod.InputMethodManager

class k_2(private val manager: () -> InputMethodManager, @JvmField val b: View) {
    fun a(): InputMethodManager = manager()
}
