/*
 * A single-argument lambda whose behaviour is picked by kind, with one shared instance per kind in
 * the companion.
 */
package app.text.layout

import kotlin.jvm.internal.Lambda

class SelectorFunction(arity: Int, val kind: Int) : Lambda<Any?>(arity), (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        return when (this.kind) {
            // Kind 0 only casts the argument to Number and converts it, then returns Unit.
            0 -> {
                (obj as Number).toLong()
                Unit
            }
            1 -> (obj as ItemState).key
            else -> (obj as ItemState).content.key()
        }
    }

    companion object {
        @JvmField
        val UNIT_FUNCTION: SelectorFunction = SelectorFunction(1, 0)
        @JvmField
        val KEY_FUNCTION: SelectorFunction = SelectorFunction(1, 1)
        @JvmField
        val CONTENT_KEY_FUNCTION: SelectorFunction = SelectorFunction(1, 2)
    }
}
