package app.repo

import com.beltedex.shared.model.AuthState
import com.beltedex.shared.repository.NextConceptResult
import com.beltedex.shared.util.PlatformHttpClient
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import session.SessionStore

/**
 * Each call reports failure its own way: login throws ApiException, getNextConcept returns an
 * empty NextConceptResult, and the rest return false or a false pair.
 */
class BelteDexRepo(
    private val baseUrl: String,
    private val sessionStore: SessionStore,
    private val httpClient: PlatformHttpClient,
    private val json: Json
) {

    @Throws(ApiException::class)
    suspend fun login(email: String, password: String): AuthState {
        val body = """{"email":"${email.jsonEscape()}","password":"${password.jsonEscape()}"}"""
        val url = "$baseUrl/api/v2/auth/login"
        val headers = mapOf("Content-Type" to "application/json")
        val response = httpClient.post(url, body, headers)
        // The body is left out here because a successful login response carries the session tokens
        println("BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful} bodyLen=${response.body.length}")
        if (!response.isSuccessful) {
            // The error text may sit under "detail", "message" or "error", each either a string or an object
            val message = try {
                val root = json.parseToJsonElement(response.body) as? JsonObject
                val detail = root?.get("detail")
                val message = root?.get("message")
                val error = root?.get("error")
                // The first key present wins, checked in the order detail, message, error; a
                // detail object with none of its expected fields yields the generic status text
                // even when a top-level "message" exists.
                when {
                    detail is JsonPrimitive -> detail.content
                    detail is JsonObject -> detail["message"]?.let { (it as? JsonPrimitive)?.content }
                        ?: detail["detail"]?.let { (it as? JsonPrimitive)?.content }
                        ?: detail["error"]?.let { (it as? JsonObject)?.get("message")?.let { m -> (m as? JsonPrimitive)?.content } ?: (it as? JsonPrimitive)?.content }
                        ?: "Request failed (${response.statusCode})"
                    message is JsonPrimitive -> message.content
                    error is JsonPrimitive -> error.content
                    error is JsonObject -> error["message"]?.let { (it as? JsonPrimitive)?.content }
                        ?: error["detail"]?.let { (it as? JsonPrimitive)?.content }
                        ?: error["code"]?.let { (it as? JsonPrimitive)?.content }
                        ?: "Request failed (${response.statusCode})"
                    else -> "Request failed (${response.statusCode})"
                }
            } catch (e: Exception) {
                "Request failed (${response.statusCode})"
            }
            throw ApiException(response.statusCode, message)
        }
        // A success body that does not match AuthState throws a serialization exception from here,
        // not ApiException.
        return json.decodeFromString<AuthState>(response.body)
    }

    /**
     * Returns true only for a successful status; a thrown request error is reported as false.
     */
    suspend fun cancelSubscription(): Boolean {
        return try {
            val response = httpClient.post(
                "$baseUrl/api/entitlements/subscriptions/cancel",
                "{}",
                authHeaders()
            )
            response.isSuccessful
        } catch (e: Exception) {
            false
        }
    }

    suspend fun getNextConcept(subjectId: Int): NextConceptResult {
        return try {
            val response = httpClient.get(
                "$baseUrl/api/learning/next-concept/$subjectId",
                authHeaders()
            )
            // A failed status and any exception below both yield an empty NextConceptResult, so
            // callers cannot tell a failure from an empty result.
            if (!response.isSuccessful) return NextConceptResult()
            println("BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful} bodyLen=${response.body.length} body=${response.body.take(3000)}")
            if (response.isSuccessful) {
                json.decodeFromString<NextConceptResult>(response.body)
            } else {
                // The error text may sit under "detail", "message" or "error", each either a string or an object
                val message = try {
                    val root = json.parseToJsonElement(response.body) as? JsonObject
                    val detail = root?.get("detail")
                    val message = root?.get("message")
                    val error = root?.get("error")
                    when {
                        detail is JsonPrimitive -> detail.content
                        detail is JsonObject -> detail["message"]?.let { (it as? JsonPrimitive)?.content }
                            ?: detail["detail"]?.let { (it as? JsonPrimitive)?.content }
                            ?: detail["error"]?.let { (it as? JsonObject)?.get("message")?.let { m -> (m as? JsonPrimitive)?.content } ?: (it as? JsonPrimitive)?.content }
                            ?: "Request failed (${response.statusCode})"
                        message is JsonPrimitive -> message.content
                        error is JsonPrimitive -> error.content
                        error is JsonObject -> error["message"]?.let { (it as? JsonPrimitive)?.content }
                            ?: error["detail"]?.let { (it as? JsonPrimitive)?.content }
                            ?: error["code"]?.let { (it as? JsonPrimitive)?.content }
                            ?: "Request failed (${response.statusCode})"
                        else -> "Request failed (${response.statusCode})"
                    }
                } catch (e: Exception) {
                    "Request failed (${response.statusCode})"
                }
                throw ApiException(response.statusCode, message)
            }
        } catch (e: Exception) {
            println("BelteDexRepo: getNextConcept failed: ${e.message}")
            NextConceptResult()
        }
    }

    suspend fun logout(refreshToken: String?): Boolean {
        // A null or blank refresh token falls back to authHeaders().
        val headers = if (refreshToken != null && !refreshToken.isBlank()) {
            mapOf("Authorization" to "Bearer $refreshToken", "Content-Type" to "application/json")
        } else {
            authHeaders()
        }
        // Returns true whenever the request completes, whatever its status; only a thrown error
        // gives false.
        return try {
            httpClient.post("$baseUrl/api/v2/auth/logout", "{}", headers)
            true
        } catch (e: Exception) {
            false
        }
    }

    suspend fun changePassword(currentPassword: String, newPassword: String): Pair<Boolean, String?> {
        // Backslashes are doubled before quotes are escaped, so the backslash added for a quote is
        // not doubled again: a"b becomes a\"b.
        val escapedCurrent = currentPassword.replace("\\", "\\\\").replace("\"", "\\\"")
        val escapedNew = newPassword.replace("\\", "\\\\").replace("\"", "\\\"")
        // The confirmation field always repeats the new password.
        val escapedConfirm = newPassword.replace("\\", "\\\\").replace("\"", "\\\"")
        val body = """{"current_password":"$escapedCurrent","new_password":"$escapedNew","confirm_password":"$escapedConfirm"}"""
        return try {
            val response = httpClient.put(
                "$baseUrl/api/user/password",
                body,
                authHeaders()
            )
            if (response.isSuccessful) Pair(true, null)
            else Pair(false, parseErrorDetail(response.body) ?: "Failed to change password")
        } catch (e: Throwable) {
            Pair(false, e.message ?: "Failed to change password")
        }
    }
}
