package app.repo

import app.quiz.StoreFactory
import app.serial.JsonCodec
import com.beltedex.shared.model.SeedQuestion
import com.beltedex.shared.repository.LeaderboardStanding
import com.beltedex.shared.repository.SessionCreateResult
import com.beltedex.shared.util.PlatformHttpClient
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class BelteDexRepo(
    private val baseUrl: String,
    private val sessionStore: StoreFactory,
    private val httpClient: PlatformHttpClient,
    private val json: JsonCodec,
) {

    /* v2 voice bootstrap. With a seed question the body is a JSON object that always sets
     * force_new and carries the seed; without one the body uses the caller's force flag.
     * A concept id of "auto" or a blank one is sent as null.
     *
     * A 404 with detail.code NO_GOAL / GOAL_NOT_FOUND maps to ApiException(404, <code>).
     * Any other failure (transport or non-2xx) falls back to legacy createSession when the
     * goal id is positive — EXCEPT for a seeded call, whose failure throws an ApiException.
     *
     * On success session_id must be present and non-blank; concept_name / action / exam_slug
     * default to "", plan_cursor and seeded read leniently. `subject` ← concept_id. */
    suspend fun bootstrapVoiceSession(
        goalId: Int?,
        conceptId: String?,
        forceNew: Boolean = false,
        seedQuestion: SeedQuestion? = null,
    ): SessionCreateResult {
        // The unseeded body is assembled by hand. The concept id goes through JsonPrimitive so its
        // quotes and backslashes are escaped, and a null goal id is written as the JSON literal
        // null.
        val body = if (seedQuestion != null) {
            buildJsonObject {
                put("goal_id", goalId)
                put("concept_id", conceptId?.takeIf { it != "auto" && it.isNotBlank() })
                // A seeded call always sends true here and ignores the caller's forceNew.
                put("force_new", true)
                put(
                    "seed_question",
                    buildJsonObject {
                        put("scan_id", seedQuestion.scanId)
                        put("text", seedQuestion.text)
                        put("image_url", seedQuestion.imageUrl)
                    },
                )
            }.toString()
        } else {
            """{"goal_id":${goalId ?: "null"},"concept_id":${conceptId?.takeIf { it != "auto" && it.isNotBlank() }?.let { JsonPrimitive(it).toString() } ?: "null"},"force_new":$forceNew}"""
        }
        // Bodies are cut to 500 characters to keep log lines bounded.
        println("BelteDexRepo: bootstrapVoiceSession body=${body.take(500)}")

        val resp = try {
            httpClient.post("$baseUrl/api/v2/voice/session", body, authHeaders())
        } catch (e: kotlin.coroutines.cancellation.CancellationException) {
            throw e
        } catch (e: Exception) {
            // Seeded callers never fall back to createSession: surface the transport failure instead.
            if (seedQuestion != null) {
                println("BelteDexRepo: seeded bootstrapVoiceSession transport FAILED (${e.message}) — NOT falling back")
                throw ApiException(0, "seeded voice bootstrap failed: ${e.message}")
            }
            println("BelteDexRepo: bootstrapVoiceSession transport FAILED (${e.message}) — falling back to legacy createSession")
            // Without a positive goal id the original transport exception is rethrown unchanged,
            // not wrapped in an ApiException.
            return goalId?.takeIf { it > 0 }?.let { createSession(it, conceptId, forceNew) } ?: throw e
        }

        println("BelteDexRepo: bootstrapVoiceSession status=${resp.statusCode} response=${resp.body.take(500)}")

        if (resp.isSuccessful) {
            val root = json.parseElement(resp.body) as? JsonObject
                ?: throw Exception("Invalid bootstrap response format: ${resp.body}")
            // A blank session_id counts as missing, so the call fails rather than returning an
            // unusable session.
            val sessionId = root.getStringOrNull("session_id")?.takeIf { it.isNotBlank() }
                ?: throw Exception("No session_id in bootstrap response: ${resp.body}")
            // Both subject and cardId come from concept_id.
            return SessionCreateResult(
                sessionId = sessionId,
                conceptName = root.getStringOrNull("concept_name").orEmpty(),
                subject = root.getStringOrNull("concept_id").orEmpty(),
                cardId = root.getStringOrNull("concept_id").orEmpty(),
                action = root.getStringOrNull("action").orEmpty(),
                examSlug = root.getStringOrNull("exam_slug").orEmpty(),
                planCursor = root.getStringOrNull("plan_cursor")?.toIntOrNull(),
                seeded = (root["seeded"] as? JsonPrimitive)?.booleanOrNull ?: false,
            )
        }

        if (resp.statusCode == 404) {
            // The two designed 404 codes map to an ApiException whether or not the call is seeded;
            // an unreadable error body counts as no code.
            val errCode = try { ((json.parseElement(resp.body) as? JsonObject)?.get("detail") as? JsonObject)?.get("code")?.jsonPrimitive?.contentOrNull } catch (_: Exception) { null }
            if (errCode == "NO_GOAL" || errCode == "GOAL_NOT_FOUND") {
                throw ApiException(404, "Cannot start a session: $errCode")
            }
        }

        if (seedQuestion != null) {
            // Seeded + any other non-2xx → error, never the legacy fallback.
            throw ApiException(resp.statusCode, "seeded voice bootstrap failed (${resp.statusCode})")
        }

        // Unseeded fallback for any other failure; without a positive goal id the failure is thrown.
        println("BelteDexRepo: bootstrapVoiceSession HTTP ${resp.statusCode} — falling back to legacy createSession")
        return goalId?.takeIf { it > 0 }?.let { createSession(it, conceptId, forceNew) }
            ?: throw ApiException(resp.statusCode, "voice bootstrap failed (${resp.statusCode})")
    }

    /**
     * Fetches the caller's standing for one exam code. Any non-2xx response throws an ApiException
     * carrying the best message found in the error body.
     */
    suspend fun getLeaderboardStanding(examCode: String): LeaderboardStanding {
        val resp = httpClient.get("$baseUrl/api/leaderboard/me?exam_code=$examCode", authHeaders())
        println("BelteDexRepo.parse: statusCode=${resp.statusCode} isSuccessful=${resp.isSuccessful} bodyLen=${resp.body.length} body=${resp.body.take(3000)}")
        if (!resp.isSuccessful) {
            val msg = try {
                val jo = json.parseElement(resp.body) as? JsonObject
                val detail = jo?.get("detail")
                val message = jo?.get("message")
                val error = jo?.get("error")
                // The first match wins: detail as a string, then fields inside a detail object,
                // then message, then error as a string or object. If detail is an object with none
                // of the known fields, the result is the generic text; message and error are not
                // checked. For example, {"detail":{"error":{"message":"x"}}} yields "x".
                when {
                    detail is JsonPrimitive -> detail.content
                    detail is JsonObject -> (detail["message"] as? JsonPrimitive)?.content
                        ?: (detail["detail"] as? JsonPrimitive)?.content
                        ?: ((detail["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                        ?: (detail["error"] as? JsonPrimitive)?.content
                        ?: "Request failed (${resp.statusCode})"
                    message is JsonPrimitive -> message.content
                    error is JsonPrimitive -> error.content
                    error is JsonObject -> (error["message"] as? JsonPrimitive)?.content
                        ?: (error["detail"] as? JsonPrimitive)?.content
                        ?: (error["code"] as? JsonPrimitive)?.content
                        ?: "Request failed (${resp.statusCode})"
                    else -> "Request failed (${resp.statusCode})"
                }
            } catch (_: Exception) {
                "Request failed (${resp.statusCode})"
            }
            throw ApiException(resp.statusCode, msg)
        }
        // A 2xx body that does not match LeaderboardStanding throws from decode; it is not turned
        // into an ApiException.
        return json.decode(resp.body, LeaderboardStanding.serializer())
    }
}
