package app.repo

import app.quiz.StoreFactory
import com.beltedex.shared.model.LibraryAskResponse
import com.beltedex.shared.model.LibraryFolder
import com.beltedex.shared.model.MasteryVallaVikResponse
import com.beltedex.shared.util.PlatformHttpClient
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class BelteDexRepo(
    private val httpClient: PlatformHttpClient,
    private val sessionStore: StoreFactory,
    private val baseUrl: String
) {
    /**
     * Unknown response fields are ignored so extra server keys do not fail decoding; lenient mode
     * also accepts loosely formatted JSON.
     */
    private val json = Json { ignoreUnknownKeys = true; isLenient = true }

    suspend fun getMasteryVallaVik(courseId: Int): MasteryVallaVikResponse {
        val response = httpClient.get(
            "$baseUrl/api/v4/brain-map/$courseId/mastery",
            authHeaders()
        )
        // The body is cut to 3000 characters to keep each log line bounded.
        println(
            "BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful} bodyLen=${response.body.length} body=${response.body.take(3000)}"
        )
        if (!response.isSuccessful) {
            // A body that is not JSON, such as an empty or HTML page, falls to the catch and gives
            // "Request failed (<status>)".
            val msg = try {
                val el = json.parseToJsonElement(response.body)
                val obj = el as? JsonObject
                val detailEl = obj?.get("detail")
                val messageEl = obj?.get("message")
                val errorEl = obj?.get("error")
                // Lookup order is detail, then message, then error. For example,
                // {"detail":{"error":{"message":"X"}}} gives "X" and {"error":{"code":"E1"}} gives
                // "E1".
                when {
                    detailEl is JsonPrimitive -> detailEl.content
                    detailEl is JsonObject -> {
                        (detailEl["message"] as? JsonPrimitive)?.content
                            ?: (detailEl["detail"] as? JsonPrimitive)?.content
                            ?: ((detailEl["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                            ?: (detailEl["error"] as? JsonPrimitive)?.content
                            ?: "Request failed (${response.statusCode})"
                    }
                    messageEl is JsonPrimitive -> messageEl.content
                    errorEl is JsonPrimitive -> errorEl.content
                    errorEl is JsonObject -> {
                        (errorEl["message"] as? JsonPrimitive)?.content
                            ?: (errorEl["detail"] as? JsonPrimitive)?.content
                            ?: (errorEl["code"] as? JsonPrimitive)?.content
                            ?: "Request failed (${response.statusCode})"
                    }
                    else -> "Request failed (${response.statusCode})"
                }
            } catch (_: Exception) {
                "Request failed (${response.statusCode})"
            }
            // Callers get the status code and the extracted message; nothing is decoded from a
            // failed response.
            throw ApiException(response.statusCode, msg)
        }
        // Decoding runs only on success and throws if a required field of the response model is
        // missing.
        return json.decodeFromString(response.body)
    }

    suspend fun listLibraryFolders(): List<LibraryFolder> {
        val url = "$baseUrl/api/library/folders"

        // The status code is not checked, so an error body that is not a folder list also ends as
        // an empty list.
        val resp = httpClient.get(url, authHeaders())

        // Falls back to a { "folders": [...] } wrapper when the body is not a bare list;
        // any further failure yields an empty list.
        return try {
            json.decodeFromString(ListSerializer(LibraryFolder.serializer()), resp.body)
        } catch (_: Exception) {
            try {
                // A JSON array of the wrong shape fails this cast and lands in the catch below.
                val obj = json.parseToJsonElement(resp.body) as JsonObject
                // This returns from the whole function, not just the try block.
                val foldersEl = obj["folders"] ?: return emptyList()
                json.decodeFromString(
                    ListSerializer(LibraryFolder.serializer()),
                    foldersEl.toString()
                )
            } catch (_: Exception) {
                emptyList()
            }
        }
    }

    suspend fun askWithImage(
        imageBytes: ByteArray,
        fileName: String,
        contentType: String,
        question: String
    ): LibraryAskResponse {
        val url = "$baseUrl/api/library/documents/ask-with-image"
        // The question goes as a form field in the same multipart request as the image.
        val fields = mapOf("question" to question)

        val resp = httpClient.postMultipart(
            url = url,
            fileBytes = imageBytes,
            fileName = fileName,
            contentType = contentType,
            fields = fields,
            headers = authHeaders()
        )

        println(
            "BelteDexRepo.parse: statusCode=${resp.statusCode} isSuccessful=${resp.isSuccessful} bodyLen=${resp.body.length} body=${resp.body.take(3000)}"
        )
        if (!resp.isSuccessful) {
            val msg = try {
                val el = json.parseToJsonElement(resp.body)
                val obj = el as? JsonObject
                val detailEl = obj?.get("detail")
                val messageEl = obj?.get("message")
                val errorEl = obj?.get("error")
                when {
                    detailEl is JsonPrimitive -> detailEl.content
                    detailEl is JsonObject -> {
                        (detailEl["message"] as? JsonPrimitive)?.content
                            ?: (detailEl["detail"] as? JsonPrimitive)?.content
                            ?: ((detailEl["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                            ?: (detailEl["error"] as? JsonPrimitive)?.content
                            ?: "Request failed (${resp.statusCode})"
                    }
                    messageEl is JsonPrimitive -> messageEl.content
                    errorEl is JsonPrimitive -> errorEl.content
                    errorEl is JsonObject -> {
                        (errorEl["message"] as? JsonPrimitive)?.content
                            ?: (errorEl["detail"] as? JsonPrimitive)?.content
                            ?: (errorEl["code"] as? JsonPrimitive)?.content
                            ?: "Request failed (${resp.statusCode})"
                    }
                    else -> "Request failed (${resp.statusCode})"
                }
            } catch (_: Exception) {
                "Request failed (${resp.statusCode})"
            }
            throw ApiException(resp.statusCode, msg)
        }

        // Same success-only decoding as the brain-map call above.
        return json.decodeFromString(resp.body)
    }

}
