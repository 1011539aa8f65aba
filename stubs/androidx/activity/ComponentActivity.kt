// Stand-in for androidx.activity.ComponentActivity (Android-only, not on Maven Central): an Activity that is
// the lifecycle and view-model owner of the composition that setContent hosts, and that hands activity and
// permission results back to the launchers of rememberLauncherForActivityResult.
package androidx.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

open class ComponentActivity : Activity(), LifecycleOwner, ViewModelStoreOwner {
    /**
     * createUnsafe skips the main-thread check that the androidx class's LifecycleRegistry(this)
     * enforces, so lifecycle events here may be sent from any thread.
     */
    private val lifecycleRegistry = LifecycleRegistry.createUnsafe(this)
    override val lifecycle: Lifecycle get() = lifecycleRegistry
    override val viewModelStore: ViewModelStore = ViewModelStore()

    private var nextRequestCode = 0x10000
    private val resultCallbacks = HashMap<Int, (Int, Intent?) -> Unit>()

    override fun onCreate(savedInstanceState: Bundle?) {
        ProcessLifecycleOwner.get().attach(application)
        super.onCreate(savedInstanceState)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    override fun onStart() {
        super.onStart()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    override fun onResume() {
        super.onResume()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    override fun onPause() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        super.onPause()
    }

    override fun onStop() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        super.onStop()
    }

    override fun onDestroy() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        if (!isChangingConfigurations) viewModelStore.clear()
        // Disposes the headless device's composition host, a step the androidx class has no part
        // in.
        device.ComposeHost.of(this)?.dispose()
        super.onDestroy()
    }

    /** The registry that rememberLauncherForActivityResult's launchers are registered with: each launch starts for a result. */
    val activityResultRegistry: app.audio.task.ActivityResultRegistry = object : app.audio.task.ActivityResultRegistry() {
        override fun onLaunch(key: String, intent: Intent) = startForResult(intent) { code, data -> dispatchResult(key, code, data) }
    }

    /** Starts [intent] for a result that goes to [callback]; a permission request goes to requestPermissions. */
    fun startForResult(intent: Intent, callback: (Int, Intent?) -> Unit) {
        val code = nextRequestCode++ and 0xffff
        resultCallbacks[code] = callback
        if (intent.action == ActivityResultContractsActions.REQUEST_PERMISSIONS) {
            requestPermissions(intent.getStringArrayExtra(ActivityResultContractsActions.EXTRA_PERMISSIONS) ?: emptyArray(), code)
        } else {
            startActivityForResult(intent, code)
        }
    }

    @Deprecated("Deprecated in Android")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val callback = resultCallbacks.remove(requestCode)
        if (callback != null) callback(resultCode, data) else super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        val callback = resultCallbacks.remove(requestCode) ?: return
        val data = Intent().putExtra(ActivityResultContractsActions.EXTRA_PERMISSION_GRANT_RESULTS, grantResults)
        callback(RESULT_OK, data)
    }
}

internal object ActivityResultContractsActions {
    const val REQUEST_PERMISSIONS = "androidx.activity.result.contract.action.REQUEST_PERMISSIONS"
    const val EXTRA_PERMISSIONS = "androidx.activity.result.contract.extra.PERMISSIONS"
    const val EXTRA_PERMISSION_GRANT_RESULTS = "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS"
}
