package app.repo

import app.learn.ReplayManifest
import app.learn.ReplaySegmentInfo
import app.learn.ReplayTimelineEntry
import app.quiz.StoreFactory
import app.serial.JsonCodec
import com.beltedex.shared.model.ExplanationEvalRequest
import com.beltedex.shared.model.ExplanationEvalResponse
import com.beltedex.shared.util.PlatformHttpClient
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class BelteDexRepo(
    val baseUrl: String,
    val sessionStore: StoreFactory,
    val httpClient: PlatformHttpClient,
) {

    val json = JsonCodec.jsonCodec

    suspend fun evaluateExplanation(request: ExplanationEvalRequest): ExplanationEvalResponse {
        val body = json.encode(request, ExplanationEvalRequest.serializer())
        val url = baseUrl + "/api/coaching/rank-flip/evaluate-explanation"

        val response = httpClient.post(url, body, authHeaders())
        println(
            "BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful}" +
                " bodyLen=${response.body.length} body=${response.body.take(3000)}"
        )
        if (!response.isSuccessful) {
            // Pick the most specific error message the server returned.
            val errorMsg = try {
                // A body that is not a JSON object, or that fails to parse, ends in the catch and
                // yields the generic status message.
                val jobj = json.parse(response.body) as? JsonObject
                val detail = jobj?.get("detail")
                val message = jobj?.get("message")
                val error = jobj?.get("error")
                // Precedence is detail, then message, then error. Within an object-shaped detail
                // or error, the first string field found wins, else the status text, e.g. "Request
                // failed (422)".
                when {
                    detail is JsonPrimitive -> detail.content
                    detail is JsonObject -> (detail["message"] as? JsonPrimitive)?.content
                        ?: (detail["detail"] as? JsonPrimitive)?.content
                        ?: (detail["error"] as? JsonObject)?.get("message")?.let { (it as? JsonPrimitive)?.content }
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
            } catch (e: Exception) {
                "Request failed (${response.statusCode})"
            }
            throw ApiException(response.statusCode, errorMsg)
        }

        return json.decode(response.body, ExplanationEvalResponse.serializer())
    }

    suspend fun fetchReplayManifest(sessionId: String): ReplayManifest {
        val url = baseUrl + "/api/replay/sessions/" + sessionId + "/manifest"

        val response = httpClient.get(url, authHeaders())
        if (!response.isSuccessful) throw ApiException(response.statusCode, "Failed to load replay manifest")

        // 500 is a local code for a successful response whose body is not a JSON object, not the
        // server's status.
        val root = json.parse(response.body) as? JsonObject
            ?: throw ApiException(500, "Malformed replay manifest")

        val segments = (root["segments"] as? JsonArray)
            ?.mapNotNull { el ->
                val obj = el as? JsonObject ?: return@mapNotNull null
                // Segments without a parseable seq or t0_ms are dropped. kind defaults to "turn",
                // turn_id to "", and duration to 0.
                ReplaySegmentInfo(
                    seq = getPrimitive(obj, "seq")?.content?.toIntOrNull() ?: return@mapNotNull null,
                    kind = getPrimitive(obj, "kind")?.content ?: "turn",
                    turnId = getPrimitive(obj, "turn_id")?.content ?: "",
                    t0Ms = getPrimitive(obj, "t0_ms")?.content?.toLongOrNull() ?: return@mapNotNull null,
                    durationMs = getPrimitive(obj, "duration_ms")?.content?.toLongOrNull() ?: 0L,
                )
            }
            ?.sortedBy { it.t0Ms }
            ?: emptyList()

        val entries = (root["entries"] as? JsonArray)
            ?.mapNotNull { el ->
                val obj = el as? JsonObject ?: return@mapNotNull null
                // Entries without a numeric t are dropped, as are entries with neither a frame nor
                // an input object.
                val tMs = getPrimitive(obj, "t")?.content?.toLongOrNull() ?: return@mapNotNull null
                val frame = obj["frame"] as? JsonObject
                val input = obj["input"] as? JsonObject
                // When both frame and input are present, frame wins and input is ignored.
                if (frame != null) {
                    val frameType = getPrimitive(frame, "type")?.content
                    ReplayTimelineEntry(tMs = tMs, frameType = frameType, frameJson = frame.toString())
                } else if (input != null) {
                    val inputKind = getPrimitive(input, "kind")?.content
                    ReplayTimelineEntry(tMs = tMs, inputKind = inputKind)
                } else {
                    null
                }
            }
            ?.sortedBy { it.tMs }
            ?: emptyList()

        // session_id falls back to the requested id, and partial is true only for the exact
        // content "true". Other missing numbers become 0.
        return ReplayManifest(
            sessionId = getPrimitive(root, "session_id")?.content ?: sessionId,
            status = getPrimitive(root, "status")?.content ?: "unknown",
            partial = getPrimitive(root, "partial")?.content == "true",
            durationMs = getPrimitive(root, "duration_ms")?.content?.toLongOrNull() ?: 0L,
            turnCount = getPrimitive(root, "turn_count")?.content?.toIntOrNull() ?: 0,
            totalDurationMs = getPrimitive(root, "total_duration_ms")?.content?.toLongOrNull()
                ?: 0L,
            segments = segments,
            entries = entries,
        )
    }
}
