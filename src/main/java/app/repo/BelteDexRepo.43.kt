package app.repo

import com.beltedex.shared.model.QuestionExtraction
import com.beltedex.shared.repository.PracticeSkipResult
import com.beltedex.shared.util.PlatformHttpClient
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.content

class BelteDexRepo(
    private val baseUrl: String,
    /** Returns the current access token used for the bearer header. */
    private val sessionStore: () -> String?,
    private val httpClient: PlatformHttpClient,
    private val json: Json = AppJson.default,
) {

    // ── Skip a gap question ──────────────────────────────────────────────────

    suspend fun skipGapQuestion(attemptId: String): PracticeSkipResult = try {
        val resp = httpClient.post(
            url = "$baseUrl/api/mastery/practice/$attemptId/skip-gap",
            bodyJson = "{}",
            headers = authHeaders(),
        )
        println("BelteDexRepo.parse: statusCode=${resp.statusCode} isSuccessful=${resp.isSuccessful} bodyLen=${resp.body.length} body=${resp.body.take(3000)}")
        if (!resp.isSuccessful) {
            val fallback = "Request failed (${resp.statusCode})"
            // A body that is not JSON, or not a JSON object, leaves root null, so a 503 reads
            // "Request failed (503)".
            val root = runCatching { json.parseToJsonElement(resp.body) as? JsonObject }.getOrNull()
            val detailField = root?.get("detail")
            val legacyMessage = root?.get("message")
            val legacyError = root?.get("error")
            // Precedence: a string detail, then fields inside a detail object, then top-level
            // message, then error as a string or object. {"detail":{"error":{"message":"x"}}}
            // yields "x". A detail object with none of its keys yields the fallback and skips
            // message and error.
            val detail = when {
                detailField is JsonPrimitive -> detailField.content
                detailField is JsonObject ->
                    (detailField["message"] as? JsonPrimitive)?.content
                        ?: (detailField["detail"] as? JsonPrimitive)?.content
                        ?: ((detailField["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                        ?: (detailField["error"] as? JsonPrimitive)?.content
                        ?: fallback
                legacyMessage is JsonPrimitive -> legacyMessage.content
                legacyError is JsonPrimitive -> legacyError.content
                legacyError is JsonObject ->
                    (legacyError["message"] as? JsonPrimitive)?.content
                        ?: (legacyError["detail"] as? JsonPrimitive)?.content
                        ?: (legacyError["code"] as? JsonPrimitive)?.content
                        ?: fallback
                else -> fallback
            }
            // The handler below also catches this, so callers get an empty PracticeSkipResult and
            // the detail reaches only the log.
            throw ApiException(resp.statusCode, detail)
        }
        json.decodeFromString(PracticeSkipResult.serializer(), resp.body)
    } catch (e: Exception) {
        println("BelteDexRepo: skipGapQuestion failed: ${e.message}")
        PracticeSkipResult()
    }

    /**
     * Best-effort parse of an error body for a clean user-facing
     * `detail` (or `message`) string. Falls back to null if the body is not
     * JSON or carries neither.
     */
    fun parseErrorDetail(body: String): String? = try {
        // Any parse failure, including a non-object body, returns null. A detail string wins over
        // message.
        val node = json.parseToJsonElement(body) as? JsonObject
        (node?.get("detail") as? JsonPrimitive)?.content
            ?: (node?.get("message") as? JsonPrimitive)?.content
    } catch (@Suppress("TooGenericExceptionCaught") e: Throwable) { null }

    // ── Plan lifecycle ────────────────────────────────────────────────────────

    suspend fun skipPlanItem(planId: String, itemIndex: Int): Boolean = try {
        // reason is sent as an explicit null.
        val resp = httpClient.post(
            url = "$baseUrl/api/plans/$planId/items/$itemIndex/skip",
            bodyJson = """{"reason":null}""",
            headers = authHeaders(),
        )
        // Only the status matters. The response body is never read.
        resp.isSuccessful
    } catch (e: Exception) {
        // Transport failures return false, the same as a non-success status.
        false
    }

    // -------------------------------------------------------------------------
    // Question extraction from an uploaded file
    // -------------------------------------------------------------------------

    /**
     * Uploads a file to the backend for question extraction.
     *
     * @param fileBytes   Raw bytes of the file.
     * @param fileName    Original filename.
     * @param contentType MIME type of the file.
     * @return the parsed [QuestionExtraction].
     * @throws ApiException if the backend returns an error status (422 when no question was found).
     */
    suspend fun extractQuestionFile(
        fileBytes: ByteArray,
        fileName: String,
        contentType: String,
    ): QuestionExtraction {
        val headers = mapOf("Authorization" to "Bearer ${sessionStore()}")
        val resp = httpClient.postMultipart(
            url = "$baseUrl/api/ask-question/extract",
            fileBytes = fileBytes,
            fileName = fileName,
            contentType,
            fields = emptyMap(),
            headers = headers,
        )
        if (!resp.isSuccessful) {
            println("BelteDexRepo: extractQuestionFile failed: ${resp.statusCode} ${resp.body.take(500)}")
            when (resp.statusCode) {
                422 -> {
                    // JSON null is itself a JsonPrimitive whose content is "null". The takeIf
                    // drops it so a null reason gets the default message.
                    val reason = try {
                        val node = json.parseToJsonElement(resp.body) as? JsonObject
                        (node?.get("reason") as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content
                    } catch (e: Exception) {
                        null
                    }
                    throw ApiException(422, reason ?: "No question found in the file")
                }
                else -> throw ApiException(resp.statusCode, "Question extraction failed (${resp.statusCode})")
            }
        }
        // Unlike skipGapQuestion, decode errors and ApiException are not caught here and reach the
        // caller.
        return json.decodeFromString(QuestionExtraction.serializer(), resp.body)
    }
}
