package diagnostics

import android.util.Log

/** Reports a failure that the caller swallows and goes on from: written to the log with its trace. */
fun reportFailure(e: Throwable) {
    Log.w("Diagnostics", "handled failure: ${e.message}", e)
}
