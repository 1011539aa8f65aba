// Stands in for runtime.ComposeState, the decompiled code's readable name of androidx.compose.runtime.State:
// the real type under that name.
package runtime

typealias ComposeState<T> = androidx.compose.runtime.State<T>
