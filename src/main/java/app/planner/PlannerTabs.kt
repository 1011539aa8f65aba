package app.planner

import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Tab
import androidx.compose.material3.TabPosition
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState

// The planner screen's tab row parts (app.dashboard.PlannerScreenContent).

private val plannerTabTitles = listOf("Readiness", "Study Plan", "History")

/** The tabs; a tap selects one. */
@Composable
fun PlannerTabs(selectedTab: MutableIntState) = plannerTabTitles.forEachIndexed { index, title ->
    Tab(selected = selectedTab.intValue == index, onClick = { selectedTab.intValue = index }, text = { Text(title) })
}

/** The tab row's indicator: none, the selected tab shows by its colour. */
@Composable
fun PlannerTabIndicator(@Suppress("UNUSED_PARAMETER") tabPositions: List<TabPosition>) = Unit

/** The line under the tab row. */
@Composable
fun PlannerTabDivider() = HorizontalDivider()
