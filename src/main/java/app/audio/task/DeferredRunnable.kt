/*
 * A Runnable that holds a payload, an int and a callback, and when run picks one of four actions
 * by kind, casting payload and callback to the types that action expects. Kind 0 reports a failed
 * intent-sender launch as a canceled result. Kind 1 starts microphone capture, kind 2 notifies
 * listener entries, and any other kind delivers the int and the callback to an indexed target.
 */
package app.audio.task

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import com.beltedex.shared.util.AndroidMicCapture
import java.util.concurrent.CopyOnWriteArraySet
import app.ui.service.ServiceHolder
import app.listener.IndexedCallback
import app.audio.callback.Invoker
import app.audio.callback.ListenerEntry

class DeferredRunnable(val payload: Any?, val intValue: Int, val kind: Int, val callback: Any?) : Runnable {
    /**
     * Shortcut for the capture case: kind is fixed at 1, so run() starts capture with intValue and
     * the byte callback.
     */
    constructor(intValue: Int, payload: AndroidMicCapture, callback: (ByteArray) -> Unit) : this(payload, intValue, 1, callback)

    override fun run() {
        when (kind) {
            0 -> {
                val registry = payload as ResultRegistry
                // callback is IntentSender.SendIntentException
                val e = callback as IntentSender.SendIntentException
                // The exception goes back inside the result Intent under the send-intent-exception
                // extra, with resultCode RESULT_CANCELED.
                registry.dispatchResult(intValue, Activity.RESULT_CANCELED,
                    Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                        .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", e))
            }
            1 -> {
                val mic = payload as AndroidMicCapture
                val cb = callback as (ByteArray) -> Unit
                AndroidMicCapture.startCaptureThread(intValue, mic, cb)
            }
            2 -> {
                val entries = payload as CopyOnWriteArraySet<*>
                val invoker = callback as Invoker
                // Iterating a CopyOnWriteArraySet walks a snapshot, so entries added while
                // listeners run are not visited in this pass.
                for (entry in entries) {
                    val typedEntry = entry as ListenerEntry
                    if (!(typedEntry.released)) {
                        // A value of -1 records no flag. Any other value is added to the entry's
                        // flags before the entry is marked for flushing and its listener is
                        // invoked.
                        if (intValue != -1) {
                            (typedEntry.flags).add(intValue)
                        }
                        typedEntry.flushPending = true
                        invoker.invoke(typedEntry.listener)
                    }
                }
            }
            else -> {
                val holder = payload as ServiceHolder
                (holder.target as IndexedCallback).deliver(intValue, callback)
            }
        }
    }
}
