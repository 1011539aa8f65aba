package app.repo

import app.quiz.StoreFactory
import app.serial.JsonCodec
import com.beltedex.shared.repository.DoubtEnrollment
import com.beltedex.shared.repository.WeakTopicsResponse
import com.beltedex.shared.util.PlatformHttpClient
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class BelteDexRepo(
    private val baseUrl: String,
    private val sessionStore: StoreFactory,
    private val httpClient: PlatformHttpClient,
    private val json: JsonCodec,
) {
    /**
     * Fetch the learner's weakest topics for an exam. Any failure yields an
     * empty list.
     */
    suspend fun fetchWeakTopics(examId: Int, limit: Int = 3): List<WeakTopicItem> {
        return try {
            // Both query values are Ints, so nothing needs encoding; e.g. examId=7 and limit=3
            // give "?exam_id=7&limit=3".
            val url = "$baseUrl/api/mastery/analytics/weak-topics?exam_id=$examId&limit=$limit"
            val response = httpClient.get(url, authHeaders())
            println("BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful} bodyLen=${response.body.length} body=${response.body.take(3000)}")
            if (response.isSuccessful) {
                json.decode(response.body, WeakTopicsResponse.serializer()).topics
            } else {
                // The error detail is parsed and thrown, but the catch below
                // turns it into an empty list like any other failure.
                val element = json.parseElement(response.body) as? JsonObject
                val detailElement = element?.get("detail")
                val messageElement = element?.get("message")
                val errorElement = element?.get("error")
                // Precedence is "detail", then "message", then "error". A nested detail object is
                // searched for message, detail, error.message and then error.
                val detail = when {
                    detailElement is JsonPrimitive -> detailElement.content
                    detailElement is JsonObject ->
                        (detailElement["message"] as? JsonPrimitive)?.content
                            ?: (detailElement["detail"] as? JsonPrimitive)?.content
                            ?: ((detailElement["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                            ?: (detailElement["error"] as? JsonPrimitive)?.content
                            ?: "Request failed (${response.statusCode})"
                    messageElement is JsonPrimitive -> messageElement.content
                    errorElement is JsonPrimitive -> errorElement.content
                    // Unlike the detail branch, an error object falls back to its "code" before
                    // the generic status message.
                    errorElement is JsonObject ->
                        (errorElement["message"] as? JsonPrimitive)?.content
                            ?: (errorElement["detail"] as? JsonPrimitive)?.content
                            ?: (errorElement["code"] as? JsonPrimitive)?.content
                            ?: "Request failed (${response.statusCode})"
                    else -> "Request failed (${response.statusCode})"
                }
                throw ApiException(response.statusCode, detail)
            }
        } catch (_: Exception) {
            emptyList()
        }
    }

    /**
     * Any non-404 failure status is thrown with the best message found in the body.
     */
    @Throws(ApiException::class)
    suspend fun fetchMyEnrollment(): DoubtEnrollment? {
        val url = "$baseUrl/api/partners/doubts/my-enrollment"
        val response = httpClient.get(url, authHeaders())
        // A 404 means the learner has no enrollment, so it returns null without logging and is
        // never turned into an ApiException.
        if (response.statusCode == 404) return null
        println("BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful} bodyLen=${response.body.length} body=${response.body.take(3000)}")
        if (!response.isSuccessful) {
            // If the error body is not JSON, or reading it fails in any other way, the message
            // falls back to the status code, e.g. "Request failed (500)".
            val detail = try {
                val element = json.parseElement(response.body) as? JsonObject
                val detailElement = element?.get("detail")
                val messageElement = element?.get("message")
                val errorElement = element?.get("error")
                when {
                    detailElement is JsonPrimitive -> detailElement.content
                    detailElement is JsonObject ->
                        (detailElement["message"] as? JsonPrimitive)?.content
                            ?: (detailElement["detail"] as? JsonPrimitive)?.content
                            ?: ((detailElement["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                            ?: (detailElement["error"] as? JsonPrimitive)?.content
                            ?: "Request failed (${response.statusCode})"
                    messageElement is JsonPrimitive -> messageElement.content
                    errorElement is JsonPrimitive -> errorElement.content
                    errorElement is JsonObject ->
                        (errorElement["message"] as? JsonPrimitive)?.content
                            ?: (errorElement["detail"] as? JsonPrimitive)?.content
                            ?: (errorElement["code"] as? JsonPrimitive)?.content
                            ?: "Request failed (${response.statusCode})"
                    else -> "Request failed (${response.statusCode})"
                }
            } catch (_: Exception) {
                "Request failed (${response.statusCode})"
            }
            throw ApiException(response.statusCode, detail)
        }
        // The nullable serializer lets a literal JSON null body decode to null, just like the 404
        // case.
        return json.decode(response.body, DoubtEnrollment.serializer().nullable)
    }

}
