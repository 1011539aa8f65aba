package app.repo

import app.quiz.StoreFactory
import app.serial.JsonWriter
import app.util.StringUtils
import com.beltedex.shared.model.ScoreProjection
import com.beltedex.shared.model.SessionAiReviewResponse
import com.beltedex.shared.util.PlatformHttpClient
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class BackendRepo(
    private val baseUrl: String,
    private val sessionStore: StoreFactory,
    private val httpClient: PlatformHttpClient,
    private val json: JsonWriter,
) {
    /**
     * Returns null both on a non-success status and on any exception, so callers cannot tell the
     * two apart.
     */
    suspend fun generateSessionAiReview(sessionId: String, force: Boolean): String? {
        val forceParam = if (force) "?force=true" else ""
        return try {
            val resp = httpClient.post(
                "$baseUrl/api/coach/sessions/$sessionId/ai-review$forceParam",
                "{}",
                authHeaders(),
            )
            if (!resp.isSuccessful) return null
            println("BelteDexRepo.parse: statusCode=${resp.statusCode} isSuccessful=${resp.isSuccessful} bodyLen=${resp.body.length} body=${StringUtils.truncate(3000, resp.body)}")
            json.decode(resp.body, SessionAiReviewResponse.serializer()).aiReview
        } catch (e: Exception) {
            println("BelteDexRepo: generateSessionAIReview failed: ${e.message}")
            null
        }
    }

    /**
     * Decoding errors on a successful response are not caught and propagate as they are.
     */
    @Throws(ApiException::class)
    suspend fun getScoreProjection(goalId: Int): ScoreProjection {
        val resp = httpClient.get("$baseUrl/api/coaching/score-projection?goal_id=$goalId", authHeaders())
        println("BelteDexRepo.parse: statusCode=${resp.statusCode} isSuccessful=${resp.isSuccessful} bodyLen=${resp.body.length} body=${StringUtils.truncate(3000, resp.body)}")
        if (!resp.isSuccessful) {
            // A body that fails to parse or is not a JSON object yields null here, so the
            // status-code fallback message is used.
            val detail = try {
                val root = json.parse(resp.body) as? JsonObject
                val detailElement = root?.get("detail")
                val messageElement = root?.get("message")
                val errorElement = root?.get("error")
                // Order matters: a top-level "detail" wins over "message", which wins over
                // "error". A "detail" object lacking the nested keys gives null and never falls
                // through to the top-level ones.
                when {
                    // {"detail": "string"}
                    detailElement is JsonPrimitive -> detailElement.content
                    // {"detail": {"message": "..."}}
                    detailElement is JsonObject -> {
                        (detailElement["message"] as? JsonPrimitive)?.content
                            ?: (detailElement["detail"] as? JsonPrimitive)?.content
                            ?: ((detailElement["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                            ?: (detailElement["error"] as? JsonPrimitive)?.content
                    }
                    messageElement is JsonPrimitive -> messageElement.content
                    errorElement is JsonPrimitive -> errorElement.content
                    errorElement is JsonObject -> {
                        (errorElement["message"] as? JsonPrimitive)?.content
                            ?: (errorElement["detail"] as? JsonPrimitive)?.content
                            ?: (errorElement["code"] as? JsonPrimitive)?.content
                    }
                    else -> null
                }
            } catch (e: Exception) { null }
            // For example, a 503 with an unreadable body throws "Request failed (503)".
            throw ApiException(resp.statusCode, detail ?: "Request failed (${resp.statusCode})")
        }
        return json.decode(resp.body, ScoreProjection.serializer())
    }

    suspend fun submitPractice(id: String) {
        val resp = httpClient.post("$baseUrl/api/practice/$id/submit", "{}", authHeaders())
        if (!resp.isSuccessful) {
            // Only a string "detail" is read; any other error shape falls back to the status-code
            // message.
            val detail = try {
                val root = json.parse(resp.body) as? JsonObject
                (root?.get("detail") as? JsonPrimitive)?.content
            } catch (e: Exception) { null }
            throw ApiException(resp.statusCode, detail ?: "Submit failed (${resp.statusCode})")
        }
    }

}
