// Stands in for v.c0_2, R8's name for foundation-layout's FillElement (internal there): the Modifier that
// SizeKt's fillMaxSize (a2_2.c) gives.
@file:Suppress("ClassName")

package v

typealias c0_2 = androidx.compose.ui.Modifier
