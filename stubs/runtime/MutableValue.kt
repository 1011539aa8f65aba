// Stands in for runtime.MutableValue, a readable name of androidx.compose.runtime.MutableState: a type alias of the real type.
package runtime

typealias MutableValue<T> = androidx.compose.runtime.MutableState<T>
