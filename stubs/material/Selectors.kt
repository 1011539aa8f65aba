// Stands in for material.Selectors, a readable name of androidx.compose.material3.TabKt in compiled form: a Tab with a
// text slot, and a Tab with its content slot; colours as packed Longs (0 for the default). Hands on to the real Tab.
package material

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

object Selectors {
    private fun color(packed: Long, default: Color) = if (packed == 0L) default else Color(packed.toULong())

    /** Tab(selected, onClick, modifier, enabled, text, selectedContentColor, unselectedContentColor) */
    @JvmStatic
    fun tabWithText(selected: Boolean, onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, text: Function2<*, *, *>,
        selectedColor: Long, unselectedColor: Long, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) = compose(composer) {
        val current = LocalContentColor.current
        Tab(selected, onClick, modifier ?: Modifier, enabled = true, text = { Slot(text) },
            selectedContentColor = color(selectedColor, current), unselectedContentColor = color(unselectedColor, current))
    }

    /** Tab(selected, onClick, modifier, enabled, selectedContentColor, unselectedContentColor, content) */
    @JvmStatic
    fun tab(selected: Boolean, onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, selectedColor: Long, unselectedColor: Long,
        content: Function3<*, *, *, *>, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int,
        @Suppress("UNUSED_PARAMETER") defaults: Int) = compose(composer) {
        val current = LocalContentColor.current
        Tab(selected, onClick, modifier ?: Modifier, enabled = true,
            selectedContentColor = color(selectedColor, current), unselectedContentColor = color(unselectedColor, current)) {
            @Suppress("UNCHECKED_CAST")
            (content as Function3<Any?, Composer, Int, Any?>).invoke(this, currentComposer, 0)
        }
    }
}
