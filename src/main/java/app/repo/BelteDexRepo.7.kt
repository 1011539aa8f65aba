package app.repo

import app.session.SessionStore
import com.beltedex.shared.model.Assignment
import com.beltedex.shared.model.AssignmentsResponse
import com.beltedex.shared.model.NotificationPrefs
import com.beltedex.shared.model.SrsDueResponse
import com.beltedex.shared.util.HttpResponse
import com.beltedex.shared.util.PlatformHttpClient
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

// Repository for BelteDex API operations.
class BelteDexRepo(
    private val baseUrl: String,
    private val sessionStore: SessionStore,
    private val httpClient: PlatformHttpClient,
    private val json: Json
) {

    /**
     * Returns the current user's student assignments.
     * Calls GET /api/partners/assignments/student/
     */
    suspend fun getStudentAssignments(): List<Assignment> {
        val url = "$baseUrl/api/partners/assignments/student/"
        // Any thrown exception, a non-success status or a body that fits neither shape yields an
        // empty list. The early return exits the whole function.
        return runCatching { httpClient.get(url, headers = authHeaders()) }.mapCatching { response ->
            if (!response.isSuccessful) return emptyList()
            val body = response.body
            runCatching {
                println("BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful} bodyLen=${body.length} body=${body.take(3000)}")
                if (!response.isSuccessful) throw ApiException(response.statusCode, errorMessage(response))
                // The wrapped object shape is tried first, then a bare JSON array.
                json.decodeFromString<AssignmentsResponse>(body).assignments
            }.recoverCatching {
                // Fall back to parsing the body as a bare JSON array of assignments.
                json.decodeFromString<List<Assignment>>(body)
            }.getOrDefault(emptyList())
        }.getOrDefault(emptyList())
    }

    /**
     * Calls GET /api/coach/srs/due?limit=N
     */
    suspend fun getSrsDueCards(limit: Int): List<Any?> =
        runCatching {
            val response = httpClient.get("$baseUrl/api/coach/srs/due?limit=$limit", headers = authHeaders())
            // This return exits the function directly, so a non-success status is not logged. Only
            // network or decode exceptions reach onFailure.
            if (!response.isSuccessful) return emptyList<Any?>()
            json.decodeFromString<SrsDueResponse>(response.body).cards
        }.onFailure {
            println("BelteDexRepo: getSrsDueCards failed: ${it.message}")
        }.getOrElse { emptyList<Any?>() }

    /**
     * Sends updated notification prefs to the backend.
     * Calls PUT /api/user/notifications
     */
    suspend fun updateNotificationPrefs(prefs: NotificationPrefs): Boolean {
        // Encoding runs outside runCatching, so a serialization error reaches the caller instead
        // of returning false.
        val body = json.encodeToString(prefs)
        return runCatching {
            val response = httpClient.put(
                url = "$baseUrl/api/user/notifications",
                body = body,
                headers = authHeaders()
            )
            response.isSuccessful
        }.getOrDefault(false)
    }

    /**
     * Precedence is detail, then message, then error. For example,
     * {"detail":{"error":{"message":"x"}}} gives "x". A non-JSON or non-object body gives "Request
     * failed (<status>)".
     */
    private fun errorMessage(response: HttpResponse): String {
        val root = runCatching { json.parseToJsonElement(response.body) as? JsonObject }.getOrNull()
        val detail = root?.get("detail")
        val message = root?.get("message")
        val error = root?.get("error")
        return when {
            detail is JsonPrimitive -> detail.content
            detail is JsonObject -> (detail["message"] as? JsonPrimitive)?.content
                ?: (detail["detail"] as? JsonPrimitive)?.content
                ?: ((detail["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                ?: (detail["error"] as? JsonPrimitive)?.content
                ?: "Request failed (${response.statusCode})"
            message is JsonPrimitive -> message.content
            error is JsonPrimitive -> error.content
            error is JsonObject -> (error["message"] as? JsonPrimitive)?.content
                ?: (error["detail"] as? JsonPrimitive)?.content
                ?: (error["code"] as? JsonPrimitive)?.content
                ?: "Request failed (${response.statusCode})"
            else -> "Request failed (${response.statusCode})"
        }
    }

    fun authHeaders(): Map<String, String> = buildMap {
        put("Content-Type", "application/json")
        // With no stored token the header is left out and the request goes unauthenticated.
        // Content-Type is still sent, even on GET.
        sessionStore.getAccessToken()?.let { put("Authorization", "Bearer $it") }
    }
}
