// Stands in for androidx.lifecycle.c0_2, an R8-merged Runnable; its kind 1, the only one the app names, is
// androidx.activity's report-fully-drawn executor's run on the next animation frame: the pending command runs once
// and is dropped.
package androidx.lifecycle

import app.audio.task.DrawSyncExecutor

@Suppress("UNUSED_PARAMETER")
class c0_2(private val target: Any, kind: Int) : Runnable {
    override fun run() {
        val executor = target as DrawSyncExecutor
        executor.runnable?.let {
            it.run()
            executor.runnable = null
        }
    }
}
