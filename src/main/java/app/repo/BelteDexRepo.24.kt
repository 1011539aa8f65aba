package app.repo

import app.quiz.StoreFactory
import app.util.StringUtils
import com.beltedex.shared.model.ScanItem
import com.beltedex.shared.model.ScansResponse
import com.beltedex.shared.model.StreakSummary
import com.beltedex.shared.util.HttpResponse
import com.beltedex.shared.util.PlatformHttpClient
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import java.util.concurrent.CancellationException

// Repository calls that fetch the learner's mastery streak and scan list, and read their
// responses and error bodies.
class BelteDexRepo(
    private val baseUrl: String,
    private val sessionStore: StoreFactory,
    private val httpClient: PlatformHttpClient,
    private val json: Json
) {
    suspend fun getMasteryStreak(): StreakSummary = try {
        val url = "$baseUrl/api/mastery/analytics/streak"
        val response = httpClient.get(url, authHeaders())
        handleStreakResponse(response)
    } catch (e: CancellationException) {
        // Rethrow cancellation so a cancelled coroutine stops instead of being turned into an
        // empty summary by the catch below.
        throw e
    } catch (e: Throwable) {
        val type = e::class.simpleName
        println("BelteDexRepo: getMasteryStreak FAILED: $type: ${e.message}")
        StreakSummary()
    }


    private fun handleStreakResponse(response: HttpResponse): StreakSummary {
    // Non-2xx responses return the default here, so the ApiException branch of parseStreakResponse
    // is not reached through getMasteryStreak.
    if (!response.isSuccessful) return StreakSummary()
    return parseStreakResponse(response)
    }

    internal fun parseStreakResponse(response: HttpResponse): StreakSummary {
        println("BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful} bodyLen=${response.body.length} body=${StringUtils.truncate(3000, response.body)}")
        return if (response.isSuccessful) {
            json.decodeFromString(StreakSummary.serializer(), response.body)
        } else {
            // A body that is not JSON throws at once with the generic message. Valid JSON that is
            // not an object leaves all three fields null and falls to the generic message.
            val (detail, message, error) = try {
                val root = json.parseToJsonElement(response.body) as? JsonObject
                Triple(root?.get("detail"), root?.get("message"), root?.get("error"))
            } catch (_: Exception) {
                throw ApiException(response.statusCode, "Request failed (${response.statusCode})")
            }
            val msg = try {
                // The order of precedence is detail, then message, then error. For example,
                // {"detail":{"error":{"message":"x"}}} yields "x". A JSON null detail is a
                // JsonPrimitive, so it yields the text "null".
                when {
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
            } catch (_: Exception) {
                "Request failed (${response.statusCode})"
            }
            // A non-success response always ends in ApiException and never returns.
            throw ApiException(response.statusCode, msg)
        }
    }

    suspend fun listMyScans(): List<ScanItem> = try {
        val response = httpClient.get("$baseUrl/api/ask-question/scans", authHeaders())
        handleScansResponse(response)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        println("BelteDexRepo: listMyScans failed: ${e.message}")
        emptyList()
    }

    private fun handleScansResponse(response: HttpResponse): List<ScanItem> {
    if (!response.isSuccessful) {
        println("BelteDexRepo: listMyScans HTTP ${response.statusCode} — treating as empty")
        return emptyList()
    }
    // Only the scans list is kept, and the other fields of ScansResponse are dropped.
    return parseScansResponse(response).scans
    }

    internal fun parseScansResponse(response: HttpResponse): ScansResponse {
        println("BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful} bodyLen=${response.body.length} body=${StringUtils.truncate(3000, response.body)}")
        return if (response.isSuccessful) {
            json.decodeFromString(ScansResponse.serializer(), response.body)
        } else {
            val (detail, message, error) = try {
                val root = json.parseToJsonElement(response.body) as? JsonObject
                Triple(root?.get("detail"), root?.get("message"), root?.get("error"))
            } catch (_: Exception) {
                throw ApiException(response.statusCode, "Request failed (${response.statusCode})")
            }
            val msg = try {
                when {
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
            } catch (_: Exception) {
                "Request failed (${response.statusCode})"
            }
            throw ApiException(response.statusCode, msg)
        }
    }

}
