package app.repo

import app.quiz.StoreFactory
import app.serial.JsonDecoder
import com.beltedex.shared.repository.PlanActiveResponse
import com.beltedex.shared.repository.SessionFetchResult
import com.beltedex.shared.util.PlatformHttpClient
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

// BelteDexRepo: the calls that fetch the active plans and a coach session.
class BelteDexRepo(
    private val baseUrl: String,
    private val sessionStore: StoreFactory,
    private val httpClient: PlatformHttpClient,
    private val json: JsonDecoder,
) {
    /**
     * Never throws: a failed request, a non-success status or a body that does not decode all come
     * back as an empty PlanActiveResponse(), so callers cannot tell "no plans" from a failure.
     */
    suspend fun getActivePlans(): PlanActiveResponse = try {
        val resp = httpClient.get("$baseUrl/api/plans/active", authHeaders())
        // Non-success statuses leave the function here, before the body is logged or decoded.
        if (!resp.isSuccessful) return PlanActiveResponse()
        // Only successful responses reach this log line, and the body is cut with truncate(3000)
        // so large payloads stay short in the log.
        println("BelteDexRepo.parse: statusCode=${resp.statusCode} isSuccessful=${resp.isSuccessful} bodyLen=${resp.body.length} body=${resp.body.truncate(3000)}")
        if (resp.isSuccessful) {
            json.decode<PlanActiveResponse>(resp.body)
        } else {
            val root = try {
                json.parseElement(resp.body) as? JsonObject
            } catch (_: Exception) {
                throw ApiException(resp.statusCode, "Request failed (${resp.statusCode})")
            }
            val detail = root?.get("detail")
            val message = root?.get("message")
            val error = root?.get("error")
            val parsed = when (detail) {
                is JsonPrimitive -> detail.content
                is JsonObject -> (detail["message"] as? JsonPrimitive)?.content
                    ?: (detail["detail"] as? JsonPrimitive)?.content
                    ?: (detail["error"] as? JsonObject)?.let { obj -> (obj["message"] as? JsonPrimitive)?.content }
                    ?: (detail["error"] as? JsonPrimitive)?.content
                    ?: "Request failed (${resp.statusCode})"

                else -> when (message) {
                    is JsonPrimitive -> message.content
                    else -> when (error) {
                        is JsonPrimitive -> error.content
                        is JsonObject -> (error["message"] as? JsonPrimitive)?.content
                            ?: (error["detail"] as? JsonPrimitive)?.content
                            ?: (error["code"] as? JsonPrimitive)?.content
                            ?: "Request failed (${resp.statusCode})"

                        else -> "Request failed (${resp.statusCode})"
                    }
                }
            }
            throw ApiException(resp.statusCode, parsed)
        }
    } catch (e: Exception) {
        // Any exception from the request or from decoding ends here and is dropped without being
        // logged, unlike in getSession.
        PlanActiveResponse()
    }

    /**
     * Same contract as getActivePlans: every failure yields an empty SessionFetchResult() instead
     * of an exception.
     */
    suspend fun getSession(sessionId: String): SessionFetchResult = try {
        // sessionId goes into the path exactly as given, with no encoding in this method.
        val resp = httpClient.get("$baseUrl/api/coach/session/$sessionId", authHeaders())
        if (!resp.isSuccessful) return SessionFetchResult()
        println("BelteDexRepo.parse: statusCode=${resp.statusCode} isSuccessful=${resp.isSuccessful} bodyLen=${resp.body.length} body=${resp.body.truncate(3000)}")
        if (resp.isSuccessful) {
            json.decode<SessionFetchResult>(resp.body)
        } else {
            val root = try {
                json.parseElement(resp.body) as? JsonObject
            } catch (_: Exception) {
                throw ApiException(resp.statusCode, "Request failed (${resp.statusCode})")
            }
            val detail = root?.get("detail")
            val message = root?.get("message")
            val error = root?.get("error")
            val parsed = when (detail) {
                is JsonPrimitive -> detail.content
                is JsonObject -> (detail["message"] as? JsonPrimitive)?.content
                    ?: (detail["detail"] as? JsonPrimitive)?.content
                    ?: (detail["error"] as? JsonObject)?.let { obj -> (obj["message"] as? JsonPrimitive)?.content }
                    ?: (detail["error"] as? JsonPrimitive)?.content
                    ?: "Request failed (${resp.statusCode})"

                else -> when (message) {
                    is JsonPrimitive -> message.content
                    else -> when (error) {
                        is JsonPrimitive -> error.content
                        is JsonObject -> (error["message"] as? JsonPrimitive)?.content
                            ?: (error["detail"] as? JsonPrimitive)?.content
                            ?: (error["code"] as? JsonPrimitive)?.content
                            ?: "Request failed (${resp.statusCode})"

                        else -> "Request failed (${resp.statusCode})"
                    }
                }
            }
            throw ApiException(resp.statusCode, parsed)
        }
    } catch (e: Exception) {
        // Only the exception message is logged, not its type or stack trace.
        println("BelteDexRepo: getSession failed: ${e.message}")
        SessionFetchResult()
    }
}
