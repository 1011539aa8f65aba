package app.config

import android.content.Context
import android.content.ContextWrapper
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import ui.DeviceType

/**
 * Jetpack WindowManager's computeCurrentWindowMetrics on the calculator that [ConfigHolder] holds: the bounds of
 * [context]'s window (an activity's own) and the density of [PlatformConfig]'s SDK pick.
 */
fun PlatformConfig.computeCurrentWindowMetrics(context: Context): WindowMetrics =
    WindowMetrics((context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).currentWindowMetrics.bounds, renderer.getScale(context as ContextWrapper))

/** The lesson's device type from the current window's metrics: a tablet when the window's smaller side is 600 dp or more. */
@Composable
fun currentDeviceType(): DeviceType {
    // Read so that a configuration change (a rotation, a resized window) measures the window again.
    LocalConfiguration.current
    val metrics = ConfigHolder.platformConfig.computeCurrentWindowMetrics(LocalContext.current)
    val smallerSide = minOf(metrics._bounds.right - metrics._bounds.left, metrics._bounds.bottom - metrics._bounds.top)
    return if (smallerSide / metrics.density >= 600f) DeviceType.TABLET else DeviceType.PHONE
}
