// Stands in for t0.w1_2, R8's name for material3's internal DateInputValidator: the alias is the library's own class.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package t0

typealias w1_2 = androidx.compose.material3.DateInputValidator
