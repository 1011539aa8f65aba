// Stands in for app.challenge.o0_2, the decompiler's relocated copy of the interaction source that material3 hands to
// a navigation item's indicator ripple: the real InteractionSource.
@file:Suppress("ClassName")

package app.challenge

typealias o0_2 = androidx.compose.foundation.interaction.InteractionSource
