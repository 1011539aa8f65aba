// Stands in for t0.w3, R8's name for androidx.compose.material3.SheetState: the real class under that name.
@file:Suppress("ClassName")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package t0

typealias w3 = androidx.compose.material3.SheetState
