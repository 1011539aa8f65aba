// Stands in for r1.f_2, R8's name for androidx.compose.ui.graphics.ImageBitmap: the type under its obfuscated name.
package r1

typealias f_2 = androidx.compose.ui.graphics.ImageBitmap
