package filters

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors

/** The filter bar's composable slots: the icon of the button that clears the selection. */
object FilterLambdas {
    @JvmField
    val clearIcon: (Composer, Int) -> Unit = { composer, changed ->
        app.session.ui.runComposable(composer, changed) {
            Icon(Icons.Filled.Clear, "Clear filter", Modifier.size(16.dp), tint = AppColors.current.textTertiary)
        }
    }
}
