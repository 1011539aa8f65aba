package app.repo

import com.beltedex.shared.util.PlatformHttpClient
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Calls the voice and coach endpoints under baseUrl, sending authHeaders() with every request.
 * Failures are handled differently per call: listVoices and getMistakeJournal fall back to empty
 * results, while assignVoice returns null or throws.
 */
class BelteDexRepo(
    private val baseUrl: String,
    private val sessionStore: app.di.SessionStore,
    private val httpClient: PlatformHttpClient,
    private val json: app.serial.JsonCodec,
) {

    // ── Voices ────────────────────────────────────────────────────────────

    suspend fun listVoices(): com.beltedex.shared.model.VoiceListResponse {
        // Everything below is caught as Throwable, including decode errors and ApiException.
        // Callers therefore always get a VoiceListResponse, and an empty one can mean either no
        // voices or a failed call.
        return try {
            val response = httpClient.get(
                url = "${baseUrl}/api/v4/voices",
                headers = authHeaders(),
            )
            if (response.isSuccessful) {
                // Logs at most the first 3000 characters of the body, along with its full length.
                println("BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful} bodyLen=${response.body.length} body=${response.body.take(3000)}")
                if (response.isSuccessful) {
                    return json.decode(response.body, com.beltedex.shared.model.VoiceListResponse.serializer())
                }
                val errMessage = try {
                    val root = json.parseElement(response.body)
                    val obj = root as? JsonObject
                    val detail = obj?.get("detail")
                    val message = obj?.get("message")
                    val error = obj?.get("error")
                    when {
                        detail is JsonPrimitive -> detail.content
                        // An object "detail" is searched on its own and never falls back to "message" or "error"
                        detail is JsonObject -> (detail.get("message") as? JsonPrimitive)?.content
                            ?: (detail.get("detail") as? JsonPrimitive)?.content
                            ?: ((detail.get("error") as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                            ?: (detail.get("error") as? JsonPrimitive)?.content
                            ?: "Request failed (${response.statusCode})"
                        message is JsonPrimitive -> message.content
                        error is JsonPrimitive -> error.content
                        error is JsonObject -> (error.get("message") as? JsonPrimitive)?.content
                            ?: (error.get("detail") as? JsonPrimitive)?.content
                            ?: (error.get("code") as? JsonPrimitive)?.content
                            ?: "Request failed (${response.statusCode})"
                        else -> "Request failed (${response.statusCode})"
                    }
                } catch (_: Exception) {
                    "Request failed (${response.statusCode})"
                }
                throw ApiException(response.statusCode, errMessage)
            }
            // A non-2xx status returns the same empty response as a failure, but nothing is logged
            // for it.
            com.beltedex.shared.model.VoiceListResponse()
        } catch (e: Throwable) {
            println("BelteDexRepo: listVoices FAILED: ${e::class.simpleName}: ${e.message}")
            com.beltedex.shared.model.VoiceListResponse()
        }
    }

    suspend fun assignVoice(
        voiceId: String,
        confirmedBy: String,
    ): com.beltedex.shared.model.VoiceAssignmentResult? {
        val body =
            buildJsonObject {
                put("voice_id", voiceId)
                // The server receives confirmedBy under the key "reason", not under a key of its
                // own name.
                put("reason", confirmedBy)
            }.toString()
        // There is no catch here, unlike listVoices, so transport errors and decode errors reach
        // the caller.
        val response = httpClient.post(
            url = "${baseUrl}/api/v4/student-voice-assignment",
            body = body,
            headers = authHeaders(),
        )
        return if (response.isSuccessful) {
            println("BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful} bodyLen=${response.body.length} body=${response.body.take(3000)}")
            if (response.isSuccessful) {
                // The nullable serializer turns a JSON null body into null, the same result a
                // non-2xx status gives.
                json.decode(response.body, com.beltedex.shared.model.VoiceAssignmentResult.serializer().nullable)
            } else {
                val errMessage = try {
                    val root = json.parseElement(response.body)
                    val obj = root as? JsonObject
                    val detail = obj?.get("detail")
                    val message = obj?.get("message")
                    val error = obj?.get("error")
                    when {
                        detail is JsonPrimitive -> detail.content
                        // An object "detail" is searched on its own and never falls back to "message" or "error"
                        detail is JsonObject -> (detail.get("message") as? JsonPrimitive)?.content
                            ?: (detail.get("detail") as? JsonPrimitive)?.content
                            ?: ((detail.get("error") as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                            ?: (detail.get("error") as? JsonPrimitive)?.content
                            ?: "Request failed (${response.statusCode})"
                        message is JsonPrimitive -> message.content
                        error is JsonPrimitive -> error.content
                        error is JsonObject -> (error.get("message") as? JsonPrimitive)?.content
                            ?: (error.get("detail") as? JsonPrimitive)?.content
                            ?: (error.get("code") as? JsonPrimitive)?.content
                            ?: "Request failed (${response.statusCode})"
                        else -> "Request failed (${response.statusCode})"
                    }
                } catch (_: Exception) {
                    "Request failed (${response.statusCode})"
                }
                throw ApiException(response.statusCode, errMessage)
            }
        } else {
            null
        }
    }

    // ── Mistake Journal ───────────────────────────────────────────────────

    suspend fun getMistakeJournal(): List<com.beltedex.shared.model.Misconception> {
        // Only Exception is caught. Any failure or non-2xx status gives an empty list, so an empty
        // journal and a failed fetch look the same to callers.
        return try {
            val response = httpClient.get(
                url = "${baseUrl}/api/coach/misconceptions",
                headers = authHeaders(),
            )
            if (response.isSuccessful) {
                // Only the misconceptions list is returned, and the rest of the
                // MistakeJournalResponse wrapper is dropped.
                json.decode(response.body, com.beltedex.shared.model.MistakeJournalResponse.serializer()).misconceptions
            } else {
                emptyList()
            }
        } catch (e: Exception) {
            println("BelteDexRepo: getMistakeJournal failed: ${e.message}")
            emptyList()
        }
    }

}
