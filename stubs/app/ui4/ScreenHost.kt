// Stands in for app.ui4.ScreenHost, the renamed copy (app.ui4 is t0, material3) of the scaffold's layout in its
// compiled form: the FAB position, top bar, content (given the inner padding), snackbar host, FAB, content window
// insets and bottom bar, then the composer. Hands on to material3's public Scaffold, which lays the same slots out.
package app.ui4

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

object ScreenHost {
    @JvmStatic
    fun show(
        fabPosition: Int, topBar: (Composer, Int) -> Unit, content: ComposableLambda, snackbar: (Composer, Int) -> Unit,
        fab: (Composer, Int) -> Unit, contentWindowInsets: WindowInsets, bottomBar: (Composer, Int) -> Unit,
        composer: Composer, changed: Int,
    ) = app.session.ui.runComposable(composer, changed) {
        Scaffold(
            topBar = { topBar(currentComposer, 0) },
            bottomBar = { bottomBar(currentComposer, 0) },
            snackbarHost = { snackbar(currentComposer, 0) },
            floatingActionButton = { fab(currentComposer, 0) },
            floatingActionButtonPosition = when (fabPosition) {
                0 -> FabPosition.Start
                1 -> FabPosition.Center
                3 -> FabPosition.EndOverlay
                else -> FabPosition.End
            },
            contentWindowInsets = contentWindowInsets,
        ) { padding: PaddingValues -> content.invoke(padding, currentComposer, 0) }
    }
}
