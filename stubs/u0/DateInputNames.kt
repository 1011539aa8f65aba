// Stands in for u0.d0_2 and u0.x_2, R8's names for material3's internal DateInputFormat and CalendarModel: the aliases
// are the library's own classes, reached as its date field's restart lambdas reach them (internal to material3).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package u0

typealias d0_2 = androidx.compose.material3.internal.DateInputFormat

typealias x_2 = androidx.compose.material3.internal.CalendarModel
