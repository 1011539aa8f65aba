/*
 * Holds the fixed, stateless item bodies of a lazy list as lambdas with a LazyItemScope receiver,
 * so every use shares the same instances.
 */
package app.progress

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The practice list's fixed items (ScreenContentBuilder kind 2): its three section headers and its footer. */
object ProgressSingletons {
    /**
     * All three headers share titleMedium, so a change to the theme's typography restyles them
     * together.
     */
    val entriesHeader: @Composable LazyItemScope.() -> Unit = { Text("Continue", style = MaterialTheme.typography.titleMedium) }
    val recentHeader: @Composable LazyItemScope.() -> Unit = { Text("Recent sessions", style = MaterialTheme.typography.titleMedium) }
    val weakHeader: @Composable LazyItemScope.() -> Unit = { Text("Needs review", style = MaterialTheme.typography.titleMedium) }
    /**
     * The footer shows nothing and only leaves 24 dp of room after the last item.
     */
    val footer: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(24.dp)) }
}
