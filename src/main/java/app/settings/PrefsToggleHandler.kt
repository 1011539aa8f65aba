/*
 * Writes a control's value into state. Kind 0 casts it to Boolean, stores it and passes it to
 * TokenRegistry.setPersistenceEnabled; other kinds toggle a channel string in the stored set.
 */
package app.settings

import com.beltedex.shared.util.TokenRegistry
import w0.x0_2

class PrefsToggleHandler(val state: x0_2<Any?>, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val enabled = value as Boolean
                this.state.value = enabled
                TokenRegistry.setPersistenceEnabled(enabled)
            }

            else -> {
                val ch = value as String
                // The result is a new set that replaces the old one: {a} with "b" gives {a, b},
                // and a second call with "b" gives {a}.
                val state = this.state
                // Toggle membership of the channel in the selected set
                state.value = if ((state.value as Set<*>).contains(ch)) {
                    (state.value as Set<String>) - ch
                } else {
                    (state.value as Set<String>) + ch
                }
            }
        }
    }
}
