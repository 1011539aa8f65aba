// Stands in for app.audio.task.ContentHolder, androidx.activity's back-press dispatcher under an app name
// (LifecycleHandler's kind 0 hands it the activity's OnBackInvokedDispatcher on ON_CREATE and re-applies
// currentState): while currentState holds (a back callback is enabled), one callback that runs the fallback
// stays registered on that dispatcher.
package app.audio.task

import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher

class ContentHolder(private val fallback: Runnable?) {
    var invoker: OnBackInvokedDispatcher? = null
    var currentState: Boolean = false
    private var registered = false
    private val callback = OnBackInvokedCallback { fallback?.run() }

    fun update(enabled: Boolean) {
        currentState = enabled
        val dispatcher = invoker ?: return
        if (enabled && !registered) {
            dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback)
            registered = true
        } else if (!enabled && registered) {
            dispatcher.unregisterOnBackInvokedCallback(callback)
            registered = false
        }
    }
}
