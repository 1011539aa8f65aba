package app.vallavik.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.session.ui.runComposable

/** The brain map list's end spacers (ComposableCache's holders): 8 dp above the title, 24 dp below the last row. */
object SpacerItem {
    @JvmField
    val flexSpacer: (LazyItemScope, Composer, Int) -> Unit = { _, composer, changed ->
        runComposable(composer, changed) { Spacer(Modifier.height(8.dp)) }
    }

    @JvmField
    val wideSpacer: (LazyItemScope, Composer, Int) -> Unit = { _, composer, changed ->
        runComposable(composer, changed) { Spacer(Modifier.height(24.dp)) }
    }
}
