// Stands in for pathutil.PathSegments, a readable name of an R8 outline of icon path commands: moveTo(x, y), then a
// relative horizontal and a relative vertical line; hands each command on to the path builder.
package pathutil

import app.ui.path.PathBuilder

object PathSegments {
    @JvmStatic
    fun moveThenStep(path: PathBuilder, x: Float, y: Float, dx: Float, dy: Float) {
        path.moveTo(x, y)
        path.horizontalLineToRelative(dx)
        path.verticalLineToRelative(dy)
    }
}
