// Stand-in for material3's checkbox sizes (R8's pseudo-package app.checkbox): the box's corner radius.
package app.checkbox

import androidx.compose.ui.unit.dp

object CheckboxDimens {
    val cornerRadius = 2.dp
}
