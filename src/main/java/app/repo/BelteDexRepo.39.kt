package app.repo

import app.quiz.StoreFactory
import app.serial.JsonCodec
import com.beltedex.shared.model.DiagnosticStartRequest
import com.beltedex.shared.model.DiagnosticStartResponse
import com.beltedex.shared.model.CalsaLiaTodayResponse
import com.beltedex.shared.util.PlatformHttpClient

/**
 * Thin client for the coaching and auth endpoints. Every URL is baseUrl followed by a path
 * starting with "/", so baseUrl is expected without a trailing slash.
 */
class BelteDexRepo(
    private val baseUrl: String,
    private val sessionStore: StoreFactory,
    private val httpClient: PlatformHttpClient,
    private val json: JsonCodec
) {
    
    /**
     * Posts the request as JSON with auth headers. Any non-success status ends in ApiException
     * rather than a return value.
     */
    suspend fun startDiagnostic(request: DiagnosticStartRequest): DiagnosticStartResponse {
        val requestBody = json.encode(request, DiagnosticStartRequest.serializer())
        val url = baseUrl + "/api/coaching/diagnostic/start"
        val headers = authHeaders()
        val res = httpClient.post(url, requestBody, headers)
        println("BelteDexRepo.parse: statusCode=${res.statusCode} isSuccessful=${res.isSuccessful} bodyLen=${res.body.length} body=${res.body.take(3000)}")
        if (!res.isSuccessful) {
            // Pull the most specific error text out of the JSON body, falling back to the status code
            val errorMsg = try {
                // A body that is valid JSON but not an object, such as an array or bare string,
                // yields null here and lands in the else branch. A body that does not parse at
                // all, such as an HTML error page, throws and is caught below. Either way a 502
                // gives "Request failed (502)".
                val o2 = json.parse(res.body) as? kotlinx.serialization.json.JsonObject
                val detail = o2?.get("detail")
                val message = o2?.get("message")
                val error = o2?.get("error")
                // Precedence is detail, then message, then error. For example
                // {"detail":{"error":{"message":"X"}}} gives "X", and {"error":{"code":"E1"}}
                // gives "E1".
                when {
                    detail is kotlinx.serialization.json.JsonPrimitive -> detail.content
                    detail is kotlinx.serialization.json.JsonObject -> {
                        val detailMessage = detail["message"] as? kotlinx.serialization.json.JsonPrimitive
                        // Inside an object-valued detail the order is message, nested detail,
                        // error.message, then error as a plain string.
                        detailMessage?.content ?: run {
                            val nestedDetail = detail["detail"] as? kotlinx.serialization.json.JsonPrimitive
                            if (nestedDetail != null) {
                                nestedDetail.content
                            } else {
                                val nestedError = (detail["error"] as? kotlinx.serialization.json.JsonObject)?.get("message") as? kotlinx.serialization.json.JsonPrimitive
                                nestedError?.content ?: (detail["error"] as? kotlinx.serialization.json.JsonPrimitive)?.content
                            }
                        } ?: "Request failed (${res.statusCode})"
                    }
                    message is kotlinx.serialization.json.JsonPrimitive -> message.content
                    error is kotlinx.serialization.json.JsonPrimitive -> error.content
                    error is kotlinx.serialization.json.JsonObject -> {
                        error["message"]?.let { it as? kotlinx.serialization.json.JsonPrimitive }?.content
                            ?: error["detail"]?.let { it as? kotlinx.serialization.json.JsonPrimitive }?.content
                            ?: error["code"]?.let { it as? kotlinx.serialization.json.JsonPrimitive }?.content
                            ?: "Request failed (${res.statusCode})"
                    }
                    else -> "Request failed (${res.statusCode})"
                }
            } catch (e: Exception) {
                "Request failed (${res.statusCode})"
            }
            throw ApiException(statusCode = res.statusCode, message = errorMsg)
        }
        // Decoding runs only after the status check, and decode failures are not caught here.
        return json.decode(res.body, DiagnosticStartResponse.serializer())
    }

    suspend fun fetchCalsaLiaToday(goalId: Int): CalsaLiaTodayResponse {
        // goalId is an Int, so it needs no URL encoding.
        val url = baseUrl + "/api/coaching/rank-flip/today?goal_id=" + goalId
        val headers = authHeaders()
        val res = httpClient.get(url, headers)
        println("BelteDexRepo.parse: statusCode=${res.statusCode} isSuccessful=${res.isSuccessful} bodyLen=${res.body.length} body=${res.body.take(3000)}")
        if (!res.isSuccessful) {
            // Pull the most specific error text out of the JSON body, falling back to the status code
            val errorMsg = try {
                // Same extraction as startDiagnostic, so keep the two in step.
                val o2 = json.parse(res.body) as? kotlinx.serialization.json.JsonObject
                val detail = o2?.get("detail")
                val message = o2?.get("message")
                val error = o2?.get("error")
                when {
                    detail is kotlinx.serialization.json.JsonPrimitive -> detail.content
                    detail is kotlinx.serialization.json.JsonObject -> {
                        val detailMessage = detail["message"] as? kotlinx.serialization.json.JsonPrimitive
                        detailMessage?.content ?: run {
                            val nestedDetail = detail["detail"] as? kotlinx.serialization.json.JsonPrimitive
                            if (nestedDetail != null) {
                                nestedDetail.content
                            } else {
                                val nestedError = (detail["error"] as? kotlinx.serialization.json.JsonObject)?.get("message") as? kotlinx.serialization.json.JsonPrimitive
                                nestedError?.content ?: (detail["error"] as? kotlinx.serialization.json.JsonPrimitive)?.content
                            }
                        } ?: "Request failed (${res.statusCode})"
                    }
                    message is kotlinx.serialization.json.JsonPrimitive -> message.content
                    error is kotlinx.serialization.json.JsonPrimitive -> error.content
                    error is kotlinx.serialization.json.JsonObject -> {
                        error["message"]?.let { it as? kotlinx.serialization.json.JsonPrimitive }?.content
                            ?: error["detail"]?.let { it as? kotlinx.serialization.json.JsonPrimitive }?.content
                            ?: error["code"]?.let { it as? kotlinx.serialization.json.JsonPrimitive }?.content
                            ?: "Request failed (${res.statusCode})"
                    }
                    else -> "Request failed (${res.statusCode})"
                }
            } catch (e: Exception) {
                "Request failed (${res.statusCode})"
            }
            throw ApiException(statusCode = res.statusCode, message = errorMsg)
        }
        return json.decode(res.body, CalsaLiaTodayResponse.serializer())
    }

    /**
     * Returns false both for a non-success status and for any exception, so callers cannot tell
     * them apart. Only Content-Type is sent, without authHeaders.
     */
    suspend fun resetPassword(token: String, newPassword: String): Boolean {
        val body = "{\"token\":\"" + JsonStrings.escape(token) + "\",\"password\":\"" + JsonStrings.escape(newPassword) + "\"}"
        return try {
            val url = baseUrl + "/api/v2/auth/reset-password"
            val response = httpClient.post(url, body, mapOf("Content-Type" to "application/json"))
            response.isSuccessful
        } catch (e: Exception) {
            false
        }
    }
}
