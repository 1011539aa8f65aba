// Stands in for app.state.ContentCaptureSessionHolder, which no file of the first commit holds: the long state that
// LifecycleHandler's kind 1 stamps with the first resume time, read and written under the compiled names of a long
// state's value (getLongValue/setLongValue).
package app.state

import androidx.compose.runtime.MutableLongState

typealias ContentCaptureSessionHolder = MutableLongState

fun MutableLongState.getLongValue(): Long = longValue

fun MutableLongState.setLongValue(value: Long) {
    longValue = value
}
