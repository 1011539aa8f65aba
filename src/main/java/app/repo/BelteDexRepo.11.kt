package app.repo

import app.quiz.StoreFactory
import app.serial.JsonWriter
import app.ui.AbstractBinaryEncoder
import com.beltedex.shared.model.Concept
import com.beltedex.shared.model.TimeRemainingResponse
import com.beltedex.shared.util.PlatformHttpClient
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class BelteDexRepo(
    private val baseUrl: String,
    private val sessionStore: StoreFactory,
    val httpClient: PlatformHttpClient,
    private val json: JsonWriter,
) {

    suspend fun getTimeRemaining(sessionId: String): TimeRemainingResponse {
        val resp = httpClient.get("$baseUrl/api/practice/$sessionId/time-remaining", authHeaders())
        println("BelteDexRepo.parse: statusCode=${resp.statusCode} isSuccessful=${resp.isSuccessful} bodyLen=${resp.body.length} body=${resp.body.take(3000)}")
        if (!resp.isSuccessful) {
            // Take the server's error text from "detail", "message" or "error", in that order
            val message = try {
                val obj = json.parseElement(resp.body) as? JsonObject
                val detail = obj?.get("detail")
                val msg = obj?.get("message")
                val err = obj?.get("error")
                when {
                    detail is JsonPrimitive -> detail.content
                    // For an object detail, the order is message, detail, error.message, then
                    // error as a string, then the generic text.
                    detail is JsonObject -> (detail["message"] as? JsonPrimitive)?.content
                        ?: (detail["detail"] as? JsonPrimitive)?.content
                        ?: ((detail["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                        ?: (detail["error"] as? JsonPrimitive)?.content
                        ?: "Request failed (${resp.statusCode})"
                    msg is JsonPrimitive -> msg.content
                    err is JsonPrimitive -> err.content
                    err is JsonObject -> (err["message"] as? JsonPrimitive)?.content
                        ?: (err["detail"] as? JsonPrimitive)?.content
                        ?: (err["code"] as? JsonPrimitive)?.content
                        ?: "Request failed (${resp.statusCode})"
                    else -> "Request failed (${resp.statusCode})"
                }
            } catch (e: Exception) {
                "Request failed (${resp.statusCode})"
            }
            throw ApiException(resp.statusCode, message)
        }
        return json.decode(resp.body, TimeRemainingResponse.serializer())
    }

    // ── Voice Settings ────────────────────────────────────────────────────────

    suspend fun updateVoiceSettings(language: String?, speed: Float?) {
        val parts = mutableListOf<String>()
        if (language != null) {
            // Backslashes are escaped before quotes, or the backslash added for a quote would be
            // doubled. For example, a"b becomes a\"b.
            val lang = language.replace("\\", "\\\\").replace("\"", "\\\"")
            parts.add("\"tts_language\":\"$lang\"")
            parts.add("\"stt_language\":\"$lang\"")
        }
        // Speed is written as a bare JSON number, so 1.5 becomes "tts_speed":1.5.
        if (speed != null) parts.add("\"tts_speed\":$speed")
        // When both arguments are null, no request is sent.
        if (parts.isEmpty()) return
        val body = "{${parts.joinToString(",")}}"
        val resp = httpClient.patch("${baseUrl}/api/voice/settings", body, authHeaders())
        if (!resp.isSuccessful) error("updateVoiceSettings failed: ${resp.statusCode} ${resp.body}")
    }

    // ── Concepts ──────────────────────────────────────────────────────────────

    suspend fun getConcepts(kidId: Int): List<Concept> {
        return try {
            val resp = httpClient.get("${baseUrl}/api/mastery-map/$kidId", authHeaders())
            val json = AbstractBinaryEncoder.create { numberSimplification = true }
            // The status code is not checked here. Any body that is not a JSON object yields an
            // empty list.
            val root = json.parseElement(resp.body) as? JsonObject ?: return emptyList()
            println("BelteDexRepo: mastery-map keys: ${root.keys}")
            val conceptsArr = root["concepts"] as? JsonArray
            val curriculumArr = root["curriculum"] as? JsonArray
            println("BelteDexRepo: conceptsArr size=${conceptsArr?.size}, curriculumArr size=${curriculumArr?.size}")
            if (curriculumArr?.firstOrNull() != null) {
                println("BelteDexRepo: first curriculum item: ${curriculumArr.firstOrNull().toString().take(500)}")
            }

            val result = arrayListOf<Concept>()

            // Prefer curriculum tree
            if (curriculumArr != null && curriculumArr.size > 0) {
                collectConcepts(result, curriculumArr, "", "")
            }

            // Fallback: parse from "concepts" array (type-based format)
            if (result.isEmpty() && conceptsArr != null && conceptsArr.size > 0) {
                for (item in conceptsArr) {
                    val obj = item as? JsonObject ?: continue
                    val type = (obj["type"] as? JsonPrimitive)?.content ?: ""
                    // Only nodes of type concept or subtopic are kept. Nodes with no type are
                    // skipped.
                    if (type != "concept" && type != "subtopic") continue
                    // Falls back to key, then to an empty string.
                    val nodeId = (obj["id"] as? JsonPrimitive)?.content ?: (obj["key"] as? JsonPrimitive)?.content ?: ""
                    val name = (obj["name"] as? JsonPrimitive)?.content ?: ""
                    val path = (obj["path"] as? JsonPrimitive)?.content ?: ""
                    // A path like "basic_math/fractions.add" gives subject "Basic math" and topic
                    // "Fractions". An empty path gives empty subject and topic.
                    val parts = path.split("/", ".")
                    val subject = parts.firstOrNull()?.replace("_", " ")?.replaceFirstChar { it.uppercase() } ?: ""
                    val topic = parts.getOrNull(1)?.replace("_", " ")?.replaceFirstChar { it.uppercase() } ?: ""
                    val key = (obj["key"] as? JsonPrimitive)?.content ?: ""
                    // An id that is missing or not numeric gives conceptId 0.
                    val backendId = (obj["id"] as? JsonPrimitive)?.content?.toIntOrNull() ?: 0
                    result.add(Concept(nodeId, name, subject, topic, key, level = parseMasteryLevel(obj), conceptId = backendId, partialPath = parseMasteryStatus(obj)))
                }
            }

            println("BelteDexRepo: getConcepts($kidId) → ${result.size} concepts loaded")
            result.take(5).forEach {
                println("BelteDexRepo: concept: id=${it.conceptId} nodeId=${it.nodeId} name='${it.name}' key='${it.key}' subject='${it.subject}' topic='${it.topic}'")
            }
            // Logs at most three names made only of digits. An empty name also matches.
            result.filter { it.name.all { c -> c.isDigit() } }.take(3).forEach {
                println("BelteDexRepo: BROKEN concept (numeric name): id=${it.conceptId} nodeId=${it.nodeId} name='${it.name}' key='${it.key}'")
            }
            result
        } catch (e: Exception) {
            println("BelteDexRepo: getConcepts($kidId) failed: ${e.message}")
            emptyList()
        }
    }

}
