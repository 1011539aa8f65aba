// Part of the device stand-in (no phone here): hosts an Activity's composition in a headless Compose-desktop
// ImageComposeScene the size of the Activity's screen, with LocalContext, LocalConfiguration, LocalView and
// the lifecycle and view-model owners taken from the Activity, and a back dispatcher for the device's Back key
// (which the scene's dialogs and sheets hear first).
package device

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.backhandler.LocalCompatNavigationEventDispatcherOwner
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.unit.Density
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigationevent.DirectNavigationEventInput
import androidx.navigationevent.NavigationEventDispatcher
import androidx.navigationevent.NavigationEventDispatcherOwner
import androidx.navigationevent.NavigationEventInput
import androidx.navigationevent.OnBackCompletedFallback
import android.os.SystemClock
import kotlinx.coroutines.Dispatchers
import java.util.WeakHashMap

@OptIn(ExperimentalComposeUiApi::class, InternalComposeUiApi::class)
class ComposeHost private constructor(val activity: ComponentActivity) : NavigationEventDispatcherOwner {
    private val config = activity.resources.configuration
    val density: Float = activity.resources.displayMetrics.density
    val widthPx: Int = (config.screenWidthDp * density).toInt()
    val heightPx: Int = (config.screenHeightDp * density).toInt()

    /** Back with no handler left in the composition finishes the Activity, as on a phone. */
    override val navigationEventDispatcher = NavigationEventDispatcher(object : OnBackCompletedFallback {
        override fun onBackCompletedFallback() = activity.finish()
    })
    private val backInput = DirectNavigationEventInput().also { navigationEventDispatcher.addInput(it) }

    /** Back to the scene's own dispatcher, where its dialogs and focusable popups (under material3's AlertDialog and
     *  ModalBottomSheet) add their back handlers: [open] while one of them is there. */
    private val layerBack = object : NavigationEventInput() {
        var open = false
        override fun onHasEnabledHandlersChanged(hasEnabledHandlers: Boolean) { open = hasEnabledHandlers }
        fun completed() = dispatchOnBackCompleted()
    }

    val scene = ImageComposeScene(widthPx, heightPx, Density(density), coroutineContext = Dispatchers.Main)
    private var frameTimeNanos = 0L

    fun setContent(content: @Composable () -> Unit) {
        scene.setContent {
            val layers = LocalCompatNavigationEventDispatcherOwner.current?.navigationEventDispatcher
            DisposableEffect(layers) {
                layers?.addInput(layerBack)
                onDispose { layers?.removeInput(layerBack) }
            }
            CompositionLocalProvider(
                AndroidCompositionLocals_androidKt.b provides activity,
                AndroidCompositionLocals_androidKt.LocalConfiguration provides config,
                AndroidCompositionLocals_androidKt.LocalView provides activity.window.decorView,
                LocalLifecycleOwner provides activity,
                LocalViewModelStoreOwner provides activity,
                LocalCompatNavigationEventDispatcherOwner provides this,
            ) { content() }
        }
    }

    /** Recomposes, lays out and draws one frame at the current SystemClock time. */
    fun frame(): org.jetbrains.skia.Image {
        val now = SystemClock.uptimeMillis() * 1_000_000L
        frameTimeNanos = if (now > frameTimeNanos) now else frameTimeNanos + 1
        return scene.render(frameTimeNanos)
    }

    /** The topmost dialog or sheet hears Back first (and is dismissed unless its properties keep it), as on a
     *  phone; with none open the screen's handlers do. */
    fun back() = if (layerBack.open) layerBack.completed() else backInput.backCompleted()

    /** The semantics nodes, unmerged, depth first. */
    fun nodes(): List<SemanticsNode> = layers().flatten()

    /** The nodes of each layer (the screen, then each dialog or popup over it), unmerged, depth first. */
    fun layers(): List<List<SemanticsNode>> = scene.semanticsOwners.map { owner ->
        val out = ArrayList<SemanticsNode>()
        fun walk(n: SemanticsNode) { out += n; n.children.forEach(::walk) }
        walk(owner.unmergedRootSemanticsNode)
        out
    }

    fun dispose() {
        scene.close()
        hosts.remove(activity)
    }

    companion object {
        private val hosts = WeakHashMap<ComponentActivity, ComposeHost>()

        @JvmStatic
        fun of(activity: ComponentActivity): ComposeHost? = hosts[activity]

        fun install(activity: ComponentActivity): ComposeHost {
            hosts[activity]?.dispose()
            return ComposeHost(activity).also { hosts[activity] = it }
        }
    }
}
