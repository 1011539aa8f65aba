// The padding under an AlertDialog's title (material3's private TitlePadding, 16 dp below), which t0.j_2.g hands on.
package t0

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

object DialogTitlePadding {
    val value = PaddingValues(bottom = 16.dp)
}
