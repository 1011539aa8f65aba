/*
 * Holds four reusable composable slot lambdas as @JvmField fields: two button-row labels with
 * fixed text, and two lazy-list item bodies that callers can pass directly as content.
 */
package app.ui3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import app.review.ProgressBanner
import app.review.SectionHeader

/** Shared composable slot lambdas for button contents and lazy-list items. */
object UiSlotContent {
    @JvmField val retryButtonContent: @Composable RowScope.() -> Unit = { Text("Retry") }
    @JvmField val tryAgainButtonContent: @Composable RowScope.() -> Unit = { Text("Try again") }
    /**
     * Calls ProgressBanner with no arguments.
     */
    @JvmField val itemPlaceholderContent: @Composable LazyItemScope.() -> Unit = { ProgressBanner() }
    @JvmField val highImpactGapsItem: @Composable LazyItemScope.() -> Unit = { SectionHeader("High-impact gaps") }
}
