package app.settings

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import components.ShimmerBlock

/** The voice list's fixed items: the top spacer and the loading rows. */
object VoiceListSingletons {
    @JvmField val topContent: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(8.dp)) }
    @JvmField val loadingItem: @Composable LazyItemScope.(Int) -> Unit = { _ -> ShimmerBlock(height = 64) }
}

/** LazyListScope.items(count, key, contentType, itemContent) under R8's name, as the voice list calls it (its key IndexedMapper, a Java Function1). */
@Suppress("UNCHECKED_CAST")
internal fun LazyListScope.q(count: Int, key: Function1<*, *>?, contentType: (Int) -> Any?, itemContent: Any) =
    items(count, key?.let { rowContent<(Int) -> Any>(it) }, contentType, rowContent(itemContent))

/** The row block as the item function, without Kotlin's arity check (a composable lambda implements every FunctionN). */
private fun <T> rowContent(block: Any): T = block as T
