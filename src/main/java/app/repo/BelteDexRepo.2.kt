package app.repo

import app.quiz.StoreFactory
import app.serial.JsonCodec
import app.subscription.ui.listSerializer
import app.util.StringUtils
import com.beltedex.shared.model.GapItem
import com.beltedex.shared.model.GapsResponse
import com.beltedex.shared.repository.PracticeSession
import com.beltedex.shared.util.PlatformHttpClient
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Calls the coaching and mastery endpoints under baseUrl with the headers from authHeaders(), and
 * turns a non-success status into ApiException.
 */
class BelteDexRepo(
    private val baseUrl: String,
    private val sessionStore: StoreFactory,
    private val httpClient: PlatformHttpClient,
    private val json: JsonCodec
) {

    /**
     * Returns the gaps either from the "gaps" field of a wrapper object or from a bare JSON array.
     */
    suspend fun fetchScoreGaps(goalId: Int, topN: Int): List<GapItem> {
        val url = "$baseUrl/api/coaching/score-projection/gaps?goal_id=$goalId&top_n=$topN"
        val response = httpClient.get(url, authHeaders())
        return try {
            println("BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful} bodyLen=${response.body.length} body=${StringUtils.truncate(3000, response.body)}")
            if (response.isSuccessful) {
                // Any decode failure here drops to the raw-array fallback below. If that decode
                // also fails, its exception reaches the caller.
                val wrapper = json.decodeFromString(response.body, GapsResponse.serializer())
                wrapper.gaps
            } else {
                // Parse error from the error JSON body
                val errorMsg = try {
                    val el = json.parseToJsonElement(response.body)
                    val obj = el as? JsonObject
                    val detail = obj?.get("detail")
                    val msgField = obj?.get("message")
                    val errorField = obj?.get("error")
                    // Precedence: a string "detail"; then inside a "detail" object, "message",
                    // "detail", "error.message", or a string "error"; then a top-level "message",
                    // a string "error", and an "error" object's "message", "detail" or "code". For
                    // example, {"detail":{"error":{"message":"x"}}} gives "x". A "detail" object
                    // with none of these gives the generic text and never falls through to the
                    // top-level fields.
                    when {
                        detail is JsonPrimitive -> detail.content
                        detail is JsonObject -> (detail["message"] as? JsonPrimitive)?.content
                            ?: (detail["detail"] as? JsonPrimitive)?.content
                            ?: ((detail["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                            ?: (detail["error"] as? JsonPrimitive)?.content
                            ?: "Request failed (${response.statusCode})"
                        msgField is JsonPrimitive -> msgField.content
                        errorField is JsonPrimitive -> errorField.content
                        errorField is JsonObject -> (errorField["message"] as? JsonPrimitive)?.content
                            ?: (errorField["detail"] as? JsonPrimitive)?.content
                            ?: (errorField["code"] as? JsonPrimitive)?.content
                            ?: "Request failed (${response.statusCode})"
                        else -> "Request failed (${response.statusCode})"
                    }
                } catch (e: Exception) {
                    "Request failed (${response.statusCode})"
                }
                throw ApiException(response.statusCode, errorMsg)
            }
        } catch (e: ApiException) {
            // Rethrown first so the generic catch below cannot treat a server error as a body to
            // re-parse.
            throw e
        } catch (e: Exception) {
            // If the body wasn't a GapsResponse, try parsing as a raw array
            json.decodeFromString(response.body, listSerializer(GapItem.serializer()))
        }
    }

    suspend fun startPractice(conceptId: String, nodeId: Int, examId: Int): PracticeSession {
        val body = """{"concept_id":"$conceptId","node_id":$nodeId,"exam_id":$examId}"""
        println("BelteDexRepo: startPractice body=$body")
        val response = httpClient.post("${baseUrl}/api/mastery/practice/start", body, authHeaders())
        println("BelteDexRepo: startPractice response=${StringUtils.truncate(300, response.body)}")
        println("BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful} bodyLen=${response.body.length} body=${StringUtils.truncate(3000, response.body)}")
        if (!response.isSuccessful) {
            // Parse error from the error JSON body
            val errorMsg = try {
                val el = json.parseToJsonElement(response.body)
                val obj = el as? JsonObject
                val detail = obj?.get("detail")
                val msgField = obj?.get("message")
                val errorField = obj?.get("error")
                // Same precedence as in fetchScoreGaps. A body that is not JSON gives "Request
                // failed (<status>)".
                when {
                    detail is JsonPrimitive -> detail.content
                    detail is JsonObject -> (detail["message"] as? JsonPrimitive)?.content
                        ?: (detail["detail"] as? JsonPrimitive)?.content
                        ?: ((detail["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                        ?: (detail["error"] as? JsonPrimitive)?.content
                        ?: "Request failed (${response.statusCode})"
                    msgField is JsonPrimitive -> msgField.content
                    errorField is JsonPrimitive -> errorField.content
                    errorField is JsonObject -> (errorField["message"] as? JsonPrimitive)?.content
                        ?: (errorField["detail"] as? JsonPrimitive)?.content
                        ?: (errorField["code"] as? JsonPrimitive)?.content
                        ?: "Request failed (${response.statusCode})"
                    else -> "Request failed (${response.statusCode})"
                }
            } catch (e: Exception) {
                "Request failed (${response.statusCode})"
            }
            throw ApiException(response.statusCode, errorMsg)
        }
        // Only reached on success. A body that is not a PracticeSession throws from the decoder.
        return json.decodeFromString(response.body, PracticeSession.serializer())
    }

}
