/*
 * Runs a submitted command during the next draw of the activity's window. It removes its draw
 * listener once the activity reports completion, or once ten seconds have passed with no command.
 * register() attaches the listener once, execute() stores the command and forces a redraw,
 * onDraw() runs the command, and run() detaches the listener.
 */
package app.audio.task

import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewTreeObserver
import java.util.concurrent.Executor

class DrawSyncExecutor(val activity: HostActivity) : Executor, ViewTreeObserver.OnDrawListener, Runnable {
    /**
     * Fixed at construction: 10000 ms of uptime after this executor is created.
     */
    val deadline = SystemClock.uptimeMillis() + 10000
    var runnable: Runnable? = null
    var onDrawScheduled = false

    fun register(view: View) {
        if (!onDrawScheduled) {
            onDrawScheduled = true
            view.viewTreeObserver.addOnDrawListener(this)
        }
    }

    override fun execute(command: Runnable) {
        // Only the latest command is kept; a command submitted before the next draw replaces the
        // earlier one.
        runnable = command
        val decorView = activity.window.decorView
        if (onDrawScheduled) {
            // invalidate() must be called on the main thread, so other threads use
            // postInvalidate().
            if (Looper.myLooper() == Looper.getMainLooper()) {
                decorView.invalidate()
            } else {
                decorView.postInvalidate()
            }
        } else {
            decorView.postOnAnimation(androidx.lifecycle.c0_2(this, 1))
        }
    }

    override fun onDraw() {
        val cmd = runnable
        if (cmd != null) {
            cmd.run()
            runnable = null
            val value = activity.completionState.value
            val complete = (value.lock).let { synchronized(it) { value.completed } }
            if (complete) {
                onDrawScheduled = false
                // Removal is posted instead of done here because a draw listener cannot be removed
                // while onDraw is being dispatched.
                activity.window.decorView.post(this)
            }
        } else if (SystemClock.uptimeMillis() > deadline) {
            onDrawScheduled = false
            activity.window.decorView.post(this)
        }
    }

    override fun run() {
        activity.window.decorView.viewTreeObserver.removeOnDrawListener(this)
    }
}
