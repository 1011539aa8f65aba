package app.repo

import app.navigation.routes.AppHelpers
import app.quiz.StoreFactory
import app.serial.JsonCodec
import com.beltedex.shared.model.VallaVikSnapshot
import com.beltedex.shared.model.StudyStreak
import com.beltedex.shared.repository.CombinedHistoryResponse
import com.beltedex.shared.util.PlatformHttpClient
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class BelteDexRepo(
    private val baseUrl: String,
    private val sessionStore: StoreFactory,
    private val httpClient: PlatformHttpClient,
    private val json: JsonCodec
) {
    suspend fun getVallaVik(version: Int): VallaVikSnapshot {
        val response = httpClient.get("$baseUrl/api/v4/brain-map/$version", authHeaders())
        println(
            "BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful}" +
                " bodyLen=${response.body.length} body=${response.body.take(3000)}"
        )
        if (!response.isSuccessful) {
            // Pick the server's error text from "detail", "message" or "error", falling back to the status code
            val message = try {
                // A body that parses but isn't an object gives a null root and the status-code
                // text. Malformed JSON throws and is caught below with the same result.
                val root = json.parseToJsonElement(response.body) as? JsonObject
                val detail = root?.get("detail")
                val msg = root?.get("message")
                val error = root?.get("error")
                when {
                    detail is JsonPrimitive -> detail.content
                    // When "detail" is an object, the top-level "message" and "error" are never
                    // consulted, because this branch is already chosen. Inside it the order is
                    // detail.message, detail.detail, detail.error.message, then a string
                    // detail.error.
                    detail is JsonObject -> (detail["message"] as? JsonPrimitive)?.content
                        ?: (detail["detail"] as? JsonPrimitive)?.content
                        ?: ((detail["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                        ?: (detail["error"] as? JsonPrimitive)?.content
                        ?: "Request failed (${response.statusCode})"
                    msg is JsonPrimitive -> msg.content
                    error is JsonPrimitive -> error.content
                    error is JsonObject -> (error["message"] as? JsonPrimitive)?.content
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
        return json.decodeFromString(VallaVikSnapshot.serializer(), response.body)
    }

    suspend fun getStudyStreak(): StudyStreak {
        return try {
            // This always yields a default StudyStreak without any request.
            StudyStreak()
        } catch (e: Exception) {
            println("BelteDexRepo: getStudyStreak FAILED: ${e::class.simpleName}: ${e.message}")
            StudyStreak()
        }
    }

    suspend fun updatePreferences(version: Int, preferences: Map<String, Any?>, merge: Boolean): Boolean {
        // Keys and string values are quoted; any other non-primitive value is sent as its
        // toString() in quotes. Example: {"theme": "dark"} with merge=true gives
        // {"preferences":{"theme":"dark"},"merge":true}.
        val body = "{" + "\"preferences\":{" +
            preferences.entries.joinToString(",") { (k, v) ->
                val vStr = when (v) {
                    null -> "null"
                    is String -> AppHelpers.quoteJsonString(v)
                    is Boolean -> if (v) "true" else "false"
                    is Number -> v.toString()
                    else -> AppHelpers.quoteJsonString(v.toString())
                }
                AppHelpers.quoteJsonString(k) + ":" + vStr
            } + "},\"merge\":" + (if (merge) "true" else "false") + "}"
        val response = httpClient.patch(
            "$baseUrl/api/v4/brain-map/$version/preferences",
            body,
            authHeaders()
        )
        // The error body is discarded; callers only learn whether the status was 2xx.
        return response.isSuccessful
    }

    suspend fun getCombinedHistory(limit: Int = 100): CombinedHistoryResponse {
        return try {
            // Only a limit other than 100 adds the query parameter; zero or negative values are
            // sent as they are.
            val query = if (limit != 100) "?limit=$limit" else ""
            val response = httpClient.get("$baseUrl/api/coach/history/combined$query", authHeaders())
            // A non-2xx status returns an empty response instead of throwing, so callers see the
            // same result for a failed request and an empty history.
            if (!response.isSuccessful) {
                return CombinedHistoryResponse()
            }
            println(
                "BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful}" +
                    " bodyLen=${response.body.length} body=${response.body.take(3000)}"
            )
            if (!response.isSuccessful) {
                // Pick the server's error text from "detail", "message" or "error", falling back to the status code
                val message = try {
                    val root = json.parseToJsonElement(response.body) as? JsonObject
                    val detail = root?.get("detail")
                    val msg = root?.get("message")
                    val error = root?.get("error")
                    when {
                        detail is JsonPrimitive -> detail.content
                        detail is JsonObject -> (detail["message"] as? JsonPrimitive)?.content
                            ?: (detail["detail"] as? JsonPrimitive)?.content
                            ?: ((detail["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                            ?: (detail["error"] as? JsonPrimitive)?.content
                            ?: "Request failed (${response.statusCode})"
                        msg is JsonPrimitive -> msg.content
                        error is JsonPrimitive -> error.content
                        error is JsonObject -> (error["message"] as? JsonPrimitive)?.content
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
            json.decodeFromString(CombinedHistoryResponse.serializer(), response.body)
        } catch (e: Exception) {
            println("BelteDexRepo: getCombinedHistory FAILED: ${e.message}")
            CombinedHistoryResponse()
        }
    }
}
