/*
 * Defines shared composable lambdas for lazy list items and row contents: top and bottom spacers,
 * a 200-high shimmer placeholder, a "By subject" title and Retry and Fix button labels. Because
 * they are top-level values, callers such as the results list can pass them directly as item
 * content.
 */
package app.results

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import common.SectionTitle
import components.ShimmerBlock
import t0.la_2
import ui.actionColor
import v.a2_2
import v.c_2

val TopSpacer: @Composable LazyItemScope.() -> Unit = {
    c_2.h(c_2.E(Modifier))
}

val ResultsItemContent: @Composable LazyItemScope.() -> Unit = {
    ShimmerBlock(height = 200)
}

val BySubjectHeader: @Composable LazyItemScope.() -> Unit = {
    SectionTitle("By subject")
}

val BottomSpacer: @Composable LazyItemScope.() -> Unit = {
    c_2.h(a2_2.g(Modifier, 80.dp))
}

val RetryButtonContent: @Composable RowScope.() -> Unit = {
    Text("Retry")
}

/**
 * The colour comes from actionColor() each time the label composes.
 */
val FixButtonContent: @Composable RowScope.() -> Unit = {
    Text("Fix", color = actionColor())
}
