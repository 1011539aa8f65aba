package app.repo

import app.quiz.StoreFactory
import app.serial.JsonCodec
import com.beltedex.shared.model.AssessmentAnswerResult
import com.beltedex.shared.model.SessionReplayResponse
import com.beltedex.shared.repository.ActiveVoiceSession
import com.beltedex.shared.repository.ActiveVoiceSessionEnvelope
import com.beltedex.shared.util.HttpResponse
import com.beltedex.shared.util.PlatformHttpClient
import kotlinx.coroutines.CancellationException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class BelteDexRepo(
    private val baseUrl: String,
    private val sessionStore: StoreFactory,
    private val httpClient: PlatformHttpClient,
    private val json: JsonCodec
) {


    /**
     * Throws ApiException on a non-success status; time spent is always sent as 0.
     */
    suspend fun submitAnswer(practiceId: String, questionId: String, answer: String): AssessmentAnswerResult {
        // JsonPrimitive.toString() yields a quoted, escaped JSON string literal
        val body = """{"question_id":${JsonPrimitive(questionId)},"answer":${JsonPrimitive(answer)},"time_spent_seconds":0}"""
        val resp: HttpResponse = httpClient.post("$baseUrl/api/practice/$practiceId/answer", body, authHeaders())
        println("BelteDexRepo.parse: statusCode=${resp.statusCode} isSuccessful=${resp.isSuccessful} bodyLen=${resp.body.length} body=${resp.body.take(3000)}")
        if (!resp.isSuccessful) {
            // Message precedence: a string "detail", then
            // "message"/"detail"/"error.message"/"error" inside an object "detail", then top-level
            // "message", then "error" as a string or an object. A non-JSON body or an unmatched
            // shape gives "Request failed (<status>)", e.g. "Request failed (500)".
            val detail = try {
                // The property `json` is used here because the local of the same name is not yet
                // in scope.
                val json = json.parseElement(resp.body) as? JsonObject
                val detailEl = json?.get("detail")
                val messageEl = json?.get("message")
                val errorEl = json?.get("error")
                when {
                    detailEl is JsonPrimitive -> detailEl.content
                    detailEl is JsonObject -> {
                        (detailEl["message"] as? JsonPrimitive)?.content
                            ?: (detailEl["detail"] as? JsonPrimitive)?.content
                            ?: ((detailEl["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                            ?: (detailEl["error"] as? JsonPrimitive)?.content
                            ?: "Request failed (${resp.statusCode})"
                    }
                    messageEl is JsonPrimitive -> messageEl.content
                    errorEl is JsonPrimitive -> errorEl.content
                    errorEl is JsonObject -> (errorEl["message"] as? JsonPrimitive)?.content
                        ?: (errorEl["detail"] as? JsonPrimitive)?.content
                        ?: (errorEl["code"] as? JsonPrimitive)?.content
                        ?: "Request failed (${resp.statusCode})"
                    else -> "Request failed (${resp.statusCode})"
                }
            } catch (_: Exception) { "Request failed (${resp.statusCode})" }
            throw ApiException(resp.statusCode, detail)
        }
        return json.decode(resp.body, AssessmentAnswerResult.serializer())
    }

    /**
     * Returns null on a non-success status or any failure, so callers see one "none" case.
     */
    suspend fun getActiveVoiceSession(): ActiveVoiceSession? = try {
        val resp: HttpResponse = httpClient.get("$baseUrl/api/v2/voice/session/active", authHeaders())
        if (!resp.isSuccessful) { println("BelteDexRepo: getActiveVoiceSession HTTP ${resp.statusCode} — treating as no active session"); null }
        else {
            println("BelteDexRepo.parse: statusCode=${resp.statusCode} isSuccessful=${resp.isSuccessful} bodyLen=${resp.body.length} body=${resp.body.take(3000)}")
            // A session with a blank id counts as no active session.
            json.decode(resp.body, ActiveVoiceSessionEnvelope.serializer()).active
                ?.takeIf { !it.sessionId.isBlank() }
        }
    } catch (e: Exception) {
        // Rethrown so coroutine cancellation propagates instead of being reported as "no active
        // session".
        if (e is CancellationException) throw e
        println("BelteDexRepo: getActiveVoiceSession failed: ${e.message}"); null
    }

    suspend fun getSessionReplay(sessionId: String): List<com.beltedex.shared.model.SessionReplayLiveMessage> {
        return try {
            val resp: HttpResponse = httpClient.get("$baseUrl/api/coach/session/$sessionId/replay", authHeaders())
            // A non-success status yields an empty list rather than an exception.
            if (!resp.isSuccessful) return emptyList()
            json.decode(resp.body, SessionReplayResponse.serializer()).messages
        } catch (e: Exception) { println("BelteDexRepo: getSessionReplay failed: ${e.message}"); emptyList() }
    }


}
