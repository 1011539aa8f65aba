// Stands in for t0.w8_2, R8's name for androidx.compose.material3.SliderState: Kotlin call sites see the real type.
@file:Suppress("ClassName")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package t0

typealias w8_2 = androidx.compose.material3.SliderState
