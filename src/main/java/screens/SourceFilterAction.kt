package screens

import androidx.compose.runtime.MutableState

/**
 * The sources sheet's filter clicks on the "unfiled" row: kind 0 toggles it in the included set (1 in the excluded
 * set), taking it out of the other set; kind 2 resets both sets.
 */
@Suppress("UNCHECKED_CAST")
class SourceFilterAction(private val own: MutableState<Any?>, private val other: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 2) {
            own.value = emptySet<String>()
            other.value = emptySet<String>()
        } else {
            toggle(own, other, "unfiled")
        }
    }

    companion object {
        /** Toggles id in own and takes it out of other. */
        fun toggle(own: MutableState<Any?>, other: MutableState<Any?>, id: String) {
            val set = own.value as Set<String>
            own.value = if (id in set) set - id else set + id
            other.value = (other.value as Set<String>) - id
        }
    }
}
