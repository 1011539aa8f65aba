// r1.h0_2 is R8's name for androidx.compose.ui.graphics.Matrix: the real type.
@file:Suppress("ClassName")

package r1

typealias h0_2 = androidx.compose.ui.graphics.Matrix
