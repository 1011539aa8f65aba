package app.repo

import app.quiz.StoreFactory
import app.serial.JsonWriter
import app.text.StringUtils
import com.beltedex.shared.model.BillingSubscription
import com.beltedex.shared.repository.StudyPlan
import com.beltedex.shared.util.HttpResponse
import com.beltedex.shared.util.PlatformHttpClient
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import java.util.concurrent.CancellationException

// Requests that fetch the billing subscription and study plan and that update
// the profile name, with their error handling.
class BelteDexRepo(
    private val baseUrl: String,
    private val sessionStore: StoreFactory,
    private val httpClient: PlatformHttpClient,
    private val json: JsonWriter,
) {

    // ── Billing ──────────────────────────────────────────────────────────────

    suspend fun getSubscription(): BillingSubscription {
        val response: HttpResponse = httpClient.get(
            "$baseUrl/api/entitlements/portal/my-subscription",
            authHeaders(),
        )
        // Any non-2xx status throws here with a fixed message.
        if (!response.isSuccessful)
            throw ApiException(response.statusCode, "Failed to load subscription")
        val bodyLen = response.body.length
        val truncated = StringUtils.truncate(3000, response.body)
        println("BelteDexRepo.parse: statusCode=" + response.statusCode + " isSuccessful=" + response.isSuccessful + " bodyLen=" + bodyLen + " body=" + truncated)
        if (!response.isSuccessful) {
            val msg = try {
                val root = json.parseElement(response.body) as? JsonObject
                val detailEl = root?.get("detail")
                val messageEl = root?.get("message")
                val errorEl = root?.get("error")
                // An object "detail" decides the message on its own, falling back to the generic text.
                val detailStr = when (detailEl) {
                    is JsonPrimitive -> detailEl.content
                    is JsonObject -> {
                        val msgField = detailEl["message"] as? JsonPrimitive
                        msgField?.content ?: (detailEl["detail"] as? JsonPrimitive)?.content ?: ((detailEl["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content ?: (detailEl["error"] as? JsonPrimitive)?.content ?: ("Request failed (" + response.statusCode + ")")
                    }
                    else -> null
                }
                val messageStr = (messageEl as? JsonPrimitive)?.content
                val errorStr = when (errorEl) {
                    is JsonPrimitive -> errorEl.content
                    is JsonObject -> {
                        val innerMsg = errorEl["message"] as? JsonPrimitive
                        innerMsg?.content ?: (errorEl["detail"] as? JsonPrimitive)?.content ?: (errorEl["code"] as? JsonPrimitive)?.content
                    }
                    else -> null
                }
                detailStr ?: messageStr ?: errorStr ?: ("Request failed (" + response.statusCode + ")")
            } catch (e: Exception) {
                "Request failed (" + response.statusCode + ")"
            }
            throw ApiException(response.statusCode, msg)
        }
        // Unlike getStudyPlan, a decode failure here propagates to the caller.
        return json.decode(response.body, BillingSubscription.serializer())
    }

    // ── StudyPlan ─────────────────────────────────────────────────────────────

    suspend fun getStudyPlan(examId: Int): StudyPlan {
        try {
            val response: HttpResponse = httpClient.get(
                "$baseUrl/api/mastery/analytics/study-plan?exam_id=$examId",
                authHeaders()
            )
            println("BelteDexRepo.parse: statusCode=" + response.statusCode + " isSuccessful=" + response.isSuccessful + " bodyLen=" + response.body.length + " body=" + StringUtils.truncate(3000, response.body))
            return if (response.isSuccessful) {
                json.decode(response.body, StudyPlan.serializer())
            } else {
                // A body that is not JSON, or not an object, falls back to the generic status
                // text.
                val msg = try {
                    val root = json.parseElement(response.body) as? JsonObject
                    val detailEl = root?.get("detail")
                    val messageEl = root?.get("message")
                    val errorEl = root?.get("error")
                    // An object "detail" decides the message on its own, falling back to the generic text.
                    val detailStr = when (detailEl) {
                        is JsonPrimitive -> detailEl.content
                        is JsonObject -> {
                            val msgField = detailEl["message"] as? JsonPrimitive
                            msgField?.content ?: (detailEl["detail"] as? JsonPrimitive)?.content ?: ((detailEl["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content ?: (detailEl["error"] as? JsonPrimitive)?.content ?: ("Request failed (" + response.statusCode + ")")
                        }
                        else -> null
                    }
                    val messageStr = (messageEl as? JsonPrimitive)?.content
                    val errorStr = when (errorEl) {
                        is JsonPrimitive -> errorEl.content
                        is JsonObject -> {
                            val innerMsg = errorEl["message"] as? JsonPrimitive
                            // An error object with only a "code" uses the code as the message.
                            innerMsg?.content ?: (errorEl["detail"] as? JsonPrimitive)?.content ?: (errorEl["code"] as? JsonPrimitive)?.content
                        }
                        else -> null
                    }
                    // Precedence is detail, then top-level message, then error.
                    // {"detail":{"error":{"message":"x"}}} gives "x", {"message":"m","error":"e"}
                    // gives "m", and {} with status 404 gives "Request failed (404)".
                    detailStr ?: messageStr ?: errorStr ?: ("Request failed (" + response.statusCode + ")")
                } catch (e: Exception) {
                    "Request failed (" + response.statusCode + ")"
                }
                throw ApiException(response.statusCode, msg)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            println("BelteDexRepo: getStudyPlan FAILED: " + e::class.simpleName + ": " + e.message)
            return StudyPlan()
        }
    }

    // ── Profile ───────────────────────────────────────────────────────────────

    suspend fun updateProfileName(name: String?): Boolean {
        val fields = mutableListOf<String>()
        // Escaped because the body is built by hand, so quotes or backslashes in the name would
        // otherwise break the JSON.
        name?.let { fields.add("\"name\":\"" + JsonStrings.escape(it) + "\"") }
        // With no name there is nothing to send, so this reports success without any request.
        if (fields.isEmpty()) return true
        // A non-2xx status or any thrown exception returns false rather than throwing.
        return try {
            val response: HttpResponse = httpClient.put(
                "$baseUrl/api/user/profile",
                "{" + fields.joinToString(",") + "}",
                authHeaders(),
            )
            response.isSuccessful
        } catch (e: Exception) { false }
    }

}
