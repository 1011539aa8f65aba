package app.repo

import app.quiz.StoreFactory
import app.serial.JsonCodec
import com.beltedex.shared.model.ChallengeDetails
import com.beltedex.shared.model.SrsGradeRequest
import com.beltedex.shared.model.SrsGradeResponse
import com.beltedex.shared.model.WeeklyPlan
import com.beltedex.shared.util.PlatformHttpClient
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

// This file shows part of the class BelteDexRepo. This part fetches a weekly plan,
// fetches rank-flip challenge details, and grades an SRS card against the backend.
// Members used here, declared in other parts:
//   fun authHeaders(): Map<String, String>

// ─────────────────────────────────────────────────────────────────────────────
// BelteDexRepo
//
// Data access layer for the backend API.
// ─────────────────────────────────────────────────────────────────────────────

class BelteDexRepo(
    private val baseUrl: String,
    private val httpClient: PlatformHttpClient,
    private val sessionStore: StoreFactory,
    private val json: JsonCodec,
) {

    // ── Error decoding ───────────────────────────────────────────────────────

    // Picks the most specific message from an error body: "detail", then "message",
    // then "error", looking one level into object values.
    private fun errorText(body: String, status: Int): String {
        val fallback = "Request failed ($status)"
        return try {
            // A body that parses as a non-object, such as an array, gives a null obj, and every
            // branch then falls to the fallback.
            val obj = json.parse(body) as? JsonObject
            val detail = obj?.get("detail")
            val message = obj?.get("message")
            val error = obj?.get("error")
            when {
                detail is JsonPrimitive -> detail.content
                // Once "detail" is an object, "message" and "error" at the top level are never
                // consulted. For example, {"detail":{"error":{"message":"x"}}} yields "x", while
                // {"detail":{}} yields the fallback.
                detail is JsonObject -> (detail["message"] as? JsonPrimitive)?.content
                    ?: (detail["detail"] as? JsonPrimitive)?.content
                    ?: ((detail["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                    ?: (detail["error"] as? JsonPrimitive)?.content
                    ?: fallback
                message is JsonPrimitive -> message.content
                error is JsonPrimitive -> error.content
                error is JsonObject -> (error["message"] as? JsonPrimitive)?.content
                    ?: (error["detail"] as? JsonPrimitive)?.content
                    ?: (error["code"] as? JsonPrimitive)?.content
                    ?: fallback
                else -> fallback
            }
        } catch (e: Exception) {
            // An unparsable or empty body still yields "Request failed (status)".
            fallback
        }
    }

    // ── Learning Plan ─────────────────────────────────────────────────────────

    suspend fun fetchWeeklyPlan(planId: String): WeeklyPlan {
        return try {
            val resp = httpClient.get(url = "$baseUrl/api/learning/plans/$planId/week", headers = authHeaders())
            println("BelteDexRepo.parse: statusCode=${resp.statusCode} isSuccessful=${resp.isSuccessful()} bodyLen=${resp.body.length} body=${resp.body.take(3000)}")
            if (resp.isSuccessful()) json.decode(resp.body, WeeklyPlan.serializer())
            else throw ApiException(resp.statusCode, errorText(resp.body, resp.statusCode))
        } catch (e: Exception) {
            // Every failure ends here, including the ApiException thrown above for a non-success
            // status, so callers get an empty WeeklyPlan() instead of an exception and cannot tell
            // "no plan" from "request failed".
            WeeklyPlan()
        }
    }

    // ── Rank-Flip Challenges ──────────────────────────────────────────────────

    /**
     * Fetches challenge details for the given challengeId from
     * GET /api/coaching/rank-flip/challenge/{challenge_id}.
     */
    suspend fun fetchChallengeDetails(challengeId: String): ChallengeDetails {
        val resp = httpClient.get(
            url = "$baseUrl/api/coaching/rank-flip/challenge/$challengeId",
            headers = authHeaders(),
        )
        println("BelteDexRepo.parse: statusCode=${resp.statusCode} isSuccessful=${resp.isSuccessful()} bodyLen=${resp.body.length} body=${resp.body.take(3000)}")
        // Unlike fetchWeeklyPlan, errors reach the caller: a non-success status throws
        // ApiException with the decoded message, and a body that does not decode propagates the
        // codec's exception.
        if (!resp.isSuccessful()) {
            throw ApiException(resp.statusCode, errorText(resp.body, resp.statusCode))
        }
        return json.decode(resp.body, ChallengeDetails.serializer())
    }

    // ── SRS Grade ─────────────────────────────────────────────────────────────

    suspend fun gradeSrsCard(cardId: Long, rating: Int): SrsGradeResponse? {
        return try {
            val body = json.encode(SrsGradeRequest(cardId, rating), SrsGradeRequest.serializer())
            val resp = httpClient.post(url = "$baseUrl/api/coach/srs/grade", body = body, headers = authHeaders())
            // A non-success status returns null without logging, and an exception returns null
            // after logging, so null covers both cases.
            if (resp.isSuccessful()) json.decode(resp.body, SrsGradeResponse.serializer()) else null
        } catch (e: Exception) {
            println("BelteDexRepo: gradeSrsCard failed: ${e.message}")
            null
        }
    }
}
