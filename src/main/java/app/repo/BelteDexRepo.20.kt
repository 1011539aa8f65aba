package app.repo

import app.quiz.StoreFactory
import app.serial.JsonCodec
import com.beltedex.shared.repository.Doubt
import com.beltedex.shared.repository.DoubtsResponse
import com.beltedex.shared.repository.Goal
import com.beltedex.shared.repository.GoalsResponse
import com.beltedex.shared.util.PlatformHttpClient
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class BelteDexRepo(
    private val baseUrl: String,
    private val sessionStore: StoreFactory,
    private val httpClient: PlatformHttpClient,
    private val json: JsonCodec
) {

    suspend fun getGoals(): List<Goal> {
        val response =
            httpGetOrThrowJson(
                url = "$baseUrl/api/learning/goals",
                headers = authHeaders(),
                parse = { body -> json.decode(body, GoalsResponse.serializer()) }
            )
        return response.goals
    }

    suspend fun getDoubts(): List<Doubt> {
        val response =
            httpGetOrThrowJson(
                url = "$baseUrl/api/partners/doubts/",
                headers = authHeaders(),
                parse = { body -> json.decode(body, DoubtsResponse.serializer()) }
            )
        return response.doubts
    }

    // Logs the response, throws ApiException with the server's error text on failure,
    // otherwise parses the body.
    private suspend inline fun <T> httpGetOrThrowJson(
        url: String,
        headers: Map<String, String>,
        parse: (String) -> T
    ): T {
        val response = httpClient.get(url, headers)

        // The logged body is cut to 3000 characters, while bodyLen still reports the full length.
        val logLine =
            "BelteDexRepo.parse: statusCode=" +
                response.statusCode +
                " isSuccessful=" +
                response.isSuccessful +
                " bodyLen=" +
                response.body.length +
                " body=" +
                response.body.take(3000)

        println(logLine)

        if (!response.isSuccessful) {
            // Any exception while reading the error body, such as a non-JSON page, yields "Request
            // failed (<status>)", so the ApiException always carries text.
            val detail =
                try {
                    val element =
                        json.parseElement(
                            response.body
                        )
                    val obj = element as? JsonObject
                    val detailEl = obj?.get("detail")
                    val messageEl = obj?.get("message")
                    val errorEl = obj?.get("error")

                    // Top-level keys are tried in the order detail, message, error. A detail
                    // object that yields nothing gives the generic text without consulting message
                    // or error.
                    when {
                        detailEl is JsonPrimitive -> detailEl.content
                        detailEl is JsonObject -> {
                            val primitive = detailEl["message"] as? JsonPrimitive
                            // Inside a detail object the order is message, detail, error.message,
                            // then a plain error string. For example,
                            // {"detail":{"error":{"message":"x"}}} gives "x".
                            primitive?.content
                                ?: (detailEl["detail"] as? JsonPrimitive)?.content
                                ?: ((detailEl["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                                ?: (detailEl["error"] as? JsonPrimitive)?.content
                                ?: ("Request failed (" + response.statusCode + ")")
                        }

                        messageEl is JsonPrimitive -> messageEl.content
                        errorEl is JsonPrimitive -> errorEl.content
                        errorEl is JsonObject -> {
                            val primitive = errorEl["message"] as? JsonPrimitive
                            // Error objects without message or detail fall back to their code
                            // value.
                            primitive?.content
                                ?: (errorEl["detail"] as? JsonPrimitive)?.content
                                ?: (errorEl["code"] as? JsonPrimitive)?.content
                                ?: ("Request failed (" + response.statusCode + ")")
                        }

                        else -> "Request failed (" + response.statusCode + ")"
                    }
                } catch (e: Exception) {
                    "Request failed (" + response.statusCode + ")"
                }
            throw ApiException(response.statusCode, detail)
        }

        // Parsing runs only on success. A decode failure reaches the caller as is, not as an
        // ApiException.
        return parse(response.body)
    }

}
