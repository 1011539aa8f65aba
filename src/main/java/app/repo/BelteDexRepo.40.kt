package app.repo

import app.serial.JsonCodec
import app.quiz.StoreFactory
import com.beltedex.shared.model.ScoreProjection
import com.beltedex.shared.model.WhatIfRequest
import com.beltedex.shared.repository.CompetitionEnterResult
import com.beltedex.shared.repository.SessionsResponse
import com.beltedex.shared.util.PlatformHttpClient
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Every request is sent to baseUrl with authHeaders() attached.
 */
class BelteDexRepo(
    private val baseUrl: String,
    private val httpClient: PlatformHttpClient,
    private val sessionStore: StoreFactory = StoreFactory(),
) {

    private val json = JsonCodec

    // ── Coaching ─────────────────────────────────────────────────────
    // Any failure, including a non-2xx response, yields an empty history.
    suspend fun getSessionHistory(limit: Int = 20): List<SessionHistoryEntry> = try {
        // limit is placed in the query as is, so the default gives "?limit=20".
        val resp = httpClient.get("$baseUrl/api/coach/sessions/history?limit=$limit", authHeaders())
        if (!resp.isSuccessful) emptyList() else {
            println("BelteDexRepo.parse: statusCode=${resp.statusCode} isSuccessful=${resp.isSuccessful} bodyLen=${resp.body.length} body=${resp.body.take(3000)}")
            if (!resp.isSuccessful) {
                // Error text is looked up in "detail", then "message", then "error".
                val message = try {
                    val root = json.parse(resp.body) as? JsonObject
                    val detail = root?.get("detail")
                    val topMessage = root?.get("message")
                    val error = root?.get("error")
                    when {
                        detail is JsonPrimitive -> detail.content
                        detail is JsonObject ->
                            (detail["message"] as? JsonPrimitive)?.content
                                ?: (detail["detail"] as? JsonPrimitive)?.content
                                ?: ((detail["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                                ?: (detail["error"] as? JsonPrimitive)?.content
                                ?: "Request failed (${resp.statusCode})"
                        topMessage is JsonPrimitive -> topMessage.content
                        error is JsonPrimitive -> error.content
                        error is JsonObject ->
                            (error["message"] as? JsonPrimitive)?.content
                                ?: (error["detail"] as? JsonPrimitive)?.content
                                ?: (error["code"] as? JsonPrimitive)?.content
                                ?: "Request failed (${resp.statusCode})"
                        else -> "Request failed (${resp.statusCode})"
                    }
                } catch (_: Exception) {
                    "Request failed (${resp.statusCode})"
                }
                throw ApiException(resp.statusCode, message)
            }
            json.decode(resp.body, SessionsResponse.serializer()).sessions
        }
    } catch (_: Exception) {
        emptyList()
    }

    /**
     * What-if score projection. Posts the goal id and the concepts the student marked as
     * closed gaps, and returns the server-recomputed [ScoreProjection].
     */
    suspend fun fetchScoreProjection(
        goalId: Int,
        closeGapsOnConcepts: List<String>,
    ): ScoreProjection {
        val body = json.encode(
            WhatIfRequest(goalId = goalId, closeGapsOnConcepts = closeGapsOnConcepts),
            WhatIfRequest.serializer(),
        )
        val resp = httpClient.post(
            url = "$baseUrl/api/coaching/score-projection/whatif",
            body = body,
            headers = authHeaders(),
        )
        println("BelteDexRepo.parse: statusCode=${resp.statusCode} isSuccessful=${resp.isSuccessful} bodyLen=${resp.body.length} body=${resp.body.take(3000)}")
        if (!resp.isSuccessful) {
            // Error text is looked up in "detail", then "message", then "error".
            val message = try {
                val root = json.parse(resp.body) as? JsonObject
                val detail = root?.get("detail")
                val topMessage = root?.get("message")
                val error = root?.get("error")
                when {
                    detail is JsonPrimitive -> detail.content
                    // A nested detail object is searched in the order message, detail,
                    // error.message, then error as plain text, e.g.
                    // {"detail":{"error":{"message":"x"}}} gives "x".
                    detail is JsonObject ->
                        (detail["message"] as? JsonPrimitive)?.content
                            ?: (detail["detail"] as? JsonPrimitive)?.content
                            ?: ((detail["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                            ?: (detail["error"] as? JsonPrimitive)?.content
                            ?: "Request failed (${resp.statusCode})"
                    topMessage is JsonPrimitive -> topMessage.content
                    error is JsonPrimitive -> error.content
                    // An "error" object is searched in the order message, detail, code before the
                    // status fallback.
                    error is JsonObject ->
                        (error["message"] as? JsonPrimitive)?.content
                            ?: (error["detail"] as? JsonPrimitive)?.content
                            ?: (error["code"] as? JsonPrimitive)?.content
                            ?: "Request failed (${resp.statusCode})"
                    else -> "Request failed (${resp.statusCode})"
                }
            } catch (_: Exception) {
                "Request failed (${resp.statusCode})"
            }
            // Unlike the history call, this failure propagates to the caller as ApiException with
            // the HTTP status.
            throw ApiException(resp.statusCode, message)
        }
        // A 2xx body that does not match ScoreProjection throws from decode and is not caught
        // here.
        return json.decode(resp.body, ScoreProjection.serializer())
    }

    /**
     * Enter the current user into [competitionId] via POST /api/competitions/{id}/enter.
     * Success (2xx) decodes a [CompetitionEnterResult]. A non-2xx response decodes the
     * `detail {code, message}` envelope into a [CompetitionEnterResult] carrying a
     * human `message` + lowercased `code`. A transport/other failure returns a
     * `network_error` result.
     */
    suspend fun enterCompetition(competitionId: String): CompetitionEnterResult {
        // The try also covers decoding a 2xx body, so a success body that does not match
        // CompetitionEnterResult is reported as network_error too.
        return try {
            val resp = httpClient.post(
                url = "$baseUrl/api/competitions/$competitionId/enter",
                body = "{}",
                headers = authHeaders(),
            )
            if (resp.isSuccessful) {
                json.decode(resp.body, CompetitionEnterResult.serializer())
            } else {
                // Structured errors are nested under "detail".
                val detail = try {
                    (json.parse(resp.body) as? JsonObject)?.get("detail") as? JsonObject
                } catch (_: Exception) { null }
                CompetitionEnterResult(
                    message = (detail?.get("message") as? JsonPrimitive)?.content
                        ?: "Cannot enter this competition right now.",
                    code = (detail?.get("code") as? JsonPrimitive)?.content?.lowercase(),
                )
            }
        } catch (e: Exception) {
            println("BelteDexRepo: enterCompetition($competitionId) failed: ${e.message}")
            CompetitionEnterResult(
                message = "Couldn't reach the server — check your connection and try again.",
                code = "network_error",
            )
        }
    }

}
