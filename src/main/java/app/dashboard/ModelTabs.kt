package app.dashboard

import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

// The student model screen's tabs (StudentModelScreenContent) and its empty state's button text.

private val modelTabTitles = listOf("Overview", "Concepts", "Events")

/** The tabs; a tap selects one. */
@Composable
fun ModelTabs(selectedTab: MutableState<Int>) = modelTabTitles.forEachIndexed { index, title ->
    Tab(selected = selectedTab.value == index, onClick = { selectedTab.value = index }, text = { Text(title) })
}

/** The empty state's button text. */
@Composable
fun LoadModelButtonContent() = Text("Load model")

