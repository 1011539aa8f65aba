// Stands in for t0.aa_2, R8's name for androidx.compose.material3.TabPosition (a tab's place in a tab row): a type
// alias of the real type.
package t0

typealias aa_2 = androidx.compose.material3.TabPosition
