/*
 * Runs one of three suspend bodies chosen by kind, each casting its inputs back out of the untyped
 * slots number and first through fifth. Kind 0 creates a session from a grade and concept UUID,
 * then navigates to a route built from the result, and reports failures with a log entry and a
 * toast. Kind 1 fetches a hint, appends it to a list held in a state slot and raises a counter.
 * Kind 2 runs a starter function and either publishes the session to two state slots or calls
 * confirm on the store.
 */
package app.navigation.routes

import android.content.Context
import android.net.Uri
import android.util.Log
import android.widget.Toast
import app.repo.PracticeRepository
import com.beltedex.shared.repository.ActiveVoiceSession
import com.beltedex.shared.repository.PracticeHint
import com.beltedex.shared.repository.PracticeQuestion
import com.beltedex.shared.repository.PracticeSession
import com.beltedex.shared.repository.SessionCreateResult
import com.beltedex.shared.store.AskQuestionStore
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import kotlin.coroutines.cancellation.CancellationException

/**
 * Coroutine bodies launched from the hub screens. [kind] selects the body:
 * 0 creates a session and navigates to it, 1 loads a hint for a question,
 * 2 starts a voice session.
 */
class HubSessionCoroutine private constructor(
    val kind: Int,
    val number: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
) : suspend (pa.y_2) -> Unit {
    /**
     * The slots do not follow parameter order: conceptName goes to second, subject to third,
     * navController to fourth and context to fifth, and the kind 0 branch relies on this layout.
     */
    constructor(
        grade: Int,
        conceptUuid: String,
        navController: NavController,
        context: Context,
        conceptName: String,
        subject: String,
    ) : this(0, grade, conceptUuid, conceptName, subject, navController, context)

    /**
     * Used for kinds 1 and 2, with the kind passed last; the caller must place values of the types
     * each branch casts to, or invoke fails with ClassCastException.
     */
    constructor(
        first: Any?,
        second: Any?,
        number: Int,
        third: w0.x0_2<*>,
        fourth: w0.x0_2<*>,
        fifth: w0.x0_2<*>,
        kind: Int,
    ) : this(kind, number, first, second, third, fourth, fifth)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: pa.y_2) {
        when (kind) {
            0 -> {
                val cUuid = first as String
                try {
                    val facadeRes: SessionCreateResult = createSession(number, cUuid)
                    val navController = fourth as NavController
                    val sIdStr = facadeRes.conceptId
                    val cName = second as String
                    // Blank fields in the result fall back to the caller's values, so an empty
                    // conceptName from the server becomes the name passed to the constructor.
                    val sNameRes = if (facadeRes.conceptName.isBlank()) cName else facadeRes.conceptName
                    val sName = third as String
                    val courseRes = if (facadeRes.subject.isBlank()) sName else facadeRes.subject
                    val convId = facadeRes.conceptUuid
                    val convUuidStr = if (convId.isBlank()) cUuid else convId
                    // The query values are URI-encoded. Grade 7 gives
                    // "session/7/<sessionId>?conceptName=...".
                    p6.f0_2.m(
                        navController,
                        "session/$number/$sIdStr?conceptName=${Uri.encode(sNameRes)}&subject=${Uri.encode(courseRes)}&conceptUuid=${Uri.encode(convUuidStr)}",
                        null,
                        6,
                    )
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so that the generic catch below does not turn a
                    // cancelled launch into a toast.
                    throw e
                } catch (e: Exception) {
                    // Other failures from creation or navigation are logged and shown as a toast,
                    // and nothing is rethrown.
                    Log.e("Hub", "createSession failed: ${e.message}", e)
                    Toast.makeText(
                        fifth as Context,
                        "Couldn't start the session. Check your connection and try again.",
                        Toast.LENGTH_LONG,
                    ).show()
                }
            }
            1 -> {
                val hintCountState = fifth as w0.w0_2
                // A hint that fails to load is skipped.
                try {
                    val repo = first as PracticeRepository
                    val sessionInfo = (third as w0.x0_2<*>).value as PracticeSession
                    val questionRaw = second as PracticeQuestion
                    val h: PracticeHint = repo.getHintForQuestion(sessionInfo.id, questionRaw.id, number)
                    val hintsState = fourth as w0.x0_2<Any?>
                    // A new list with the hint appended is assigned instead of changing the old
                    // one, and the counter is raised only after this succeeds, so two hints and a
                    // count of 2 become three hints and 3.
                    hintsState.value = (hintsState.value as List<*>) + h
                    val count = (hintCountState as w0.d1_2).intValue + 1
                    hintCountState.intValue = count
                } catch (e: Exception) {
                }
            }
            else -> {
                // Any exception from the starter other than cancellation is treated the same as
                // getting no session.
                val voiceSession = try {
                    val osc = first as suspend () -> Any?
                    osc() as ActiveVoiceSession?
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    null
                }
                (third as w0.x0_2<Any?>).value = false
                // A session goes into fourth and sets fifth to true; with no session,
                // confirm(number) is called on the store instead.
                if (voiceSession != null) {
                    (fourth as w0.x0_2<Any?>).value = voiceSession
                    (fifth as w0.x0_2<Any?>).value = true
                } else {
                    (second as AskQuestionStore).confirm(number)
                }
            }
        }
    }
}
