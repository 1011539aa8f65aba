// Stands in for ui.density.Density, the decompiled code's readable name of androidx.compose.ui.unit.Density:
// the real type under that name.
package ui.density

typealias Density = androidx.compose.ui.unit.Density
