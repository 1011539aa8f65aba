package app.repo

import app.quiz.StoreFactory
import app.serial.JsonCodec
import com.beltedex.shared.model.Doubt
import com.beltedex.shared.repository.DoubtCreateRequest
import com.beltedex.shared.repository.PracticeHint
import com.beltedex.shared.util.DoubtDraftBuilder
import com.beltedex.shared.util.PlatformHttpClient
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

// This file shows part of the BelteDexRepo class. This part holds the practice-hint,
// practice-quit and doubt-submission calls, with their error-message parsing.
// Members used here, declared in other parts of the class:
//   fun authHeaders(): Map<String, String>
//   suspend fun fetchMyEnrollment(): DoubtEnrollment?
class BelteDexRepo(
    private val baseUrl: String,
    private val sessionStore: StoreFactory,
) {
    private val httpClient = PlatformHttpClient()

    val json = JsonCodec

    suspend fun fetchPracticeHint(practiceId: String, questionId: String, hintLevel: Int): PracticeHint {
        // JsonPrimitive renders the id as a quoted, escaped JSON string
        val body = "{\"question_id\":${JsonPrimitive(questionId)},\"hint_level\":$hintLevel}"
        val url = "$baseUrl/api/mastery/practice/$practiceId/hint"
        val response = httpClient.post(
            url,
            body,
            authHeaders()
        )
        // take(3000) limits the logged body. A shorter body is logged whole.
        println(
            "BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful}" +
                " bodyLen=${response.body.length} body=${response.body.take(3000)}"
        )
        if (!response.isSuccessful) {
            val errBody = response.body
            // A body that is not JSON, such as an HTML error page, makes parsing throw. It then
            // ends up as "Request failed (<status>)".
            val errMsg = try {
                // A top-level array or primitive leaves obj null, so every field is null and the
                // else branch is taken.
                val obj = json.parse(errBody) as? JsonObject
                val detail = obj?.get("detail")
                val message = obj?.get("message")
                val errorField = obj?.get("error")
                // Precedence is "detail", then "message", then "error". A string "detail" wins
                // even when "message" is also present. Any other shape falls through to the
                // status-code text.
                when {
                    detail is JsonPrimitive -> detail.content
                    // The nested lookup order is detail.message, detail.detail,
                    // detail.error.message, then detail.error as a string. For example,
                    // {"detail":{"error":{"message":"x"}}} yields "x".
                    detail is JsonObject -> (detail["message"] as? JsonPrimitive)?.content
                        ?: (detail["detail"] as? JsonPrimitive)?.content
                        ?: ((detail["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                        ?: (detail["error"] as? JsonPrimitive)?.content
                        ?: "Request failed (${response.statusCode})"
                    message is JsonPrimitive -> message.content
                    errorField is JsonPrimitive -> errorField.content
                    errorField is JsonObject -> (errorField["message"] as? JsonPrimitive)?.content
                        ?: (errorField["detail"] as? JsonPrimitive)?.content
                        ?: (errorField["code"] as? JsonPrimitive)?.content
                        ?: "Request failed (${response.statusCode})"
                    else -> "Request failed (${response.statusCode})"
                }
            } catch (_: Exception) { "Request failed (${response.statusCode})" }
            throw ApiException(response.statusCode, errMsg)
        }
        // Decoding is reached only for a successful status.
        return json.decode(response.body, PracticeHint.serializer())
    }

    suspend fun quitPractice(practiceId: String) {
        // The response is discarded, so a non-success status raises nothing here.
        httpClient.post("$baseUrl/api/mastery/practice/$practiceId/quit", "{}", authHeaders())
    }

    suspend fun submitDoubt(title: String, content: String): Doubt {
        // Draft validation runs before fetchMyEnrollment, so rejected input fails with 400 without
        // any network call.
        val draft = DoubtDraftBuilder.build(title = title, content = content)
            ?: throw ApiException(400, "Please describe your doubt in at least 10 characters.")
        // A null enrollment is reported as 404 and nothing is posted.
        val enrollment = fetchMyEnrollment()
            ?: throw ApiException(404, "You need an active batch enrollment to ask doubts.")
        val body = json.encode(
            DoubtCreateRequest(
                batchId = enrollment.batchId,
                title = draft.title,
                description = draft.content,
                category = draft.subject,
            ),
            DoubtCreateRequest.serializer(),
        )
        val url = baseUrl + "/api/partners/doubts/"
        val response = httpClient.post(url, body, authHeaders())
        println(
            "BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful}" +
                " bodyLen=${response.body.length} body=${response.body.take(3000)}"
        )
        if (!response.isSuccessful) {
            val errBody = response.body
            val errMsg = try {
                val obj = json.parse(errBody) as? JsonObject
                val detail = obj?.get("detail")
                val message = obj?.get("message")
                val errorField = obj?.get("error")
                when {
                    detail is JsonPrimitive -> detail.content
                    detail is JsonObject -> (detail["message"] as? JsonPrimitive)?.content
                        ?: (detail["detail"] as? JsonPrimitive)?.content
                        ?: ((detail["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                        ?: (detail["error"] as? JsonPrimitive)?.content
                        ?: "Request failed (${response.statusCode})"
                    message is JsonPrimitive -> message.content
                    errorField is JsonPrimitive -> errorField.content
                    errorField is JsonObject -> (errorField["message"] as? JsonPrimitive)?.content
                        ?: (errorField["detail"] as? JsonPrimitive)?.content
                        ?: (errorField["code"] as? JsonPrimitive)?.content
                        ?: "Request failed (${response.statusCode})"
                    else -> "Request failed (${response.statusCode})"
                }
            } catch (_: Exception) { "Request failed (${response.statusCode})" }
            throw ApiException(response.statusCode, errMsg)
        }
        return json.decode(response.body, Doubt.serializer())
    }
}
