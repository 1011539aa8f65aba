package app.repo

import app.quiz.StoreFactory
import app.serial.JsonCodec
import app.subscription.ui.SubscriptionUi
import com.beltedex.shared.model.AuthState
import com.beltedex.shared.model.ProgressTreeResponse
import com.beltedex.shared.repository.CustomizePlanRequest
import com.beltedex.shared.util.HttpResponse
import com.beltedex.shared.util.PlatformHttpClient
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Wraps endpoints under baseUrl. register and customizePlan turn every failure into null or false,
 * while getProgressTree throws instead.
 */
class BelteDexRepo(
    private val baseUrl: String,
    private val sessionStore: StoreFactory,
    private val httpClient: PlatformHttpClient,
    private val json: JsonCodec,
) {
    /**
     * Calls POST /api/v2/auth/register.
     * Returns null on a non-2xx response or when the request or parsing fails.
     */
    suspend fun register(email: String, password: String, name: String): AuthState? {
        try {
            // The JSON body is built by hand, so each field goes through JsonStrings.escape before
            // it is placed inside quotes.
            val body = """{"email":"${JsonStrings.escape(email)}","password":"${JsonStrings.escape(password)}","name":"${JsonStrings.escape(name)}"}"""
            val response = httpClient.post(
                "$baseUrl/api/v2/auth/register",
                body,
                mapOf("Content-Type" to "application/json")
            )

            if (!response.isSuccessful) return null
            // The body carries the auth state, so only its length is logged.
            println("BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful} bodyLen=${response.body.length}")
            if (response.isSuccessful) {
                return json.decode(response.body, SubscriptionUi.makeNullable(AuthState.serializer()))
            }

            val code = response.statusCode
            val message = try {
                val root = json.parseElement(response.body) as? JsonObject
                val detail = root?.get("detail")
                val messageField = root?.get("message")
                val errorField = root?.get("error")
                when {
                    detail is JsonPrimitive -> detail.content
                    detail is JsonObject -> (detail["message"] as? JsonPrimitive)?.content
                        ?: (detail["detail"] as? JsonPrimitive)?.content
                        ?: ((detail["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                        ?: (detail["error"] as? JsonPrimitive)?.content
                    messageField is JsonPrimitive -> messageField.content
                    errorField is JsonPrimitive -> errorField.content
                    errorField is JsonObject -> errorField["message"]?.let { (it as? JsonPrimitive)?.content }
                        ?: (errorField["detail"] as? JsonPrimitive)?.content
                        ?: (errorField["code"] as? JsonPrimitive)?.content
                    else -> null
                }
            } catch (_: Exception) {
                null
            }
            throw ApiException(code, message ?: "Request failed ($code)")
        } catch (e: Exception) {
            println("BelteDexRepo: registerOpen failed: ${e.message}")
            return null
        }
    }

    /**
     * Calls POST /api/plans/me/customize.
     */
    suspend fun customizePlan(request: CustomizePlanRequest): Boolean {
        // Encoding and transport exceptions also yield false, the same result as a rejected
        // request.
        return try {
            val body = json.encode(request, CustomizePlanRequest.serializer())
            val response = httpClient.post(
                "$baseUrl/api/plans/me/customize",
                body,
                authHeaders()
            )

            // A non-2xx response body is not read here.
            if (!response.isSuccessful) return false
            true
        } catch (e: Exception) {
            false
        }
    }

    /** GET /api/progress/tree. */
    @Throws(ApiException::class)
    suspend fun getProgressTree(): ProgressTreeResponse {
        val headers = authHeaders()
        val response = httpClient.get(
            baseUrl + "/api/progress/tree",
            headers
        )

        println("BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful} bodyLen=${response.body.length} body=${ma.StringUtils.truncate(3000, response.body)}")
        // Message lookup order is top-level detail (a string, or an object's message, detail,
        // error.message or error), then message, then error (a string, or an object's message,
        // detail or code). For example, {"detail":{"error":{"message":"x"}}} yields "x".
        if (!response.isSuccessful) {
            val code = response.statusCode
            // A body that is not JSON, or matches no field, falls back to "Request failed (code)",
            // so ApiException always gets a non-null message.
            val message = try {
                val root = json.parseElement(response.body) as? JsonObject
                val detail = root?.get("detail")
                val messageField = root?.get("message")
                val errorField = root?.get("error")
                var detailMessage: String? = null
                when {
                    detail is JsonPrimitive -> detailMessage = detail.content
                    detail is JsonObject -> {
                        detailMessage = (detail["message"] as? JsonPrimitive)?.content
                            ?: (detail["detail"] as? JsonPrimitive)?.content
                            ?: ((detail["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                            ?: (detail["error"] as? JsonPrimitive)?.content
                    }
                    messageField is JsonPrimitive -> detailMessage = messageField.content
                    errorField is JsonPrimitive -> detailMessage = errorField.content
                    errorField is JsonObject -> {
                        detailMessage = errorField["message"]?.let { (it as? JsonPrimitive)?.content }
                            ?: (errorField["detail"] as? JsonPrimitive)?.content
                            ?: (errorField["code"] as? JsonPrimitive)?.content
                    }
                }
                detailMessage ?: "Request failed (${response.statusCode})"
            } catch (_: Exception) {
                "Request failed (${response.statusCode})"
            }
            throw ApiException(code, message)
        }
        // A decode failure here propagates as it is, not as ApiException.
        return json.decode(response.body, ProgressTreeResponse.serializer())
    }

}
