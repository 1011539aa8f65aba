// Stands in for r1.h_2, R8's name of Compose's Path implementation (androidx.compose.ui.graphics.Path): a type alias of
// the real type, with the renamed members that R8 left on it (moveTo g, lineTo f, cubicTo d, getBounds e, and a, the
// platform path that quadTo and close are called on) as extensions that hand on to the real members.
package r1

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Path

typealias h_2 = Path

fun Path.g(x: Float, y: Float) = moveTo(x, y)

fun Path.f(x: Float, y: Float) = lineTo(x, y)

fun Path.d(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = cubicTo(x1, y1, x2, y2, x3, y3)

fun Path.e(): Rect = getBounds()

/** The platform path under the Compose path (android.graphics.Path on a device), for its quadTo and close. */
val Path.a: PlatformPath get() = PlatformPath(this)

/** The platform path's two members that the callers use, handed on to the Compose path. */
class PlatformPath(private val path: Path) {
    fun quadTo(x1: Float, y1: Float, x2: Float, y2: Float) = path.quadraticTo(x1, y1, x2, y2)

    fun close() = path.close()
}
