// Stands in for MutableState's setter as the decompiled lambdas of app.beltedex.jobs call it (the JVM accessor
// setValue(value)): hands on to the real property.
package app.beltedex.jobs

import androidx.compose.runtime.MutableState

internal fun <T> MutableState<T>.setValue(value: T) {
    this.value = value
}
