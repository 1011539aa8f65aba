package app.repo

import app.serial.JsonCodec
import app.quiz.StoreFactory
import com.beltedex.shared.model.Recommendation
import com.beltedex.shared.model.RegisterWithCodeResponse
import com.beltedex.shared.repository.RecResponse
import com.beltedex.shared.util.HttpResponse
import com.beltedex.shared.util.PlatformHttpClient
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.serializer

/**
 * Basic data / orchestration repository for BelteDex.
 *
 * Issues requests through [PlatformHttpClient].
 *
 * All network methods are suspend functions.
 */
class BelteDexRepo(
    private val baseUrl: String = BackendConfig.BASE_URL,
    private val sessionStore: StoreFactory = StoreFactory(),
    private val httpClient: PlatformHttpClient = PlatformHttpClient(),
    private val json: JsonCodec = JsonCodec()
) {

    // ─────────────────────────────────────────────────────────────────────────
    // DASHBOARD ENDPOINTS
    // ─────────────────────────────────────────────────────────────────────────
    suspend fun fetchRecommendations(examId: Int): List<Recommendation> {
        return try {
            val response = httpClient.get(
                url = "$baseUrl/api/mastery/analytics/recommendations?exam_id=$examId",
                headers = authHeaders()
            )
            val recResponse = parse<RecResponse>(response)
            // Review-due items become recommendations when the server sends no action items
            val fromReviews = recResponse.reviewDue.map { item ->
                val priority = if (item.daysOverdue > 3) "high" else "medium"
                Recommendation(15, item.title, item.subject, priority, item.conceptId)
            }
            val actionItems = recResponse.actionItems
            // Non-empty action items win; review-derived items are used only when there are none,
            // and the server's own recommendations only when both lists are empty.
            val merged = if (actionItems.isEmpty()) fromReviews else actionItems
            if (merged.isEmpty()) recResponse.recommendations else merged
        } catch (e: Exception) {
            // Any failure, including a non-2xx status from parse or a decode error, becomes an
            // empty list, so callers cannot tell an error from having no recommendations.
            emptyList()
        }
    }

    // ─────────────────────────────────────────────────────────────────────────
    // AUTH ENDPOINTS
    // ─────────────────────────────────────────────────────────────────────────
    suspend fun registerWithCode(
        fullName: String,
        email: String,
        password: String,
        coachingCode: String
    ): RegisterWithCodeResponse {
        // The name is split at the first space only, so "Ana Maria Lopez" gives given "Ana" and
        // family "Maria Lopez", and a one-word name gives an empty family name.
        val parts = fullName.trim().split(" ", limit = 2)
        val given = escape(parts.getOrElse(0) { "" })
        val family = escape(parts.getOrElse(1) { "" })

        // The JSON is built by hand, so every user-supplied value passes through escape before
        // interpolation.
        val body = buildString {
            append("""{"given_name":"$given","family_name":"$family","email":"${escape(email)}","password":"${escape(password)}","coaching_code":"${escape(coachingCode)}"}""")
        }
        val response = httpClient.post(
            url = "$baseUrl/api/v2/auth/register-with-code",
            body = body,
            headers = mapOf("Content-Type" to "application/json")
        )
        // Unlike fetchRecommendations, errors are not caught here, so a failed registration
        // reaches the caller as ApiException.
        return parse(response)
    }

    // ─────────────────────────────────────────────────────────────────────────
    // PARSING HELPERS
    // ─────────────────────────────────────────────────────────────────────────

    private inline fun <reified T : Any> parse(response: HttpResponse): T {
        println(
            "BelteDexRepo.parse: statusCode=${response.statusCode} " +
            "isSuccessful=${response.isSuccessful} bodyLen=${response.body.length} " +
            "body=${response.body.take(3000)}"
        )
        if (!response.isSuccessful) {
            // A non-JSON or unexpected error body falls back to the status-code message.
            val msg = try {
                val element = json.parse(response.body)
                val obj = element as? JsonObject

                val detail = obj?.get("detail")
                val message = obj?.get("message")
                val error = obj?.get("error")

                // The message is taken from "detail" first, then "message", then "error".
                when {
                    detail is JsonPrimitive -> detail.content
                    detail is JsonObject -> (detail["message"] as? JsonPrimitive)?.content
                        ?: (detail["detail"] as? JsonPrimitive)?.content
                        ?: ((detail["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                        ?: (detail["error"] as? JsonPrimitive)?.content
                        ?: "Request failed (${response.statusCode})"

                    message is JsonPrimitive -> message.content

                    error is JsonPrimitive -> error.content

                    error is JsonObject ->
                        (error["message"] as? JsonPrimitive)?.content
                            ?: (error["detail"] as? JsonPrimitive)?.content
                            ?: (error["code"] as? JsonPrimitive)?.content
                            ?: "Request failed (${response.statusCode})"

                    else -> "Request failed (${response.statusCode})"
                }
            } catch (_: Exception) {
                "Request failed (${response.statusCode})"
            }

            throw ApiException(response.statusCode, msg)
        }

        // T is reified, so the serializer is resolved at each call site, and decode errors
        // propagate to the caller.
        return json.decode(response.body, serializer<T>())
    }

}
