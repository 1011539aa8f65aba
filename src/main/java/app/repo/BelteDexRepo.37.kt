package app.repo

import app.quiz.StoreFactory
import app.serial.JsonCodec
import com.beltedex.shared.model.DiagnosticAnswerRequest
import com.beltedex.shared.model.DiagnosticAnswerResponse
import com.beltedex.shared.repository.PublicLeaderboard
import com.beltedex.shared.util.HttpResponse
import com.beltedex.shared.util.PlatformHttpClient
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

// Repository that talks to the backend's REST API: account deletion, the public
// leaderboard, replay audio URLs and submitting a diagnostic answer.
class BelteDexRepo(
    val baseUrl: String,
    val sessionStore: StoreFactory,
    val httpClient: PlatformHttpClient,
    val json: JsonCodec,
) {

    // Throws ApiException with the server's error message when the response is not successful.
    private fun requireOk(response: HttpResponse): HttpResponse {
        if (response.isSuccessful) return response
        val fallback = "Request failed (${response.statusCode})"
        val message = try {
            val root = json.parseTree(response.body)
            val obj = root as? JsonObject
            val detail = obj?.get("detail")
            val msg = obj?.get("message")
            val err = obj?.get("error")
            // Precedence is "detail", then "message", then "error", so a body carrying both
            // "detail" and "message" reports "detail". An object at any of these that yields no
            // string gives the status-code fallback.
            when {
                detail is JsonPrimitive -> detail.content
                detail is JsonObject -> {
                    ((detail["message"] as? JsonPrimitive)?.content)
                        ?: ((detail["detail"] as? JsonPrimitive)?.content)
                        ?: ((detail["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                        ?: ((detail["error"] as? JsonPrimitive)?.content)
                        ?: fallback
                }
                msg is JsonPrimitive -> msg.content
                err is JsonPrimitive -> err.content
                err is JsonObject -> {
                    ((err["message"] as? JsonPrimitive)?.content)
                        ?: ((err["detail"] as? JsonPrimitive)?.content)
                        ?: ((err["code"] as? JsonPrimitive)?.content)
                        ?: fallback
                }
                else -> fallback
            }
        } catch (e: Exception) {
            fallback
        }
        throw ApiException(response.statusCode, message)
    }

    /**
     * Unlike the other calls, this never throws: any error or non-success status yields false.
     */
    suspend fun deleteAccount(): Boolean {
        return try {
            val response = httpClient.delete("$baseUrl/api/user/account", authHeaders())
            response.isSuccessful
        } catch (t: Throwable) {
            false
        }
    }

    suspend fun getLeaderboard(examCode: String): PublicLeaderboard {
        val response = httpClient.get("$baseUrl/api/public/leaderboard/$examCode", authHeaders())
        // Logs at most the first 3000 characters of the body.
        println(
            "BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful}" +
                " bodyLen=${response.body.length} body=${response.body.take(3000)}"
        )
        // The status is checked before decoding, so an error body is never decoded as a
        // leaderboard.
        return json.decode(requireOk(response).body, PublicLeaderboard.serializer())
    }

    /**
     * Example: qIndex 2, sessionId "abc", wavFormat true gives
     * "$baseUrl/api/replay/sessions/abc/audio/2?format=wav".
     */
    fun buildReplayAudioUrl(qIndex: Int, sessionId: String, wavFormat: Boolean): String =
        "$baseUrl/api/replay/sessions/$sessionId/audio/$qIndex${if (wavFormat) "?format=wav" else ""}"

    suspend fun submitDiagnosticAnswer(request: DiagnosticAnswerRequest): DiagnosticAnswerResponse {
        val body = json.encode(request, DiagnosticAnswerRequest.serializer())
        val url = "$baseUrl/api/coaching/diagnostic/answer"
        val response = httpClient.post(url, body, authHeaders())
        println(
            "BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful}" +
                " bodyLen=${response.body.length} body=${response.body.take(3000)}"
        )
        return json.decode(requireOk(response).body, DiagnosticAnswerResponse.serializer())
    }
}
