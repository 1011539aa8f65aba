// Stands in for state.ColorState, R8's androidx.compose.runtime.State under a readable name (an animated
// colour, level or timer that the voice bar reads): the alias is the real State.
package state

typealias ColorState = androidx.compose.runtime.State<*>
