package app.vallavik.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.session.ui.runComposable

/** The brain map list's placeholder row (ComposableCache's holder), one of three while the first load has nothing to show. */
object PlaceholderItem {
    @JvmField
    val instance: (LazyItemScope, Int, Composer, Int) -> Unit = { _, _, composer, changed ->
        runComposable(composer, changed) { Text("Loading…") }
    }
}
