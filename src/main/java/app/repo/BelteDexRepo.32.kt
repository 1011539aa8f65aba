package app.repo

import app.quiz.StoreFactory
import app.serial.JsonCodec
import com.beltedex.shared.model.PracticeStats
import com.beltedex.shared.model.RebaseRequest
import com.beltedex.shared.model.RebaseResult
import com.beltedex.shared.util.PlatformHttpClient
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class BelteDexRepo(
    private val baseUrl: String,
    private val sessionStore: StoreFactory,
    private val httpClient: PlatformHttpClient,
    private val json: JsonCodec
) {
    suspend fun getPracticeStats(): PracticeStats {
        return try {
            val response = httpClient.get(
                "$baseUrl/api/practice/stats",
                authHeaders()
            )
            println("BelteDexRepo: getPracticeStats statusCode=${response.statusCode} body=${response.body.take(300)}")
            // A non-2xx status returns default stats at once, without reading the error body.
            if (!response.isSuccessful) return PracticeStats()
            println("BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful} bodyLen=${response.body.length} body=${response.body.take(3000)}")
            if (response.isSuccessful) return json.decode(response.body)
            // Pull a readable message out of the server's JSON error body
            val errorMessage = try {
                val root = json.parseElement(response.body) as? JsonObject
                val detail = root?.get("detail")
                val message = root?.get("message")
                val error = root?.get("error")

                when (detail) {
                    is JsonPrimitive -> detail.content
                    is JsonObject -> detail["message"]?.let { it as? JsonPrimitive }?.content
                        ?: detail["detail"]?.let { it as? JsonPrimitive }?.content
                        ?: detail["error"]?.let { it as? JsonObject }?.get("message")?.let { it as? JsonPrimitive }?.content
                        ?: detail["error"]?.let { it as? JsonPrimitive }?.content
                        ?: "Request failed (${response.statusCode})"

                    else -> when {
                        message is JsonPrimitive -> message.content
                        error is JsonPrimitive -> error.content
                        error is JsonObject -> error["message"]?.let { it as? JsonPrimitive }?.content
                            ?: error["detail"]?.let { it as? JsonPrimitive }?.content
                            ?: error["code"]?.let { it as? JsonPrimitive }?.content
                            ?: "Request failed (${response.statusCode})"

                        else -> "Request failed (${response.statusCode})"
                    }
                }
            } catch (_: Exception) {
                "Request failed (${response.statusCode})"
            }
            throw ApiException(response.statusCode, errorMessage)
        } catch (e: Exception) {
            // Every exception in the try ends here, including a decode failure, so callers always
            // get default PracticeStats and never an error.
            println("BelteDexRepo: getPracticeStats FAILED: ${e.message}")
            PracticeStats()
        }
    }
    suspend fun rebaseScoreProjection(dailyStudyHours: Int): RebaseResult {
        // dailyStudyHours is sent as given, with no range check.
        val requestBody = json.encode(RebaseRequest(dailyStudyHours))
        val response = httpClient.post(
            "$baseUrl/api/coaching/score-projection/rebase",
            requestBody,
            authHeaders()
        )
        println("BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful} bodyLen=${response.body.length} body=${response.body.take(3000)}")
        if (!response.isSuccessful) {
            // Pull a readable message out of the server's JSON error body
            val errorMessage = try {
                // A body that parses to something other than an object gives a null root, so every
                // lookup is null and the status fallback is used. A parse exception is caught
                // below with the same result.
                val root = json.parseElement(response.body) as? JsonObject
                val detail = root?.get("detail")
                val message = root?.get("message")
                val error = root?.get("error")

                // A primitive "detail" wins outright. An object "detail" is searched for message,
                // then detail, then error.message, then error. Top-level "message" and then
                // "error" are only tried when "detail" is absent or an array. Every path ends in
                // "Request failed (<status>)".
                when (detail) {
                    is JsonPrimitive -> detail.content
                    is JsonObject -> detail["message"]?.let { it as? JsonPrimitive }?.content
                        ?: detail["detail"]?.let { it as? JsonPrimitive }?.content
                        ?: detail["error"]?.let { it as? JsonObject }?.get("message")?.let { it as? JsonPrimitive }?.content
                        ?: detail["error"]?.let { it as? JsonPrimitive }?.content
                        ?: "Request failed (${response.statusCode})"

                    else -> when {
                        // For example, {"message":"x","error":"y"} yields "x", and
                        // {"detail":{"error":{"message":"z"}}} yields "z".
                        message is JsonPrimitive -> message.content
                        error is JsonPrimitive -> error.content
                        error is JsonObject -> error["message"]?.let { it as? JsonPrimitive }?.content
                            ?: error["detail"]?.let { it as? JsonPrimitive }?.content
                            ?: error["code"]?.let { it as? JsonPrimitive }?.content
                            ?: "Request failed (${response.statusCode})"

                        else -> "Request failed (${response.statusCode})"
                    }
                }
            } catch (_: Exception) {
                "Request failed (${response.statusCode})"
            }
            // Failures here reach the caller: non-2xx responses raise ApiException, and transport
            // or decode exceptions propagate uncaught.
            throw ApiException(response.statusCode, errorMessage)
        }
        return json.decode(response.body)
    }
}
