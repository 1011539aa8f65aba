package app.repo

import app.learn.MemoryUnitAction
import app.quiz.StoreFactory
import app.serial.JsonCodec
import com.beltedex.shared.model.AssessmentResults
import com.beltedex.shared.model.CalsaLiaAnswerRequest
import com.beltedex.shared.model.CalsaLiaAnswerResponse
import com.beltedex.shared.model.SessionReviewPayload
import com.beltedex.shared.util.PlatformHttpClient
import java.util.concurrent.CancellationException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class BelteDexRepo(
    private val baseUrl: String,
    private val httpClient: PlatformHttpClient,
    private val json: JsonCodec,
    private val sessionStore: StoreFactory,
) {
    // ===== Rank/Flip =====

    suspend fun submitCalsaLiaAnswer(request: CalsaLiaAnswerRequest): CalsaLiaAnswerResponse {
        val jsonBody = json.encode(request, CalsaLiaAnswerRequest.serializer())
        val url = "$baseUrl/api/coaching/rank-flip/answer"
        val httpResponse = httpClient.post(url, jsonBody, authHeaders())
        // take(3000) caps the logged body at 3000 characters; bodyLen still reports the full
        // length.
        println("BelteDexRepo.parse: statusCode=${httpResponse.statusCode} isSuccessful=${httpResponse.isSuccessful} bodyLen=${httpResponse.body.length} body=${httpResponse.body.take(3000)}")
        if (!httpResponse.isSuccessful) {
            val errorDetail = try {
                // Any parse failure or non-object body falls to the catch or to null, so the
                // generic "Request failed (status)" message is used.
                val errorRoot = json.parseToElement(httpResponse.body) as? JsonObject
                // Lookup order: "detail" first, then a top-level "message" string, then "error".
                // An object "detail" with none of its known keys still yields the generic text, so
                // the top-level "message" and "error" are not consulted.
                errorRoot?.get("detail")?.let { detailEl ->
                    when (detailEl) {
                        is JsonPrimitive -> detailEl.content
                        is JsonObject -> (detailEl["message"] as? JsonPrimitive)?.content
                            ?: (detailEl["detail"] as? JsonPrimitive)?.content
                            ?: ((detailEl["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                            ?: (detailEl["error"] as? JsonPrimitive)?.content
                            ?: "Request failed (${httpResponse.statusCode})"
                        else -> null
                    }
                } ?: errorRoot?.get("message")?.let { messageEl ->
                    when (messageEl) {
                        is JsonPrimitive -> messageEl.content
                        else -> null
                    }
                } ?: errorRoot?.get("error")?.let { errorEl ->
                    when (errorEl) {
                        is JsonPrimitive -> errorEl.content
                        is JsonObject -> (errorEl["message"] as? JsonPrimitive)?.content
                            ?: (errorEl["detail"] as? JsonPrimitive)?.content
                            ?: (errorEl["code"] as? JsonPrimitive)?.content
                        else -> null
                    }
                }
            } catch (e: Exception) { null }
            // Every non-success status throws, so callers never reach decoding of an error body.
            throw ApiException(httpResponse.statusCode, errorDetail ?: "Request failed (${httpResponse.statusCode})")
        }
        // Decoding runs only on success; a body that doesn't match CalsaLiaAnswerResponse throws
        // from decode.
        return json.decode(httpResponse.body, CalsaLiaAnswerResponse.serializer())
    }

    // ===== Practice scoreboard =====

    suspend fun fetchPracticeResults(sessionId: String): AssessmentResults {
        // sessionId is placed into the path as given.
        val url = "$baseUrl/api/practice/$sessionId/results"
        val httpResponse = httpClient.get(url, authHeaders())
        println("BelteDexRepo.parse: statusCode=${httpResponse.statusCode} isSuccessful=${httpResponse.isSuccessful} bodyLen=${httpResponse.body.length} body=${httpResponse.body.take(3000)}")
        if (!httpResponse.isSuccessful) {
            val errorDetail = try {
                // Same error-message lookup as submitCalsaLiaAnswer, so both calls report server
                // errors the same way.
                val errorRoot = json.parseToElement(httpResponse.body) as? JsonObject
                errorRoot?.get("detail")?.let { detailEl ->
                    when (detailEl) {
                        is JsonPrimitive -> detailEl.content
                        is JsonObject -> (detailEl["message"] as? JsonPrimitive)?.content
                            ?: (detailEl["detail"] as? JsonPrimitive)?.content
                            ?: ((detailEl["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                            ?: (detailEl["error"] as? JsonPrimitive)?.content
                            ?: "Request failed (${httpResponse.statusCode})"
                        else -> null
                    }
                } ?: errorRoot?.get("message")?.let { messageEl ->
                    when (messageEl) {
                        is JsonPrimitive -> messageEl.content
                        else -> null
                    }
                } ?: errorRoot?.get("error")?.let { errorEl ->
                    when (errorEl) {
                        is JsonPrimitive -> errorEl.content
                        is JsonObject -> (errorEl["message"] as? JsonPrimitive)?.content
                            ?: (errorEl["detail"] as? JsonPrimitive)?.content
                            ?: (errorEl["code"] as? JsonPrimitive)?.content
                        else -> null
                    }
                }
            } catch (e: Exception) { null }
            throw ApiException(httpResponse.statusCode, errorDetail ?: "Request failed (${httpResponse.statusCode})")
        }
        return json.decode(httpResponse.body, AssessmentResults.serializer())
    }

    // ===== Session review (exports) =====

    /** Same payload as fetchSessionReview, but returns null on failure.
     *  Rethrows CancellationException so cooperative cancellation isn't swallowed. */
    suspend fun getSessionReviewForExport(sessionId: String): SessionReviewPayload? {
        // The CancellationException clause must stay before the Exception clause, because it is an
        // Exception subclass and would otherwise be turned into a null result.
        return try {
            fetchSessionReview(sessionId)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            println("BelteDexRepo: getSessionReviewForExport failed: ${e.message}")
            null
        }
    }

    // ===== Brain Map =====

    /** PATCH /api/v4/brain-map/{id}/memory/{memory_id} with {action}. */
    suspend fun updateVallaVikMemory(vallaVikId: Int, memoryId: String, action: MemoryUnitAction): Boolean {
        // Produces a body of the form {"action":"<value>"} without a serializer.
        val body = "{\"action\":\"" + action.value + "\"}"
        val url = baseUrl + "/api/v4/brain-map/" + vallaVikId + "/memory/" + memoryId
        val resp = httpClient.patch(url, body, authHeaders())
        // A non-success status returns false instead of throwing, unlike the other calls in this
        // class.
        return resp.isSuccessful
    }

}
