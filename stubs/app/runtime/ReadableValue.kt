// Stands in for app.runtime.ReadableValue, androidx.compose.runtime.State under an app package: a type
// alias of the real type.
package app.runtime

typealias ReadableValue = androidx.compose.runtime.State<*>
