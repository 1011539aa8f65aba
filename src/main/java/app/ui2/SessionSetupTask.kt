/*
 * Runs one of three session setup steps chosen by kind, each built on the same repository and
 * session: kind 0 hands a SessionSetupLauncher to pa.a0_2.g, kind 1 passes a SessionSuspendAction
 * to r.n_2.l, and any other kind passes four session-bound handlers to r.c1_2.d.
 */
package app.ui2

import app.actions.SessionAction
import app.callbacks.CallbackRepository

class SessionSetupTask(
    private val repository: CallbackRepository,
    private val session: SessionHandle,
    private val kind: Int
) : suspend (pa.y_2) -> Unit {
    override suspend fun invoke(scope: pa.y_2) {
        when (kind) {
            0 -> {
                pa.a0_2.g(SessionSetupLauncher(repository, session, null))
            }
            1 -> {
                r.n_2.l(repository, SessionSuspendAction(session, null, 0))
            }
            else -> {
                val owner = session
                r.c1_2.d(
                    repository,
                    SessionCallback(owner, 0),
                    SessionIndexedCallback(owner, 0),
                    SessionIndexedCallback(owner, 1),
                    SessionAction(owner, 3)
                )
            }
        }
    }
}
