// Stands in for pathdata.PathBuilder, a readable name of androidx.compose.ui.graphics.vector.PathBuilder in the date
// picker's decompiled icon code: the same facade as app.ui.path.PathBuilder, whose commands hand on to a real
// PathBuilder and whose nodes field Java reads.
package pathdata

class PathBuilder(capacity: Int) : app.ui.path.PathBuilder(capacity)
