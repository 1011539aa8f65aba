package app.repo

import app.quiz.StoreFactory
import app.serial.JsonWriter
import com.beltedex.shared.model.WeeklyChallengesResponse
import com.beltedex.shared.repository.ExamReadiness
import com.beltedex.shared.util.HttpResponse
import com.beltedex.shared.util.PlatformHttpClient
import java.util.concurrent.CancellationException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class BelteDexRepo(
    private val baseUrl: String,
    private val sessionStore: StoreFactory,
    private val httpClient: PlatformHttpClient,
    private val json: JsonWriter,
) {
    /**
     * Throws ApiException for a non-success status; otherwise decodes the body as T.
     */
    private suspend inline fun <reified T : Any> parse(response: HttpResponse): T {
        println("BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful} bodyLen=${response.body.length} body=${response.body.take(3000)}")
        if (!response.isSuccessful) {
            // Error text is looked up in "detail", then "message", then "error", each as text or nested object
            val errorMessage = try {
                // A body that is not a JSON object leaves rootObj null, so every branch misses and
                // the generic status message is used.
                val rootObj = json.parseElement(response.body) as? JsonObject
                val detailElem = rootObj?.get("detail")
                val messageElem = rootObj?.get("message")
                val errorElem = rootObj?.get("error")

                when {
                    detailElem is JsonPrimitive -> detailElem.content
                    // A nested detail object is searched for message, then detail, then
                    // error.message, then error as text.
                    detailElem is JsonObject -> {
                        (detailElem["message"] as? JsonPrimitive)?.content
                            ?: (detailElem["detail"] as? JsonPrimitive)?.content
                            ?: ((detailElem["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                            ?: (detailElem["error"] as? JsonPrimitive)?.content
                            ?: "Request failed (${response.statusCode})"
                    }
                    messageElem is JsonPrimitive -> messageElem.content
                    errorElem is JsonPrimitive -> errorElem.content
                    errorElem is JsonObject -> {
                        (errorElem["message"] as? JsonPrimitive)?.content
                            ?: (errorElem["detail"] as? JsonPrimitive)?.content
                            ?: (errorElem["code"] as? JsonPrimitive)?.content
                            ?: "Request failed (${response.statusCode})"
                    }
                    else -> "Request failed (${response.statusCode})"
                }
            } catch (_: Exception) {
                "Request failed (${response.statusCode})"
            }
            throw ApiException(response.statusCode, errorMessage)
        }
        return json.decode<T>(response.body)
    }

    /**
     * Unlike getExamReadiness, errors propagate: a non-success status throws ApiException.
     */
    suspend fun getWeeklyChallenges(userGoalId: Int): WeeklyChallengesResponse {
        val resp = httpClient.get("$baseUrl/api/coaching/challenges/week?goal_id=$userGoalId", authHeaders())
        return parse(resp)
    }

    suspend fun getExamReadiness(examId: Int): ExamReadiness {
        return try {
            val resp = httpClient.get("$baseUrl/api/mastery/analytics/exam-readiness?exam_id=$examId", authHeaders())
            parse(resp)
        } catch (e: CancellationException) {
            throw e
        } catch (_: Exception) {
            // Every failure, including an ApiException from parse, becomes
            // ExamReadiness("fetch_failed"), so callers never see an exception here.
            ExamReadiness("fetch_failed")
        }
    }

}
