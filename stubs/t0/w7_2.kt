// Stands in for t0.w7_2, R8's name for androidx.compose.material3.ShapesKt: a(token) is the theme's shape for a
// shape token (ShapeKeyTokens.value).
@file:Suppress("ClassName", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package t0

import androidx.compose.material3.tokens.ShapeKeyTokens
import androidx.compose.material3.value
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Shape

object w7_2 {
    @Composable
    @ReadOnlyComposable
    fun a(token: ShapeKeyTokens): Shape = token.value
}
