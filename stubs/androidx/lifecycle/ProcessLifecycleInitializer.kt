// Stand-in for androidx.lifecycle.ProcessLifecycleInitializer (lifecycle-process is Android-only): the initializer
// that InitializationProvider's meta-data names; it attaches the process's lifecycle to the application, before
// the application's onCreate adds its observers.
package androidx.lifecycle

import android.app.Application
import android.content.Context
import app.startup.Initializer

class ProcessLifecycleInitializer : Initializer {
    override fun create(context: Context): Any = ProcessLifecycleOwner.get().also { it.attach(context.applicationContext as Application) }

    override fun dependencies(): List<Any?> = emptyList()
}
