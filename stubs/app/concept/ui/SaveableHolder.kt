// Stands in for runtime-saveable's SaveableHolder (the holder behind rememberSaveable), private in its file: it has no
// public form and only the library creates it, so nothing in the app reaches these members (PlanItemActions kind 2).
package app.concept.ui

import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.Saver

class SaveableHolder<T> {
    var registry: SaveableStateRegistry? = null
    var key: String = ""
    var saver: Saver<T, Any>? = null
    var value: T? = null
    var inputs: Array<out Any?> = emptyArray()
    var entry: SaveableStateRegistry.Entry? = null

    fun register() {}
}
