@file:Suppress("ClassName")

package a0

import androidx.compose.runtime.MutableState

/** The sources sheet's Apply: hands the included and excluded folder sets to onApply. */
@Suppress("UNCHECKED_CAST")
class g_2(private val onApply: Any?, private val included: MutableState<Any?>, private val excluded: MutableState<Any?>,
          kind: Int) : () -> Unit {
    override fun invoke() {
        (onApply as (Any?, Any?) -> Any?)(included.value, excluded.value)
    }
}
