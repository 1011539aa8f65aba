package app.repo

import app.serial.JsonCodec
import com.beltedex.shared.model.CreateChallengeRequest
import com.beltedex.shared.model.CreateChallengeResponse
import com.beltedex.shared.repository.PracticeSummary
import com.beltedex.shared.repository.PracticeSummaryEnvelope
import com.beltedex.shared.repository.PracticeSummaryMastery
import com.beltedex.shared.repository.PracticeSummaryStats
import com.beltedex.shared.util.HttpResponse
import com.beltedex.shared.util.PlatformHttpClient
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Calls the coaching and mastery endpoints under baseUrl and turns failed responses into
 * ApiException.
 */
class BelteDexRepo(
    baseUrl: String,
    private val sessionStore: SessionStore,
    private val httpClient: PlatformHttpClient,
    private val json: JsonCodec = JsonCodec.Default,
) {
    // Strip any trailing slash once up-front so every `"$baseUrl/api/..."` call below
    // produces exactly one `/` between base and path.
    private val baseUrl: String = baseUrl.trimEnd('/')

    fun authHeaders(): Map<String, String> {
        return mapOf()
    }

    // Error text is taken from "detail", then "message", then "error" (string or nested object).
    private fun HttpResponse.parseErrorMessage(): String {
        return try {
            // A body that is valid JSON but not an object, such as an array, leaves root null and
            // falls through to the generic text.
            val root = json.parseToJsonElement(body) as? JsonObject

            val topDetail = root?.get("detail")
            val topMessage = root?.get("message")
            val topError = root?.get("error")

            (topDetail as? JsonPrimitive)?.content
                ?: (topDetail as? JsonObject)?.let { obj ->
                    ((obj["message"] as? JsonPrimitive)?.content)
                        ?: ((obj["detail"] as? JsonPrimitive)?.content)
                        ?: (((obj["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content)
                        ?: ((obj["error"] as? JsonPrimitive)?.content)
                        ?: "Request failed ($statusCode)"
                }
                ?: (topMessage as? JsonPrimitive)?.content
                ?: (topError as? JsonPrimitive)?.content
                ?: (topError as? JsonObject)?.let { obj ->
                    ((obj["message"] as? JsonPrimitive)?.content)
                        ?: ((obj["detail"] as? JsonPrimitive)?.content)
                        ?: ((obj["code"] as? JsonPrimitive)?.content)
                }
                ?: "Request failed ($statusCode)"
        } catch (e: Exception) {
            // A body that is not JSON at all makes parsing throw, so the caller still gets a
            // message with the status code.
            val s = statusCode
            "Request failed ($s)"
        }
    }

    private fun HttpResponse.throwIfNotSuccessful() {
        if (!isSuccessful) {
            val s = statusCode
            val msg = parseErrorMessage()
            throw ApiException(s, msg)
        }
    }
    suspend fun createChallenge(sourceSprintId: String): CreateChallengeResponse {
        val requestBody = CreateChallengeRequest(sourceSprintId)
        val encodedBody = json.encodeToString(requestBody, CreateChallengeRequest.serializer())
        val url = "$baseUrl/api/coaching/rank-flip/challenge"
        val response =
            httpClient.post(
                url = url,
                body = encodedBody,
                headers = authHeaders(),
            )
        println(
            "BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful} " +
                "bodyLen=${response.body.length} body=${response.body.take(3000)}",
        )
        // Must run before decoding so that an error body is never decoded as a success response.
        response.throwIfNotSuccessful()
        return json.decodeFromString(response.body, CreateChallengeResponse.serializer())
    }
    suspend fun getPracticeSummary(sprintId: String): PracticeSummary {
        val response =
            httpClient.get(
                url = "$baseUrl/api/mastery/practice/$sprintId/summary",
                headers = authHeaders(),
            )
        println(
            "BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful} " +
                "bodyLen=${response.body.length} body=${response.body.take(3000)}",
        )
        response.throwIfNotSuccessful()
        val envelope = json.decodeFromString(response.body, PracticeSummaryEnvelope.serializer())
        val stats: PracticeSummaryStats? = envelope.stats
        val mastery: PracticeSummaryMastery? = envelope.mastery
        val exitReason = envelope.exitReason
        // Missing stats count as zero attempts, which also zeroes the time estimate below.
        val totalAttempted = stats?.totalAttempted ?: 0
        return PracticeSummary(
            totalAttempted = totalAttempted,
            accuracy = stats?.accuracy ?: 0.0f,
            estimatedTimeSaved = (stats?.avgTimeSec ?: 0.0f) * totalAttempted,
            thetaStart = mastery?.thetaStart ?: 0.0f,
            thetaEnd = mastery?.thetaEnd ?: 0.0f,
            thetaChange = mastery?.thetaChange ?: 0.0f,
            exitReason = exitReason ?: "",
            hintsUsed = stats?.totalHintsUsed ?: 0,
            totalCorrect = stats?.totalCorrect ?: 0,
            isStreakAchieved = exitReason == "streak_achieved",
        )
    }
}
