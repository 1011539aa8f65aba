package app.repo

import app.quiz.StoreFactory
import app.serial.JsonCodec
import app.ui.AbstractBinaryEncoder
import com.beltedex.shared.model.LearnerProfile
import com.beltedex.shared.model.NotificationsResponse
import com.beltedex.shared.model.OnboardingCompletePayload
import com.beltedex.shared.model.OnboardingCompleteResponse
import com.beltedex.shared.model.PaymentHistoryItem
import com.beltedex.shared.util.PlatformHttpClient
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class BelteDexRepo(
    private val baseUrl: String,
    private val sessionStore: StoreFactory  ,
     private val httpClient: PlatformHttpClient,
    private val json: JsonCodec 
) {


    /**
     * Any non-2xx status throws ApiException with a fixed message, so callers never see a partial
     * list.
     */
    suspend fun getNotifications(): List<String> {
        val url = baseUrl + "/api/notifications"
        val response = httpClient.get(url, authHeaders())
        if (!response.isSuccessful) throw ApiException(response.statusCode, "Failed to load notifications")
        println("BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful} bodyLen=${response.body.length} body=${response.body.take(3000)}")
        if (!response.isSuccessful) {
            // Pull the server's error text out of "detail", "message" or "error"
            val message = try {
                val root = json.parseElement(response.body) as? JsonObject
                val detail = root?.get("detail")
                val messageField = root?.get("message")
                val error = root?.get("error")
                when {
                    detail is JsonPrimitive -> detail.content
                    detail is JsonObject -> (detail["message"] as? JsonPrimitive)?.content
                        ?: (detail["detail"] as? JsonPrimitive)?.content
                        ?: ((detail["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                        ?: (detail["error"] as? JsonPrimitive)?.content
                        ?: "Request failed (${response.statusCode})"
                    messageField is JsonPrimitive -> messageField.content
                    error is JsonPrimitive -> error.content
                    error is JsonObject -> (error["message"] as? JsonPrimitive)?.content
                        ?: (error["detail"] as? JsonPrimitive)?.content
                        ?: (error["code"] as? JsonPrimitive)?.content
                        ?: "Request failed (${response.statusCode})"
                    else -> "Request failed (${response.statusCode})"
                }
            } catch (_: Exception) {
                "Request failed (${response.statusCode})"
            }
            throw ApiException(response.statusCode, message)
        }
        val parsed = json.decodeFromString<NotificationsResponse>(
            response.body,
            NotificationsResponse.serializer()
        )
        return parsed.notifications
    }

    /**
     * Network exceptions are reported as false rather than thrown, so callers get one failure
     * signal.
     */
    suspend fun markNotificationRead(notificationId: String): Boolean {
        return try {
            val url = baseUrl + "/api/notifications/" + notificationId + "/read"
            val response = httpClient.put(url, "", authHeaders())
            response.isSuccessful
        } catch (_: Exception) { false }
    }

    suspend fun completeOnboarding(payload: OnboardingCompletePayload): OnboardingCompleteResponse {
        // Built before any request so that every tier and the final fallback return the same
        // profile.
        val localProfile = LearnerProfile(
            payload.name,
            payload.gradeRange,
            payload.examId,
            payload.examName,
            payload.examDate,
            true
        )
        // encodeDefaults = true sends fields left at their default values too, not only the ones
        // that were set.
        val bodyJson = AbstractBinaryEncoder.buildPrettyPrinter { encodeDefaults = true }.encodeToString(
            OnboardingCompletePayload.serializer(),
            payload
        )

        // Tiers run in order: wizard, then onboarding/complete, then goals, then the local
        // profile. A tier that fails or parses to null moves on to the next one.
        try {
            val url = baseUrl + "/api/learning/onboarding/wizard"
            val resp = httpClient.post(url, bodyJson, authHeaders())
            if (resp.isSuccessful) {
                val result = parseOnboardingResponse(this, resp.body, localProfile)
                if (result != null) return result
            } else if (resp.statusCode == 404 || resp.statusCode == 501 || resp.statusCode in 500..599 || resp.statusCode == 0) {
                // Endpoint missing or server error: try the next tier
            } else {
                val snippet = resp.body.take(120)
                throw ApiException(resp.statusCode, "Onboarding wizard failed: $snippet")
            }
        } catch (e: ApiException) {
            throw e
        } catch (_: Exception) {}

        val goalExamId = payload.examId
        // Both later tiers need exam_id. Without it the flow goes straight to the local fallback.
        if (goalExamId != null) {
            try {
                val url = baseUrl + "/api/learning/onboarding/complete"
                val sb = StringBuilder("{")
                sb.append("\"goal\":{")
                // exam_id is written unquoted, as a JSON number.
                sb.append("\"exam_id\":$goalExamId")
                payload.examName?.let { sb.append(",\"exam_name\":\"${it.replace("\"", "\\\"")}\"") }
                payload.examDate?.let { sb.append(",\"target_date\":\"$it\"") }
                sb.append(",\"target_score\":null")
                sb.append("},")
                sb.append("\"profile\":{")
                sb.append("\"name\":\"${payload.name.replace("\"", "\\\"")}\"")
                // Sends the enum name in lower case, e.g. a constant named MIDDLE goes as
                // "middle".
                sb.append(",\"grade_range\":\"${payload.gradeRange.name.lowercase()}\"")
                sb.append("}")
                sb.append(",\"subjects\":[]")
                sb.append(",\"schedule\":{}")
                sb.append("}")
                val resp = httpClient.post(url, sb.toString(), authHeaders())
                if (resp.isSuccessful) {
                    val result = parseOnboardingResponse(this, resp.body, localProfile)
                    if (result != null) return result
                }
            } catch (_: Exception) {}

            try {
                val url = baseUrl + "/api/goals"
                val sb = StringBuilder("{")
                sb.append("\"exam_id\":$goalExamId")
                payload.examName?.let { sb.append(",\"exam_name\":\"${it.replace("\"", "\\\"")}\"") }
                payload.examDate?.let { sb.append(",\"target_date\":\"$it\"") }
                sb.append("}")
                val resp = httpClient.post(url, sb.toString(), authHeaders())
                if (resp.isSuccessful) {
                    val result = parseOnboardingResponse(this, resp.body, localProfile)
                    if (result != null) return result
                }
            } catch (_: Exception) {}
        }

        println("BelteDexRepo: completeOnboarding all tiers failed; returning local fallback")
        // Reached whenever no tier produced a parsed response, so this method returns without
        // throwing unless the wizard rejects the request outright.
        return OnboardingCompleteResponse(localProfile, null, null)
    }

    suspend fun getPaymentHistory(): List<PaymentHistoryItem> {
        // Every failure, including a non-2xx status or malformed JSON, yields an empty list, the
        // same as having no payments.
        return try {
            val url = baseUrl + "/api/entitlements/portal/my-payments"
            val response = httpClient.get(url, authHeaders())
            if (!response.isSuccessful) return emptyList()
            val root = json.parseElement(response.body) as? JsonObject ?: return emptyList()
            // Accepts the list under "payments" or, failing that, "items".
            val arr = root["payments"] as? JsonArray ?: root["items"] as? JsonArray ?: return emptyList()
            // Entries that are not JSON objects are dropped.
            arr.mapNotNull { elem ->
                val obj = elem as? JsonObject ?: return@mapNotNull null
                // Missing fields become "" or 0f. Amounts are divided by 100, so "49900" becomes
                // 499.0. Currency defaults to "INR".
                PaymentHistoryItem(
                    id = getString(obj, "id") ?: getString(obj, "payment_id") ?: "",
                    amount = getString(obj, "amount")?.toFloatOrNull()?.div(100f) ?: 0f,
                    currency = getString(obj, "currency") ?: "INR",
                    status = getString(obj, "status") ?: "",
                    description = getString(obj, "description") ?: getString(obj, "plan_code") ?: "",
                    date = getString(obj, "created_at") ?: getString(obj, "date") ?: "",
                    paymentMethod = getString(obj, "payment_method") ?: ""
                )
            }
        } catch (_: Exception) { emptyList() }
    }
}
