// Stands in for l2.a2_2, compose-ui's internal WindowInfoImpl (a: its window-focused flag as a state), which has no
// public form; only the library creates it, so nothing in the app reaches these members.
package l2

import androidx.compose.runtime.mutableStateOf

class a2_2 {
    @JvmField val a = mutableStateOf(false)
}
