// Stands in for app.runtime.MutableValue, androidx.compose.runtime.MutableState under an app package: a type alias of
// the real type.
package app.runtime

typealias MutableValue<T> = androidx.compose.runtime.MutableState<T>
