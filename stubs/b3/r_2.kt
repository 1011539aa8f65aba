// Stands in for b3.r_2, R8's name of androidx.compose.ui.text.input.OffsetMapping: the real type under that name.
package b3

typealias r_2 = androidx.compose.ui.text.input.OffsetMapping
