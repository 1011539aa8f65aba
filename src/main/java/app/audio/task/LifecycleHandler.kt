/*
 * Observes lifecycle events with one of two behaviors chosen by kind. Kind 0 connects a
 * ContentHolder to the activity's back-invoked dispatcher on create. Other kinds record a resume
 * timestamp and report pauses.
 */
package app.audio.task

import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle
import app.state.ContentCaptureSessionHolder
import app.state.getLongValue
import app.state.setLongValue
import com.beltedex.shared.util.currentTimeMillis

class LifecycleHandler(val kind: Int, val first: Any, val second: Any) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> {
                val holder = first as ContentHolder
                val activity = second as HostActivity
                if (event == Lifecycle.Event.ON_CREATE) {
                    // On ON_CREATE the dispatcher is stored, and update() is then called with the
                    // current state so that it runs with the invoker set.
                    val dispatcher = Api33Impl.obtainDispatcher(activity)
                    holder.invoker = dispatcher
                    holder.update(holder.currentState)
                }
            }
            else -> {
                val sessionHolder = first as ContentCaptureSessionHolder
                val callback = second as (String) -> Unit
                when (event) {
                    Lifecycle.Event.ON_RESUME -> {
                        // A timestamp is written only when the stored value is zero or negative,
                        // so later resumes keep the earlier one.
                        if (sessionHolder.getLongValue() <= 0L) {
                            sessionHolder.setLongValue(currentTimeMillis())
                        }
                    }
                    // Every pause reports the fixed reason app_pause to the callback.
                    Lifecycle.Event.ON_PAUSE -> callback("app_pause")
                    else -> {}
                }
            }
        }
    }
}
