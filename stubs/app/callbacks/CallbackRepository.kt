// Stands in for app.callbacks.CallbackRepository, the decompiled code's name of
// androidx.compose.ui.input.pointer.PointerInputScope (its gesture helpers run on it): the real type under that name.
package app.callbacks

typealias CallbackRepository = androidx.compose.ui.input.pointer.PointerInputScope
