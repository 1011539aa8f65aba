// Stand-in for i3.o_2, R8's name for androidx.compose.ui.unit.TextUnit, as Kotlin callers name the type: the real value class.
@file:Suppress("ClassName")

package i3

typealias o_2 = androidx.compose.ui.unit.TextUnit
