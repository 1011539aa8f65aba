// Stands in for R8's names that StudyScreenContent casts its inputs to: t0.x1_2 is androidx.compose.material3's
// DatePickerColors and t0.t5_2 its NavigationBarItemColors (their colours under R8's field names:
// stubs/app/concept/ui/MaterialColorFields.kt); t0.p7_2 and u0.y0_2 (stubs/u0/y0_2.kt) are the values that two of its
// content slots are handed, whose classes no line shows, so they are handed through as they come.
@file:Suppress("ClassName")

package t0

typealias x1_2 = androidx.compose.material3.DatePickerColors

typealias t5_2 = androidx.compose.material3.NavigationBarItemColors

typealias p7_2 = Any
