// Stands in for two material state holders that R8-merged suspend lambdas (app.beltedex.jobs) reach under readable
// names: StateToggle, a state reset when its shown flag turns false, and ActionHolder, a holder of the action that a
// finished gesture runs. Called members only.
package material

interface StateToggle {
    fun reset()
}

interface ActionHolder {
    val onAction: () -> Unit
}
