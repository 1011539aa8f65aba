package app.repo

import app.serial.JsonCodec
import com.beltedex.shared.model.LibraryDocument
import com.beltedex.shared.model.TodayChallengeResponse
import com.beltedex.shared.model.TodayConceptItem
import com.beltedex.shared.model.TodayConceptsResponse
import com.beltedex.shared.util.PlatformHttpClient
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

// Repository calls that fetch today's challenge, today's concepts and upload a library document,
// and the code that reads error bodies from failed responses. Members used here but declared elsewhere:
//   suspend fun findGoal(goalId: Int): Goal
//   suspend fun getStudyPlan(goalId: Int): StudyPlan
//   fun authHeaders(): Map<String, String>
class BelteDexRepo(
    val baseUrl: String,
    val httpClient: PlatformHttpClient,
    val jsonCodec: JsonCodec
) {

    suspend fun getTodayChallenge(goalId: Int): TodayChallengeResponse {
        val resp = httpClient.get(
            "${baseUrl}/api/coaching/challenges/today?goal_id=$goalId",
            authHeaders()
        )
        println("BelteDexRepo.parse: statusCode=${resp.statusCode} isSuccessful=${resp.isSuccessful} bodyLen=${resp.body.length} body=${resp.body.take(3000)}")
        // On failure the message is taken from the body in this order: "detail" (text, or its
        // message, detail, error.message or error fields), then "message", then "error" (text, or
        // its message, detail or code). A body that is not a JSON object, fails to parse, or has
        // none of these gives "Request failed (<status>)".
        if (!resp.isSuccessful) throw ApiException(resp.statusCode, try {
            val obj = jsonCodec.parseElement(resp.body)
            val detail = (obj as? JsonObject)?.get("detail")
            val message = (obj as? JsonObject)?.get("message")
            val error = (obj as? JsonObject)?.get("error")
            when {
                // A JSON null is a JsonPrimitive, so "detail": null yields the text "null".
                detail is JsonPrimitive -> detail.content
                detail is JsonObject -> {
                    (detail["message"] as? JsonPrimitive)?.content
                        ?: (detail["detail"] as? JsonPrimitive)?.content
                        ?: ((detail["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                        ?: (detail["error"] as? JsonPrimitive)?.content
                        ?: "Request failed (${resp.statusCode})"
                }
                message is JsonPrimitive -> (message as JsonPrimitive).content
                else -> {
                    when {
                        error is JsonPrimitive -> (error as JsonPrimitive).content
                        error is JsonObject -> {
                            ((error as JsonObject)["message"] as? JsonPrimitive)?.content
                                ?: ((error as JsonObject)["detail"] as? JsonPrimitive)?.content
                                ?: ((error as JsonObject)["code"] as? JsonPrimitive)?.content
                                ?: "Request failed (${resp.statusCode})"
                        }
                        else -> "Request failed (${resp.statusCode})"
                    }
                }
            }
        } catch (_: Exception) {
            "Request failed (${resp.statusCode})"
        })
        // Decoding runs only after the success check and throws if the body does not match
        // TodayChallengeResponse.
        return jsonCodec.decodeFrom(resp.body, TodayChallengeResponse.serializer())
    }

    suspend fun getTodayConcepts(goalId: Int, limit: Int): TodayConceptsResponse {
        // Every exception becomes an empty response, including a negative limit rejected by
        // take(). Callers cannot tell a failure from an empty plan.
        return try {
            val goal = findGoal(goalId)
            val examId = goal.examId
            // An examId of 0 returns the empty response without requesting a study plan.
            if (examId == 0) return TodayConceptsResponse()
            val resp = getStudyPlan(examId)
            // Each item is normalised: a non-numeric level becomes 0, a null chapter becomes "",
            // times below 10 minutes become 10 (4 → 10, 25 stays 25), and priority is made an
            // integer clamped to 1..5 (9 → 5, 0 → 1). Only "mastered" or "expert" count as
            // completed.
            TodayConceptsResponse(
                totalCount = resp.totalCount,
                concepts = resp.plan.take(limit).map { TodayConceptItem(
                    nodeId = it.nodeId, level = it.level.toIntOrNull() ?: 0, subject = it.subject, chapter = it.chapter ?: "",
                    timeEstimateMin = if (it.timeEstimateMin < 10) 10 else it.timeEstimateMin,
                    isCompleted = it.status == "mastered" || it.status == "expert",
                    qmasteryCurrent = it.qmasteryCurrent,
                    priority = it.priority.toInt().coerceIn(1, 5)
                ) }
            )
        } catch (e: Exception) {
            println("BelteDexRepo: getTodayConcepts failed: ${e.message}")
            TodayConceptsResponse()
        }
    }

    suspend fun uploadDocument(bytes: ByteArray, fileName: String, mimeType: String, title: String?, folderId: String?): LibraryDocument {
        val name = fileName
        // A null or blank title falls back to the file name.
        val resolvedTitle = title?.takeIf { it.isNotBlank() } ?: name
        val fields = mutableMapOf<String, String>()
        fields["title"] = resolvedTitle
        // folder_id is sent only when a folder is given.
        folderId?.let { fields["folder_id"] = it }
        val resp = httpClient.postMultipart("${baseUrl}/api/library/documents/upload", bytes, name, mimeType, fields, authHeaders())
        println("BelteDexRepo.parse: statusCode=${resp.statusCode} isSuccessful=${resp.isSuccessful} bodyLen=${resp.body.length} body=${resp.body.take(3000)}")
        // Same error-message extraction as getTodayChallenge.
        if (!resp.isSuccessful) throw ApiException(resp.statusCode, try {
            val obj = jsonCodec.parseElement(resp.body)
            val detail = (obj as? JsonObject)?.get("detail")
            val message = (obj as? JsonObject)?.get("message")
            val error = (obj as? JsonObject)?.get("error")
            when {
                detail is JsonPrimitive -> (detail as JsonPrimitive).content
                detail is JsonObject -> {
                    ((detail as JsonObject)["message"] as? JsonPrimitive)?.content
                        ?: ((detail as JsonObject)["detail"] as? JsonPrimitive)?.content
                        ?: (((detail as JsonObject)["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                        ?: ((detail as JsonObject)["error"] as? JsonPrimitive)?.content
                        ?: "Request failed (${resp.statusCode})"
                }
                message is JsonPrimitive -> (message as JsonPrimitive).content
                else -> when {
                    error is JsonPrimitive -> (error as JsonPrimitive).content
                    error is JsonObject -> ((error as JsonObject)["message"] as? JsonPrimitive)?.content
                        ?: ((error as JsonObject)["detail"] as? JsonPrimitive)?.content
                        ?: ((error as JsonObject)["code"] as? JsonPrimitive)?.content
                        ?: "Request failed (${resp.statusCode})"
                    else -> "Request failed (${resp.statusCode})"
                }
            }
        } catch (_: Exception) { "Request failed (${resp.statusCode})" })
        return jsonCodec.decodeFrom(resp.body, LibraryDocument.serializer())
    }

}
