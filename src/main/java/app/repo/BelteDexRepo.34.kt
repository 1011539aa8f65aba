package app.repo

import app.session.SessionStore
import com.beltedex.shared.model.PrivacySettings
import com.beltedex.shared.model.StudentModel
import com.beltedex.shared.repository.SessionCreateResult
import com.beltedex.shared.util.HttpResponse
import com.beltedex.shared.util.PlatformHttpClient
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class BelteDexRepo(
    private val baseUrl: String,
    private val sessionStore: SessionStore,
    private val httpClient: PlatformHttpClient,
    private val json: Json,
) {
    companion object {
        private const val TAG = "BelteDexRepo"
    }

    suspend fun recomputeStudentModel(goalId: Int): StudentModel {
        // goalId is an Int, so interpolating it always gives a valid JSON number.
        val body = """{"goal_id":$goalId}"""
        val response = httpClient.post(
            url = "$baseUrl/api/coaching/student-model/recompute",
            body = body,
            headers = authHeaders(),
        )
        // Only the first 3000 characters of the body are logged. bodyLen still reports the full
        // length.
        val responseBodyPreview = response.body.take(3000)
        println(TAG + ".parse: statusCode=" + response.statusCode + " isSuccessful=" + response.isSuccessful + " bodyLen=" + response.body.length + " body=" + responseBodyPreview)
        if (!response.isSuccessful) {
            // The message is picked in this order: detail as a string, then from a detail object,
            // then top-level message, error as a string, then from an error object, and finally
            // "Request failed (<status>)". A body that isn't JSON also yields that fallback.
            val detail = try {
                when (val errorEl = json.parseToJsonElement(response.body)) {
                    is JsonObject -> {
                        val detailEl = errorEl["detail"]
                        when {
                            detailEl is JsonPrimitive -> detailEl.content
                            // Once detail is an object, its own fallback ends the search, so a
                            // top-level message or error is never consulted.
                            detailEl is JsonObject -> {
                                (detailEl["message"] as? JsonPrimitive)?.content
                                    ?: (detailEl["detail"] as? JsonPrimitive)?.content
                                    ?: (detailEl["error"] as? JsonObject)?.get("message")?.let { (it as? JsonPrimitive)?.content }
                                    ?: (detailEl["error"] as? JsonPrimitive)?.content
                                    ?: "Request failed (${response.statusCode})"
                            }
                            errorEl["message"] is JsonPrimitive -> (errorEl["message"] as JsonPrimitive).content
                            errorEl["error"] is JsonPrimitive -> (errorEl["error"] as JsonPrimitive).content
                            errorEl["error"] is JsonObject -> {
                                (errorEl["error"] as JsonObject)["message"]?.let { (it as? JsonPrimitive)?.content }
                                    ?: (errorEl["error"] as JsonObject)["detail"]?.let { (it as? JsonPrimitive)?.content }
                                    ?: (errorEl["error"] as JsonObject)["code"]?.let { (it as? JsonPrimitive)?.content }
                                    ?: "Request failed (${response.statusCode})"
                            }
                            else -> "Request failed (${response.statusCode})"
                        }
                    }
                    else -> "Request failed (${response.statusCode})"
                }
            } catch (_: Exception) {
                "Request failed (${response.statusCode})"
            }
            throw ApiException(response.statusCode, detail)
        }
        // A success body that doesn't match StudentModel throws from decodeFromString to the
        // caller.
        return json.decodeFromString(response.body)
    }

    suspend fun createSession(goalId: Int, conceptId: String?, forceNew: Boolean = false): SessionCreateResult {
        // "auto" or a blank id counts as no concept, so concept_id is left out of the body.
        val actualConceptId = conceptId?.takeIf { it != "auto" && it.isNotBlank() }
        val bodyBuilder = StringBuilder()
        bodyBuilder.append("""{"goal_id":$goalId""")
        if (actualConceptId != null) {
            // JsonPrimitive renders a quoted, escaped JSON string
            bodyBuilder.append(""","concept_id":${JsonPrimitive(actualConceptId)}""")
        }
        if (forceNew) {
            bodyBuilder.append(""","force_new":true""")
        }
        bodyBuilder.append("}")
        // For example, goalId 7, concept "c1" and forceNew give
        // {"goal_id":7,"concept_id":"c1","force_new":true}.
        val body = bodyBuilder.toString()
        println("$TAG: createSession body=$body")
        val response = httpClient.post(
            url = "$baseUrl/api/coach/session",
            body = body,
            headers = authHeaders(),
        )
        println("$TAG: createSession response=${response.body.take(500)}")
        // The status code is not checked here. An error body without an id ends at the missing-id
        // exception below.
        val responseBody: JsonObject = when (val parsed = Json { ignoreUnknownKeys = true }.parseToJsonElement(response.body)) {
            is JsonObject -> parsed
            else -> throw Exception("Invalid response format: ${response.body}")
        }
        // "id" wins over "session_id". The content of a numeric id comes back as its decimal text.
        val sessionId = ((responseBody["id"] as? JsonPrimitive)?.content)
            ?: ((responseBody["session_id"] as? JsonPrimitive)?.content)
            ?: throw Exception("No id/session_id in response: ${response.body}")
        val conceptName = (responseBody["concept_name"] as? JsonPrimitive)?.content ?: ""
        val tuId = (responseBody["tu_id"] as? JsonPrimitive)?.content
        val conceptIdFromResponse = (responseBody["current_concept_id"] as? JsonPrimitive)?.content
        // A blank tu_id falls through to current_concept_id, and then to "".
        val subject = when {
            !tuId.isNullOrBlank() -> tuId
            else -> conceptIdFromResponse ?: ""
        }
        // This endpoint never yields totalSegments or firstSegmentNarration, so both are always
        // null.
        return SessionCreateResult(
            sessionId = sessionId,
            conceptName = conceptName,
            subject = subject,
            cardId = conceptIdFromResponse ?: "",
            totalSegments = null,
            firstSegmentNarration = null,
        )
    }

    suspend fun getPrivacySettings(): PrivacySettings {
        // Any failure, including a network error or a body that doesn't decode, yields default
        // PrivacySettings instead of an exception.
        return try {
            val response = httpClient.get(url = "$baseUrl/api/user/privacy", headers = authHeaders())
            // A non-success status returns the defaults here, before any logging or decoding.
            if (!response.isSuccessful) return PrivacySettings()
            val responseBodyPreview = response.body.take(3000)
            println(TAG + ".parse: statusCode=" + response.statusCode + " isSuccessful=" + response.isSuccessful + " bodyLen=" + response.body.length + " body=" + responseBodyPreview)
            if (response.isSuccessful) {
                json.decodeFromString(response.body)
            } else {
                val detail = try {
                    when (val errorEl = json.parseToJsonElement(response.body)) {
                        is JsonObject -> {
                            val detailEl = errorEl["detail"]
                            when {
                                detailEl is JsonPrimitive -> detailEl.content
                                detailEl is JsonObject -> {
                                    (detailEl["message"] as? JsonPrimitive)?.content
                                        ?: (detailEl["detail"] as? JsonPrimitive)?.content
                                        ?: (detailEl["error"] as? JsonObject)?.get("message")?.let { (it as? JsonPrimitive)?.content }
                                        ?: (detailEl["error"] as? JsonPrimitive)?.content
                                        ?: "Request failed (${response.statusCode})"
                                }
                                errorEl["message"] is JsonPrimitive -> (errorEl["message"] as JsonPrimitive).content
                                errorEl["error"] is JsonPrimitive -> (errorEl["error"] as JsonPrimitive).content
                                errorEl["error"] is JsonObject -> {
                                    (errorEl["error"] as JsonObject)["message"]?.let { (it as? JsonPrimitive)?.content }
                                        ?: (errorEl["error"] as JsonObject)["detail"]?.let { (it as? JsonPrimitive)?.content }
                                        ?: (errorEl["error"] as JsonObject)["code"]?.let { (it as? JsonPrimitive)?.content }
                                        ?: "Request failed (${response.statusCode})"
                                }
                                else -> "Request failed (${response.statusCode})"
                            }
                        }
                        else -> "Request failed (${response.statusCode})"
                    }
                } catch (_: Exception) {
                    "Request failed (${response.statusCode})"
                }
                throw ApiException(response.statusCode, detail)
            }
        } catch (_: Throwable) {
            // Always succeed for privacy settings (return defaults)
            PrivacySettings()
        }
    }

}
