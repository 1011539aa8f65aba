// Stands in for paths.PathBuilder, a readable name of androidx.compose.ui.graphics.vector.PathBuilder in the Brain Map
// bar's decompiled icon code: the same facade as app.ui.path.PathBuilder (and path.PathBuilder).
package paths

class PathBuilder(capacity: Int) : app.ui.path.PathBuilder(capacity)
