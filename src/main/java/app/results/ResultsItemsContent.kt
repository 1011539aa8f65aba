/*
 * Draws a 96-high shimmer placeholder for each indexed lazy item and ignores the index.
 */
package app.results

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import components.ShimmerBlock

val ResultsItemsContent: @Composable LazyItemScope.(Int) -> Unit = { _: Int ->
    ShimmerBlock(height = 96)
}
