// Stands in for PointerInputChange's R8-renamed consume() (a), as an extension for Kotlin callers that import e2.a.
package e2

import androidx.compose.ui.input.pointer.PointerInputChange

fun PointerInputChange.a() = consume()
