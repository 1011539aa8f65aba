// Stands in for app.callbacks.PointerChange, the decompiled code's readable name of
// androidx.compose.ui.input.pointer.PointerInputChange: the real type under that name.
package app.callbacks

typealias PointerChange = androidx.compose.ui.input.pointer.PointerInputChange
