// Stands in for foundation's internal DefaultCursorHandle (R8's d0.f_2.b), which has no public form: the text cursor's
// drag handle, drawn here as a plain filled circle under the cursor. See d0/f_2.java.
package d0

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun DefaultCursorHandle(modifier: Modifier) = Canvas(modifier.size(25.dp)) { drawCircle(Color(0xFF3F51B5)) }
