// Stands in for h1.e_2, R8's name for androidx.compose.runtime.saveable's SaveableStateHolderImpl (a class private to
// that package): built on the saved states' map, it hands every call on to the real holder, made by reflection.
package h1

import androidx.compose.runtime.saveable.SaveableStateHolder

class e_2(savedStates: MutableMap<Any, Map<String, List<Any?>>>) : SaveableStateHolder by holder(savedStates)

private fun holder(savedStates: MutableMap<Any, Map<String, List<Any?>>>): SaveableStateHolder {
    val impl = Class.forName("androidx.compose.runtime.saveable.SaveableStateHolderImpl").getDeclaredConstructor(Map::class.java)
    impl.isAccessible = true
    return impl.newInstance(savedStates) as SaveableStateHolder
}
