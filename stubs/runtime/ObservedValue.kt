// Stands in for runtime.ObservedValue, a readable name of androidx.compose.runtime.State: a type alias of the real type.
package runtime

typealias ObservedValue<T> = androidx.compose.runtime.State<T>
