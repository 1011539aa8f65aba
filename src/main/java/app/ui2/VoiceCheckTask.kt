/*
 * Bundles four suspend bodies selected by kind, reusing payload, micCheck, grantedState and
 * hiddenState for different types in each. Kind 0 hands a SessionSetupTask and a SetupJob to
 * pa.a0_2.s, kind 1 stores one GradeResult, kind 2 checks or requests the microphone permission,
 * and other kinds react to session visibility. The three-argument constructor always yields kind
 * 0, while the five-argument one takes kind explicitly.
 */
package app.ui2

import android.content.Context
import app.callbacks.CallbackRepository
import app.jobs.SetupJob
import app.permissions.Requester
import app.setup.SetupOptions
import app.ui.session.SessionVisibility
import com.beltedex.shared.model.GradeResult
import com.beltedex.shared.voice.SnapshotMicroCheck

class VoiceCheckTask private constructor(
    private val kind: Int,
    private val payload: Any?,
    private val micCheck: Any?,
    private val grantedState: Any?,
    private val hiddenState: Any?
) : suspend (pa.y_2) -> Unit {

    /**
     * Puts repository in micCheck, session in grantedState and options in hiddenState, which is
     * where the kind 0 branch reads them.
     */
    constructor(repository: CallbackRepository, session: SessionHandle, options: SetupOptions) :
        this(0, null, repository, session, options)

    constructor(
        payload: Any?,
        micCheck: Any?,
        grantedState: w0.x0_2<*>,
        hiddenState: w0.x0_2<*>,
        kind: Int
    ) : this(kind, payload, micCheck, grantedState, hiddenState)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: pa.y_2) {
        when (kind) {
            0 -> {
                val owner = micCheck as CallbackRepository
                // Both jobs go to pa.a0_2.s with the same scope, session setup first.
                pa.a0_2.s(scope, null, SessionSetupTask(owner, grantedState as SessionHandle, 0), 1)
                pa.a0_2.s(scope, null, SetupJob(owner, hiddenState as SetupOptions, null, 4), 1)
            }
            1 -> {
                val resultState = grantedState as w0.x0_2<Any?>
                // only the first matching result is kept
                if (resultState.value as GradeResult? == null) {
                    val result = payload as GradeResult?
                    if (result != null) {
                        val id = result.questionId
                        // A result matches when its questionId equals the check's checkId or is
                        // blank, and only while hiddenState holds true.
                        if ((id == (micCheck as SnapshotMicroCheck).checkId || id.isBlank())
                            && ((hiddenState as w0.x0_2<*>).value as Boolean)
                        ) {
                            resultState.value = result
                        }
                    }
                }
            }
            2 -> {
                val requestedState = hiddenState as w0.x0_2<Any?>
                val context = payload as Context
                // When q0.d_2.h returns 0, the granted flag is set. Otherwise the request is made
                // once: requestedState is set before requesting, so repeated calls do not ask
                // again.
                if (q0.d_2.h(context, "android.permission.RECORD_AUDIO") == 0) {
                    (grantedState as w0.x0_2<Any?>).value = true
                } else if (!(requestedState.value as Boolean)) {
                    requestedState.value = true
                    (micCheck as Requester).requestPermission("android.permission.RECORD_AUDIO")
                }
            }
            else -> {
                val shownState = micCheck as w0.x0_2<Any?>
                val visibility = payload as SessionVisibility?
                if (visibility == SessionVisibility.HIDDEN) {
                    shownState.value = false
                } else if (!(shownState.value as Boolean)) {
                    shownState.value = true
                    ((grantedState as w0.x0_2<*>).value as () -> Unit).invoke()
                    ((hiddenState as w0.x0_2<*>).value as () -> Unit).invoke()
                }
            }
        }
    }
}
