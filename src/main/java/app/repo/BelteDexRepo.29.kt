package app.repo

import app.quiz.StoreFactory
import app.serial.JsonCodec
import com.beltedex.shared.model.EvidenceBatch
import com.beltedex.shared.model.EvidenceEvent
import com.beltedex.shared.model.EvidenceIngestResult
import com.beltedex.shared.repository.PlanScheduleDay
import com.beltedex.shared.util.HttpResponse
import com.beltedex.shared.util.PlatformHttpClient
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Every request carries authHeaders(). Pin, complete and today calls report failure by return
 * value, while ingestEvidence throws.
 */
class BelteDexRepo(
    private val baseUrl: String,
    private val sessionStore: StoreFactory,
    private val httpClient: PlatformHttpClient,
    private val json: JsonCodec,
) {

    /**
     * Marks a plan item as pinned / un-pinned.
     *
     * Returns true on 2xx, false on any failure.
     */
    suspend fun pinItem(itemIndex: Int, planId: String, pinned: Boolean): Boolean {
        // The Boolean interpolates as true or false, giving {"pinned":true} or {"pinned":false}.
        val body = """{"pinned":$pinned}"""
        return try {
            val url = "$baseUrl/api/plans/$planId/items/$itemIndex/pin"
            httpClient.post(url, body, headers = authHeaders()).isSuccessful()
        } catch (_: Exception) { false }
    }

    /**
     * Fetches today's schedule for a plan. Returns an empty PlanScheduleDay
     * on any failure rather than rethrowing.
     */
    suspend fun getTodayPlan(planId: String): PlanScheduleDay {
        return try {
            val url = "$baseUrl/api/plans/$planId/today"
            val response: HttpResponse = httpClient.get(url, headers = authHeaders())
            // A non-2xx status returns an empty day before the body is logged or parsed.
            if (!response.isSuccessful()) return PlanScheduleDay()
            println(
                "BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful()}" +
                    " bodyLen=${response.body.length} body=${response.body.take(3000)}"
            )
            if (response.isSuccessful()) {
                json.decodeFromString(PlanScheduleDay.serializer(), response.body)
            } else {
                val detail = try {
                    val obj = json.parseToJsonElement(response.body) as? JsonObject
                    val detailField = obj?.get("detail")
                    val messageField = obj?.get("message")
                    val errorField = obj?.get("error")
                    when {
                        detailField is JsonPrimitive -> detailField.content
                        detailField is JsonObject -> (detailField["message"] as? JsonPrimitive)?.content
                            ?: (detailField["detail"] as? JsonPrimitive)?.content
                            ?: ((detailField["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                            ?: (detailField["error"] as? JsonPrimitive)?.content
                            ?: "Request failed (${response.statusCode})"
                        messageField is JsonPrimitive -> messageField.content
                        errorField is JsonPrimitive -> errorField.content
                        errorField is JsonObject -> (errorField["message"] as? JsonPrimitive)?.content
                            ?: (errorField["detail"] as? JsonPrimitive)?.content
                            ?: (errorField["code"] as? JsonPrimitive)?.content
                            ?: "Request failed (${response.statusCode})"
                        else -> "Request failed (${response.statusCode})"
                    }
                } catch (_: Exception) {
                    "Request failed (${response.statusCode})"
                }
                throw ApiException(response.statusCode, detail)
            }
        } catch (_: Exception) {
            // Any exception, from the network or from decoding, yields an empty PlanScheduleDay,
            // so callers cannot tell a failure from a day with nothing scheduled.
            PlanScheduleDay()
        }
    }

    suspend fun ingestEvidence(events: List<EvidenceEvent>): EvidenceIngestResult {
        val serializer: KSerializer<EvidenceBatch> = EvidenceBatch.serializer()
        // An empty events list is still posted as a batch.
        val body = json.encodeToString(serializer, EvidenceBatch(events = events))
        val url = "$baseUrl/api/coaching/student-model/events"
        val response = httpClient.post(url, body, headers = authHeaders())
        println(
            "BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful()}" +
                " bodyLen=${response.body.length} body=${response.body.take(3000)}"
        )
        // Unlike the other calls, failures here reach the caller: exceptions from post are not
        // caught, and a non-2xx status becomes an ApiException.
        if (!response.isSuccessful()) {
            // Pull the most specific error text the backend sent, falling back to the status code.
            val detail = try {
                // A body that is not a JSON object, such as an HTML page or an array, casts to
                // null, so every field is null and the message falls to "Request failed (502)" for
                // a 502.
                val obj = json.parseToJsonElement(response.body) as? JsonObject
                val detailField = obj?.get("detail")
                val messageField = obj?.get("message")
                val errorField = obj?.get("error")
                when {
                    // Precedence is detail, then message, then error. For example,
                    // {"detail":{"error":{"message":"x"}}} yields "x".
                    detailField is JsonPrimitive -> detailField.content
                    detailField is JsonObject -> (detailField["message"] as? JsonPrimitive)?.content
                        ?: (detailField["detail"] as? JsonPrimitive)?.content
                        ?: ((detailField["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                        ?: (detailField["error"] as? JsonPrimitive)?.content
                        ?: "Request failed (${response.statusCode})"
                    messageField is JsonPrimitive -> messageField.content
                    errorField is JsonPrimitive -> errorField.content
                    errorField is JsonObject -> (errorField["message"] as? JsonPrimitive)?.content
                        ?: (errorField["detail"] as? JsonPrimitive)?.content
                        ?: (errorField["code"] as? JsonPrimitive)?.content
                        ?: "Request failed (${response.statusCode})"
                    else -> "Request failed (${response.statusCode})"
                }
            } catch (_: Exception) {
                "Request failed (${response.statusCode})"
            }
            throw ApiException(response.statusCode, detail)
        }
        // A 2xx body that does not decode as EvidenceIngestResult throws to the caller.
        return json.decodeFromString(EvidenceIngestResult.serializer(), response.body)
    }

    /**
     * Marks a plan item complete, sending the given fields as a JSON object.
     * Best-effort: returns true on 2xx, false on any failure.
     */
    suspend fun completeItem(
        planId: String,
        itemIndex: Int,
        fields: Map<String, String>,
    ): Boolean {
        // Every value is sent as a JSON string. For example, {a=1, b=2} becomes {"a":"1","b":"2"},
        // and an empty map sends {}.
        val body = "{" + fields.entries.joinToString(",") { entry -> "\"${entry.key}\":\"${entry.value}\"" } + "}"
        return try {
            val url = "$baseUrl/api/plans/$planId/items/$itemIndex/complete"
            httpClient.post(url, body, headers = authHeaders()).isSuccessful()
        } catch (_: Exception) { false }
    }
}
