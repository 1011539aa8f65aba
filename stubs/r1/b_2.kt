// Stands in for r1.b_2, R8's name for androidx.compose.ui.graphics.Canvas: the type under its obfuscated name.
package r1

typealias b_2 = androidx.compose.ui.graphics.Canvas
