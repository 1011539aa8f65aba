// Stands in for geometry.Offset, the decompiled code's readable name of androidx.compose.ui.geometry.Offset:
// the real type under that name.
package geometry

typealias Offset = androidx.compose.ui.geometry.Offset
