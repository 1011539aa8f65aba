package app.repo

import app.serial.JsonCodec
import app.ui.ApiException
import com.beltedex.shared.repository.AuthMe
import com.beltedex.shared.repository.VoiceQuota
import com.beltedex.shared.util.PlatformHttpClient
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

// Repository for the BelteDex API: reads the current user and the voice quota,
// with their error handling.
class BelteDexRepo(
    private val baseUrl: String,
    private val sessionStore: SessionStoreFacade,
    private val httpClient: PlatformHttpClient,
    private val json: JsonCodec
) {
    // ── Auth ─────────────────────────────────────────────────────────────────────

    suspend fun getCurrentUser(): AuthMe? {
        // Transport errors from the client are logged and reported as null, so callers see "no
        // user" rather than an exception.
        val response = try {
            httpClient.get("$baseUrl/api/v2/auth/me", authHeaders())
        } catch (e: Exception) {
            println("BelteDexRepo: getCurrentUser failed: ${e.message}")
            return null
        }
        // A non-2xx status also yields null without the body being read.
        if (!response.isSuccessful()) return null
        return try {
            // At most the first 3000 characters of the body are logged, while bodyLen still gives
            // the full length, e.g. 5000 for a body cut to 3000.
            println(
                "BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful()}" +
                    " bodyLen=${response.body.length} body=${response.body.take(3000)}"
            )
            if (response.isSuccessful()) {
                // The nullable serializer lets a JSON null body decode to null instead of failing.
                json.decode(response.body, AuthMe.serializer().nullable)
            } else {
                // Pull a readable message out of the error body, falling back to the status code
                val message = try {
                    val root = json.parseElement(response.body) as? JsonObject
                    val detail = root?.get("detail")
                    val topMessage = root?.get("message")
                    val error = root?.get("error")
                    // Precedence is detail, then top-level message, then error; for
                    // {"detail":{"error":{"message":"x"}}} the result is "x". A shape with no
                    // string in these places falls back to "Request failed (<status>)".
                    when {
                        detail is JsonPrimitive -> detail.content
                        detail is JsonObject ->
                            (detail["message"] as? JsonPrimitive)?.content
                                ?: (detail["detail"] as? JsonPrimitive)?.content
                                ?: ((detail["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                                ?: (detail["error"] as? JsonPrimitive)?.content
                                ?: "Request failed (${response.statusCode})"
                        topMessage is JsonPrimitive -> topMessage.content
                        error is JsonPrimitive -> error.content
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
                throw ApiException(response.statusCode, message)
            }
        } catch (e: Exception) {
            // This also catches the ApiException thrown above and any decode error, so the method
            // returns null for them too.
            println("BelteDexRepo: getCurrentUser failed: ${e.message}")
            null
        }
    }

    // ── Voice feature gate ───────────────────────────────────────────────────────

    /**
     * Get the signed-in user's current voice quota. Returns a default quota on failure.
     */
    suspend fun getVoiceQuota(): VoiceQuota {
        // Every failure path returns a default VoiceQuota(), so callers always get a value.
        val response = try {
            httpClient.get("$baseUrl/api/voice/quota", authHeaders())
        } catch (e: Exception) {
            return VoiceQuota()
        }
        if (!response.isSuccessful()) return VoiceQuota()
        return try {
            println(
                "BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful()}" +
                    " bodyLen=${response.body.length} body=${response.body.take(3000)}"
            )
            if (response.isSuccessful()) {
                json.decode(response.body, VoiceQuota.serializer())
            } else {
                // Pull a readable message out of the error body, falling back to the status code
                val message = try {
                    val root = json.parseElement(response.body) as? JsonObject
                    val detail = root?.get("detail")
                    val topMessage = root?.get("message")
                    val error = root?.get("error")
                    when {
                        detail is JsonPrimitive -> detail.content
                        detail is JsonObject ->
                            (detail["message"] as? JsonPrimitive)?.content
                                ?: (detail["detail"] as? JsonPrimitive)?.content
                                ?: ((detail["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                                ?: (detail["error"] as? JsonPrimitive)?.content
                                ?: "Request failed (${response.statusCode})"
                        topMessage is JsonPrimitive -> topMessage.content
                        error is JsonPrimitive -> error.content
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
                throw ApiException(response.statusCode, message)
            }
        } catch (e: Exception) {
            // Decode failures and the ApiException thrown above end here as the default quota.
            VoiceQuota()
        }
    }

}
