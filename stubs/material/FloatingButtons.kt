// Stands in for material.FloatingButtons, a readable name of androidx.compose.material3.FloatingActionButtonKt in
// compiled form (colours as packed Longs, elevation at its default when null); hands on to the real FloatingActionButton.
package material

import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.FloatingActionButtonElevation
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

object FloatingButtons {
    @JvmStatic
    fun floatingActionButton(onClick: () -> Unit, modifier: Modifier?, shape: Shape, containerColor: Long, contentColor: Long,
        elevation: FloatingActionButtonElevation?, content: Function2<*, *, *>, composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int) = compose(composer) {
        FloatingActionButton(onClick, modifier ?: Modifier, shape, Color(containerColor.toULong()), Color(contentColor.toULong()),
            elevation ?: FloatingActionButtonDefaults.elevation()) { Slot(content) }
    }
}
