package app.repo

import app.serial.JsonCodec
import app.session.SessionStore
import app.util.truncate
import com.beltedex.shared.model.AcceptChallengeResponse
import com.beltedex.shared.model.LearnerProfile
import com.beltedex.shared.util.PlatformHttpClient

/**
 * BelteDex API client using multiplatform http + dedicated JsonCodec.
 * Sends auth headers with each request.
 */
class BelteDexRepo(
    private val baseUrl: String,
    private val sessionStore: SessionStore,
    private val httpClient: PlatformHttpClient,
    private val json: JsonCodec,
) {
    /**
     * Without a stored token the map is empty and the request goes out with no auth. With one, the
     * same token is sent as both the session cookie and a Bearer header.
     */
    private fun authHeaders(): Map<String, String> {
        val token = sessionStore.getSessionToken()
        val headers = mutableMapOf<String, String>()
        if (token != null) {
            headers["Cookie"] = "beltedex_session=$token"
            headers["Authorization"] = "Bearer $token"
        }
        return headers
    }

    suspend fun getLearnerProfile(): LearnerProfile {
        try {
            val response = httpClient.get(
                url = "$baseUrl/api/learning/learner-profile",
                headers = authHeaders()
            )
            // Only the logged body is cut to 3000 characters; bodyLen still reports the full
            // length.
            println("BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful} bodyLen=${response.body.length} body=${response.body.truncate(3000)}")
            if (response.isSuccessful) {
                return json.decode<LearnerProfile>(response.body)
            }
            // Fields are tried in the order detail, message, error, so a top-level detail wins
            // even if message is also present. A body that isn't a JSON object, such as an HTML
            // error page, gives "Request failed (<status>)".
            val msg = try {
                val root = json.parse(response.body) as? kotlinx.serialization.json.JsonObject
                val detail = root?.get("detail")
                val message = root?.get("message")
                val error = root?.get("error")
                when {
                    detail is kotlinx.serialization.json.JsonPrimitive -> detail.content
                    // Nested lookup order: message, then detail, then error.message, then error as
                    // a string. For example, {"detail":{"error":{"message":"Expired"}}} yields
                    // "Expired".
                    detail is kotlinx.serialization.json.JsonObject -> {
                        (detail["message"] as? kotlinx.serialization.json.JsonPrimitive)?.content
                            ?: (detail["detail"] as? kotlinx.serialization.json.JsonPrimitive)?.content
                            ?: (detail["error"] as? kotlinx.serialization.json.JsonObject)
                                ?.get("message")?.let { (it as? kotlinx.serialization.json.JsonPrimitive)?.content }
                            ?: (detail["error"] as? kotlinx.serialization.json.JsonPrimitive)?.content
                            ?: "Request failed (${response.statusCode})"
                    }
                    message is kotlinx.serialization.json.JsonPrimitive -> message.content
                    error is kotlinx.serialization.json.JsonPrimitive -> error.content
                    // For an error object the order is message, detail, then code. So
                    // {"error":{"code":"E42"}} yields "E42".
                    error is kotlinx.serialization.json.JsonObject -> {
                        (error["message"] as? kotlinx.serialization.json.JsonPrimitive)?.content
                            ?: (error["detail"] as? kotlinx.serialization.json.JsonPrimitive)?.content
                            ?: (error["code"] as? kotlinx.serialization.json.JsonPrimitive)?.content
                            ?: "Request failed (${response.statusCode})"
                    }
                    else -> "Request failed (${response.statusCode})"
                }
            } catch (_: Exception) {
                "Request failed (${response.statusCode})"
            }
            // This is caught by the catch below, so callers get an empty profile rather than this
            // exception.
            throw ApiException(response.statusCode, msg)
        } catch (e: Exception) {
            // Any failure, including an error response, falls back to an empty profile.
            return LearnerProfile()
        }
    }

    /**
     * Accepting sends an empty POST body; the challenge is identified only by the path.
     */
    suspend fun acceptCalsaLiaChallenge(challengeId: String): AcceptChallengeResponse {
        val response = httpClient.post(
            url = "$baseUrl/api/coaching/rank-flip/challenge/$challengeId/accept",
            body = "",
            headers = authHeaders()
        )
        println("BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful} bodyLen=${response.body.length} body=${response.body.truncate(3000)}")
        if (!response.isSuccessful) {
            val msg = try {
                val root = json.parse(response.body) as? kotlinx.serialization.json.JsonObject
                val detail = root?.get("detail")
                val message = root?.get("message")
                val error = root?.get("error")
                when {
                    detail is kotlinx.serialization.json.JsonPrimitive -> detail.content
                    detail is kotlinx.serialization.json.JsonObject -> {
                        (detail["message"] as? kotlinx.serialization.json.JsonPrimitive)?.content
                            ?: (detail["detail"] as? kotlinx.serialization.json.JsonPrimitive)?.content
                            ?: (detail["error"] as? kotlinx.serialization.json.JsonObject)
                                ?.get("message")?.let { (it as? kotlinx.serialization.json.JsonPrimitive)?.content }
                            ?: (detail["error"] as? kotlinx.serialization.json.JsonPrimitive)?.content
                            ?: "Request failed (${response.statusCode})"
                    }
                    message is kotlinx.serialization.json.JsonPrimitive -> message.content
                    error is kotlinx.serialization.json.JsonPrimitive -> error.content
                    error is kotlinx.serialization.json.JsonObject -> {
                        (error["message"] as? kotlinx.serialization.json.JsonPrimitive)?.content
                            ?: (error["detail"] as? kotlinx.serialization.json.JsonPrimitive)?.content
                            ?: (error["code"] as? kotlinx.serialization.json.JsonPrimitive)?.content
                            ?: "Request failed (${response.statusCode})"
                    }
                    else -> "Request failed (${response.statusCode})"
                }
            } catch (_: Exception) {
                "Request failed (${response.statusCode})"
            }
            // Unlike getLearnerProfile, the ApiException reaches the caller here.
            throw ApiException(response.statusCode, msg)
        }

        // A decode failure on a successful response is not caught here and propagates.
        return json.decode<AcceptChallengeResponse>(response.body)
    }
}
