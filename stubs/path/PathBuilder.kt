// Stands in for path.PathBuilder, a readable name of androidx.compose.ui.graphics.vector.PathBuilder under the names
// that the decompiled icon code calls (its compiled constructor's capacity argument dropped): the same facade as
// app.ui.path.PathBuilder, whose commands hand on to a real PathBuilder and whose nodes field Java reads.
package path

class PathBuilder(capacity: Int) : app.ui.path.PathBuilder(capacity)
