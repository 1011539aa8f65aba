package app.dashboard

import androidx.compose.runtime.Composable

/**
 * The student-model inspector's top and bottom bar slots (ScreenRegistry.topBarItem, bottomBarItem): no line gives
 * them content, so they draw nothing.
 */
object ScreenBar {
    @JvmField val TopBar: @Composable () -> Unit = {}
    @JvmField val BottomBar: @Composable () -> Unit = {}
}
