// Stands in for the private parts of androidx.compose.foundation.MutatorMutex that the decompiled runLocked
// (app.doubts.ui.FileUploadCoroutine) works on, which have no public form: the mutex (StreamSession) with its lock
// and the current holder, and a holder's ticket (LockHandle: priority and job). claim takes the place of the holder
// when the new ticket's priority is at least the current one's, cancelling that holder's job; else it cancels.
package p

import androidx.compose.foundation.MutatePriority
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex

class LockHandle(val priority: MutatePriority, val job: Job)

class StreamSession {
    val current = AtomicReference<LockHandle?>(null)
    val mutex = Mutex()

    companion object {
        fun claim(session: StreamSession, ticket: LockHandle) {
            while (true) {
                val old = session.current.get()
                if (old != null && ticket.priority < old.priority) throw CancellationException("Current mutation had a higher priority")
                if (session.current.compareAndSet(old, ticket)) {
                    old?.job?.cancel(CancellationException("Mutation interrupted"))
                    return
                }
            }
        }
    }
}
