// Stands in for v.p0, R8's name for the modifier that aligns a child horizontally in its parent's width
// (ColumnScope.align's element): the child is laid out at its own width, placed by alignment.
package v

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

fun p0(alignment: Alignment.Horizontal): Modifier = Modifier.fillMaxWidth().wrapContentWidth(alignment)
