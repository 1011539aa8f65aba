package app.practice.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** A screen part that follows a lifecycle: it is told each of the lifecycle's events. */
interface LifecycleHost {
    val lifecycle: Lifecycle

    fun onLifecycleEvent(event: Lifecycle.Event)
}

/** The observer that hands a lifecycle's events on to its host. */
class LifecycleObserverAdapter(private val host: LifecycleHost, kind: Int) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) = host.onLifecycleEvent(event)
}
