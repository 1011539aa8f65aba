package app.dashboard

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

// The student model screen's tabs (StudentModelScreenContent) and its empty state's button text.

/** The tabs, ScreenContentLambda's kind 0 over the selected tab: a tap selects one. */
@Composable
fun ModelTabs(selectedTab: MutableState<Int>) = (remember(selectedTab) { ScreenContentLambda(selectedTab, 0) } as @Composable () -> Unit)()

/** The empty state's button text. */
@Composable
fun LoadModelButtonContent() = Text("Load model")
