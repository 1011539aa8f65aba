// Stand-in for androidx.lifecycle.ProcessLifecycleOwner (lifecycle-process is Android-only): the app process's
// lifecycle, STARTED while any activity is started and RESUMED while one is resumed, fed by the activities'
// lifecycle callbacks, which the ComponentActivity stand-in attaches.
package androidx.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

class ProcessLifecycleOwner private constructor() : LifecycleOwner {
    private val registry = LifecycleRegistry.createUnsafe(this)
    override val lifecycle: Lifecycle get() = registry
    private var started = 0
    private var resumed = 0
    private var attachedTo: Application? = null

    private val callbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {
            if (++started == 1) registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        }
        override fun onActivityResumed(activity: Activity) {
            if (++resumed == 1) registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        }
        override fun onActivityPaused(activity: Activity) {
            if (--resumed == 0) registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        }
        override fun onActivityStopped(activity: Activity) {
            if (--started == 0) registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        }
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    /** Follows [app]'s activities from now on (once per application). */
    fun attach(app: Application) {
        if (attachedTo === app) return
        attachedTo?.unregisterActivityLifecycleCallbacks(callbacks)
        attachedTo = app
        started = 0
        resumed = 0
        if (registry.currentState == Lifecycle.State.INITIALIZED) registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        app.registerActivityLifecycleCallbacks(callbacks)
    }

    companion object {
        private val instance = ProcessLifecycleOwner()

        @JvmStatic
        fun get(): ProcessLifecycleOwner = instance
    }
}
