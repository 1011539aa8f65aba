// Stands in for r1.k_2, R8's name of Compose's path factory (androidx.compose.ui.graphics.Path()): a() hands on to it.
package r1

import androidx.compose.ui.graphics.Path

object k_2 {
    @JvmStatic fun a(): Path = Path()
}
