package app.vallavik.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.session.ui.runComposable

/** The memory screen's row spacers (ComposableCache's holders): one that takes the row's free room, one 24 dp wide. */
object SpacerItem {
    @JvmField
    val flexSpacer: (RowScope, Composer, Int) -> Unit = { row, composer, changed ->
        runComposable(composer, changed) { with(row) { Spacer(Modifier.weight(1f)) } }
    }

    @JvmField
    val wideSpacer: (RowScope, Composer, Int) -> Unit = { _, composer, changed ->
        runComposable(composer, changed) { Spacer(Modifier.width(24.dp)) }
    }
}
