// Stands in for v0.g0_2, R8's name for androidx.compose.material3.tokens.NavigationBarTokens: c is the shape token of
// the active item's indicator (ItemActiveIndicatorShape).
@file:Suppress("ClassName", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package v0

import androidx.compose.material3.tokens.NavigationBarTokens
import androidx.compose.material3.tokens.ShapeKeyTokens

object g0_2 {
    val c: ShapeKeyTokens get() = NavigationBarTokens.ItemActiveIndicatorShape
}
