package app.repo

import app.quiz.StoreFactory
import app.serial.JsonCodec
import com.beltedex.shared.model.Goal
import com.beltedex.shared.repository.DiscussionsResponse
import com.beltedex.shared.repository.PracticeGapStatus
import com.beltedex.shared.util.PlatformHttpClient
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class BelteDexRepo(
    private val baseUrl: String,
    private val sessionStore: StoreFactory,
    private val httpClient: PlatformHttpClient,
    private val json: JsonCodec,
) {
    suspend fun fetchPracticeGapStatus(topicId: String, questionData: String): PracticeGapStatus {
        return try {
            val response = httpClient.get(
                "$baseUrl/api/mastery/practice/$topicId/gap-status?qid=$questionData",
                authHeaders()
            )
            // Any non-success status returns the default status before parsing.
            if (!response.isSuccessful) return PracticeGapStatus()
            println("BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful} bodyLen=${response.body.length} body=${response.body.take(3000)}")
            if (response.isSuccessful) json.decode<PracticeGapStatus>(response.body)
            else {
                // Pull the server's error message out of the body, falling back to the status code.
                val root = try { json.parse(response.body) as? JsonObject } catch (_: Exception) { null }
                val detail = root?.get("detail"); val msg = root?.get("message"); val err = root?.get("error")
                throw ApiException(response.statusCode, when (detail) {
                    is JsonPrimitive -> detail.content
                    is JsonObject -> (detail["message"] as? JsonPrimitive)?.content ?: (detail["detail"] as? JsonPrimitive)?.content ?: (detail["error"] as? JsonObject)?.get("message")?.let { (it as? JsonPrimitive)?.content } ?: (detail["error"] as? JsonPrimitive)?.content ?: "Request failed (${response.statusCode})"
                    else -> when (msg) {
                        is JsonPrimitive -> msg.content
                        else -> (err as? JsonObject)?.let { e -> (e["message"] as? JsonPrimitive)?.content ?: (e["detail"] as? JsonPrimitive)?.content ?: (e["code"] as? JsonPrimitive)?.content } ?: (err as? JsonPrimitive)?.content
                    }
                } ?: "Request failed (${response.statusCode})")
            }
        } catch (_: Exception) { PracticeGapStatus() }
    }

    /**
     * sessionStore is invoked on every call, so each request reads the token current at that
     * moment.
     */
    fun authHeaders(): Map<String, String> = mapOf(
        "Authorization" to "Bearer ${sessionStore()}",
        "Content-Type" to "application/json"
    )

    /**
     * Goals are matched on resolvedId. If none matches, or anything is thrown while fetching, an
     * empty Goal() is returned.
     */
    suspend fun findGoal(goalId: Int): Goal = try {
        getGoals().firstOrNull { it.resolvedId == goalId } ?: Goal()
    } catch (_: Throwable) { Goal() }

    suspend fun fetchDiscussions(): List<Discussion> {
        return try {
            val response = httpClient.get("$baseUrl/api/discussions", authHeaders())
            println("BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful} bodyLen=${response.body.length} body=${response.body.take(3000)}")
            if (response.isSuccessful) json.decode<DiscussionsResponse>(response.body).discussions
            else {
                // Pull the server's error message out of the body, falling back to the status code.
                val root = try { json.parse(response.body) as? JsonObject } catch (_: Exception) { null }
                val detail = root?.get("detail"); val msg = root?.get("message"); val err = root?.get("error")
                // Message lookup order is a string detail, then detail.message, detail.detail,
                // detail.error.message or a string detail.error, then a top-level message string,
                // then error.message, error.detail or error.code, then a string error. For
                // example, a 400 response with {"error":{"code":"E1"}} gives "E1", and {} gives
                // "Request failed (400)".
                throw ApiException(response.statusCode, when (detail) {
                    is JsonPrimitive -> detail.content
                    is JsonObject -> (detail["message"] as? JsonPrimitive)?.content ?: (detail["detail"] as? JsonPrimitive)?.content ?: (detail["error"] as? JsonObject)?.get("message")?.let { (it as? JsonPrimitive)?.content } ?: (detail["error"] as? JsonPrimitive)?.content ?: "Request failed (${response.statusCode})"
                    else -> when (msg) {
                        is JsonPrimitive -> msg.content
                        else -> (err as? JsonObject)?.let { e -> (e["message"] as? JsonPrimitive)?.content ?: (e["detail"] as? JsonPrimitive)?.content ?: (e["code"] as? JsonPrimitive)?.content } ?: (err as? JsonPrimitive)?.content
                    }
                } ?: "Request failed (${response.statusCode})")
            }
        } catch (_: Exception) { emptyList() }
    }
}
