// Stand-in for R8's short names of the BoxWithConstraints scope that the notebook's line label names from Kotlin: the
// scope interface (r_2) and its implementation (s_2, internal to the library), both the real BoxWithConstraintsScope.
@file:Suppress("ClassName")

package v

typealias r_2 = androidx.compose.foundation.layout.BoxWithConstraintsScope
typealias s_2 = androidx.compose.foundation.layout.BoxWithConstraintsScope
