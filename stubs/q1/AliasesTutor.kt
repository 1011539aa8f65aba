// q1.a_2 is R8's name for androidx.compose.ui.geometry.Offset: the real type.
@file:Suppress("ClassName")

package q1

typealias a_2 = androidx.compose.ui.geometry.Offset
