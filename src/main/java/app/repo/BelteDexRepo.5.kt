package app.repo

import codec.JsonFactory
import com.beltedex.shared.model.AssessmentDetail
import com.beltedex.shared.model.SessionReviewPayload
import com.beltedex.shared.repository.PracticeAnswerResult
import app.serial.JsonCodec
import engines.PrepGraphDefaultRepo
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class BelteDexRepo(private val baseUrl: String) {

    private val defaultRepo = PrepGraphDefaultRepo()

    // ── HTTP + JSON ──────────────────────────────────────────────────────────
    internal val httpClient = com.beltedex.shared.util.PlatformHttpClient(baseUrl)
    internal val json = JsonCodec

// ═════════════════════════════════════════════════════════════════════════
//  MASTERY
// ═════════════════════════════════════════════════════════════════════════

    @Throws(ApiException::class)
    internal suspend fun submitPracticeAnswer(
        practiceId: String, questionId: String, answer: String, timeTakenSec: Float, hintsUsed: Int
    ): PracticeAnswerResult {
        // JsonPrimitive renders each string quoted and escaped, so quotes in the answer stay valid
        // JSON. For example, answer 42, 12.5 s and 0 hints give
        // {"question_id":"q1","answer":"42","time_taken_sec":12.5,"hints_used":0}.
        val res = httpClient.post(
            "$baseUrl/api/mastery/practice/$practiceId/answer",
            """{"question_id":${JsonPrimitive(questionId)},"answer":${JsonPrimitive(answer)},"time_taken_sec":$timeTakenSec,"hints_used":$hintsUsed}""",
            authHeaders()
        )
        println("BelteDexRepo.parse: statusCode=${res.statusCode} isSuccessful=${res.isSuccessful} bodyLen=${res.body.length} body=${res.body.take(3000)}")
        if (!res.isSuccessful) {
            // Pick the server's error text from "detail", "message" or "error", whichever form it takes
            val message = try {
                // Any parse failure or non-object body falls through to the catch, so a malformed
                // error body never hides the HTTP failure.
                val obj = json.parseElement(res.body) as? JsonObject
                when (val detail = obj?.get("detail")) {
                    is JsonPrimitive -> detail.content
                    is JsonObject -> {
                        val d = detail
                        (d["message"] as? JsonPrimitive)?.content
                            ?: (d["detail"] as? JsonPrimitive)?.content
                            ?: ((d["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                            ?: (d["error"] as? JsonPrimitive)?.content
                    }
                    else -> ((obj?.get("message") as? JsonPrimitive)?.content ?: (obj?.get("error") as? JsonPrimitive)?.content ?: (obj?.get("error") as? JsonObject)?.let { error ->
                        (error["message"] as? JsonPrimitive)?.content
                            ?: (error["detail"] as? JsonPrimitive)?.content
                            ?: (error["code"] as? JsonPrimitive)?.content
                    })
                }
            } catch (e: Exception) { null } ?: "Request failed (${res.statusCode})"
            // When no key yields text, the message is built from the status, for example "Request
            // failed (404)".
            throw ApiException(res.statusCode, message)
        }
        // Decoding runs only after the success check, so error bodies never reach the
        // PracticeAnswerResult serializer.
        return json.decode(res.body, PracticeAnswerResult.serializer())
    }

    @Throws(ApiException::class)
    internal suspend fun fetchPractice(practiceId: String): AssessmentDetail {
        val res = httpClient.get("$baseUrl/api/practice/$practiceId", authHeaders())
        println("BelteDexRepo.parse: statusCode=${res.statusCode} isSuccessful=${res.isSuccessful} bodyLen=${res.body.length} body=${res.body.take(3000)}")
        // Error text is picked in the same order as in submitPracticeAnswer.
        if (!res.isSuccessful) {
            // Pick the server's error text from "detail", "message" or "error", whichever form it takes
            val message = try {
                val obj = json.parseElement(res.body) as? JsonObject
                when (val detail = obj?.get("detail")) {
                    is JsonPrimitive -> detail.content
                    is JsonObject -> {
                        val d = detail
                        (d["message"] as? JsonPrimitive)?.content
                            ?: (d["detail"] as? JsonPrimitive)?.content
                            ?: ((d["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                            ?: (d["error"] as? JsonPrimitive)?.content
                    }
                    else -> ((obj?.get("message") as? JsonPrimitive)?.content ?: (obj?.get("error") as? JsonPrimitive)?.content ?: (obj?.get("error") as? JsonObject)?.let { error ->
                        (error["message"] as? JsonPrimitive)?.content
                            ?: (error["detail"] as? JsonPrimitive)?.content
                            ?: (error["code"] as? JsonPrimitive)?.content
                    })
                }
            } catch (e: Exception) { null } ?: "Request failed (${res.statusCode})"
            throw ApiException(res.statusCode, message)
        }
        return json.decode(res.body, AssessmentDetail.serializer())
    }

// ═════════════════════════════════════════════════════════════════════════
//  COACHING
// ═════════════════════════════════════════════════════════════════════════

    internal suspend fun fetchSessionReview(sessionId: String): SessionReviewPayload {
        val res = httpClient.get("$baseUrl/api/coach/sessions/$sessionId/review", authHeaders())
        // This call does not read the server's error text. Every failure carries this fixed
        // message plus the status code.
        if (!res.isSuccessful) throw ApiException(res.statusCode, "Failed to load session review")
        // This decoder ignores unknown keys, so extra fields in the review response do not fail
        // decoding. It is rebuilt on every call.
        val reviewJson = JsonFactory.create { ignoreUnknownKeys = true }
        return reviewJson.decode(res.body, SessionReviewPayload.serializer())
    }

}
