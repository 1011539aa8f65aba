package app.repo

import app.serial.JsonCodec
import com.beltedex.shared.model.TopicsBySubjectResponse
import com.beltedex.shared.repository.VoiceConfig
import com.beltedex.shared.util.PlatformHttpClient
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class BelteDexRepo(
    private val baseUrl: String,
    private val sessionStore: () -> String,
    private val httpClient: PlatformHttpClient,
    private val json: JsonCodec,
) {
    // ── Topics by subject ─────────────────────────────────────────

    suspend fun getTopicsBySubject(examId: Int): TopicsBySubjectResponse {
        // Any failure, including the ApiException thrown below for a non-success status, is caught
        // at the end, so callers always get an empty TopicsBySubjectResponse rather than an
        // exception.
        try {
            val url = "$baseUrl/api/practice/topics-by-subject?exam_id=$examId"
            val headers = authHeaders()
            val response = httpClient.get(url, headers)
            println("BelteDexRepo: getTopicsBySubject statusCode=${response.statusCode} bodyLen=${response.body.length}")
            println("BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful} bodyLen=${response.body.length} body=${response.body.take(3000)}")
            if (!response.isSuccessful) {
                // Pull the error text from "detail", "message" or "error", in that order
                val errorMessage = try {
                    val root = json.parseElement(response.body) as? JsonObject
                    val detail = root?.get("detail")
                    val message = root?.get("message")
                    val error = root?.get("error")
                    when {
                        detail is JsonPrimitive -> detail.content
                        // An object-valued "detail" is searched in the order message, detail,
                        // error.message, then error as a string, before falling back to the status
                        // text.
                        detail is JsonObject ->
                            (detail["message"] as? JsonPrimitive)?.content
                                ?: (detail["detail"] as? JsonPrimitive)?.content
                                ?: ((detail["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                                ?: (detail["error"] as? JsonPrimitive)?.content
                                ?: "Request failed (${response.statusCode})"
                        message is JsonPrimitive -> message.content
                        error is JsonPrimitive -> error.content
                        // An object-valued "error" is tried as message, then detail, then code.
                        error is JsonObject ->
                            (error["message"] as? JsonPrimitive)?.content
                                ?: (error["detail"] as? JsonPrimitive)?.content
                                ?: (error["code"] as? JsonPrimitive)?.content
                                ?: "Request failed (${response.statusCode})"
                        else -> "Request failed (${response.statusCode})"
                    }
                } catch (e: Exception) {
                    "Request failed (${response.statusCode})"
                }
                throw ApiException(response.statusCode, errorMessage)
            }
            return json.decode(response.body, TopicsBySubjectResponse.serializer())
        } catch (e: Exception) {
            println("BelteDexRepo: getTopicsBySubject FAILED: ${e.message}")
            return TopicsBySubjectResponse()
        }
    }

    /**
     * True only means the post did not throw; the response status is not inspected.
     */
    suspend fun upvoteDoubt(doubtId: String): Boolean = try {
        httpClient.post(
            "$baseUrl/api/partners/doubts/$doubtId/upvote",
            "{}",
            authHeaders(),
        )
        true
    } catch (e: Exception) { false }

    suspend fun getUnseenNotificationCount(): Int = try {
        // Zero is also returned when fetching fails, so a failure looks the same as having nothing
        // unread.
        getNotifications().count { !it.isRead }
    } catch (e: Exception) { 0 }

    // ── OTP verification ───────────────────────────────────────

    suspend fun verifyOtp(email: String, otp: String): Boolean = try {
        val body = """{"email":"${email.escapeJson()}","otp":"${otp.escapeJson()}"}"""
        val response = httpClient.post(
            "$baseUrl/api/v2/auth/verify-otp",
            body,
            mapOf("Content-Type" to "application/json"),
        )
        response.isSuccessful
    } catch (e: Exception) { false }

    // ── Wallet credits ─────────────────────────────────────────

    /** Fetch the user's wallet credits. Returns 0 on a failed response or on error. */
    suspend fun getWalletCredits(): Int {
        return try {
            val response = httpClient.get(
                "$baseUrl/api/entitlements/wallet",
                authHeaders(),
            )
            if (!response.isSuccessful) return 0
            val obj = json.parseElement(response.body) as? JsonObject ?: return 0
            // Accept both "credits" and "balance" field names
            (obj["credits"] as? JsonPrimitive)?.content?.toIntOrNull()?.let { return it }
            (obj["balance"] as? JsonPrimitive)?.content?.toIntOrNull()?.let { return it }
            0
        } catch (e: Exception) {
            0
        }
    }

    // ── Voice Chat config ───────────────────────────────────────────────────

    fun getVoiceConfig(sessionId: String): VoiceConfig {
        val wsUrl = baseUrl
            .replace("http://", "ws://")
            .replace("https://", "wss://") + "/api/v2/voice/ws"
        // The session is read on each call, so the config carries whatever the store holds now.
        return VoiceConfig(
            wsUrl,
            sessionStore.invoke(),
            sessionId,
        )
    }

}
