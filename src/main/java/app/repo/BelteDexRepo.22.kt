package app.repo

import app.quiz.StoreFactory
import com.beltedex.shared.model.LibraryAskRequest
import com.beltedex.shared.model.LibraryAskResponse
import com.beltedex.shared.model.LibraryDocument
import com.beltedex.shared.model.LibraryDocumentsResponse
import com.beltedex.shared.util.PlatformHttpClient
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class BelteDexRepo(
    private val baseUrl: String,
    private val sessionStore: StoreFactory,
    private val httpClient: PlatformHttpClient,
    private val json: Json,
) {

    // Library Documents
    suspend fun listDocuments(folderId: String? = null, search: String? = null, limit: Int): LibraryDocumentsResponse {
        // Offset is fixed at 0, so this only ever returns the first page of at most `limit`
        // documents.
        val params = mutableListOf("limit=$limit", "offset=0")
        folderId?.let { params.add("folder_id=$it") }
        // A null or blank search adds no parameter at all. Spaces are written as %20 so the query
        // stays one URL.
        if (!search.isNullOrBlank()) params.add("search=${search.replace(" ", "%20")}")
        val query = params.joinToString("&")
        val response = httpClient.get("$baseUrl/api/library/documents?$query", authHeaders())
        // Parse response: prefer the wrapper object, fall back to a bare array
        return try {
            println("BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful} bodyLen=${response.body.length} body=${response.body.take(3000)}")
            if (response.isSuccessful) {
                // A successful body that is a bare array fails here and is decoded again by the
                // catch below.
                json.decodeFromString(LibraryDocumentsResponse.serializer(), response.body)
            } else {
                val message = try {
                    val element = json.parseToJsonElement(response.body)
                    val obj = element as? JsonObject
                    when {
                        // Branches are tried in order and the first match wins. A `detail` object
                        // with none of the inner keys yields null, so the top-level `message` and
                        // `error` are never read.
                        obj?.get("detail") is JsonPrimitive -> (obj["detail"] as JsonPrimitive).content
                        obj?.get("detail") is JsonObject -> {
                            val d = obj["detail"] as JsonObject
                            (d["message"] as? JsonPrimitive)?.content
                                ?: (d["detail"] as? JsonPrimitive)?.content
                                ?: ((d["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                                ?: (d["error"] as? JsonPrimitive)?.content
                        }
                        obj?.get("message") is JsonPrimitive -> (obj["message"] as JsonPrimitive).content
                        obj?.get("error") is JsonPrimitive -> (obj["error"] as JsonPrimitive).content
                        obj?.get("error") is JsonObject -> (obj["error"] as JsonObject).let {
                            (it["message"] as? JsonPrimitive)?.content
                                ?: (it["detail"] as? JsonPrimitive)?.content
                                ?: (it["code"] as? JsonPrimitive)?.content
                        }
                        else -> null
                    }
                } catch (e: Exception) {
                    // A body that is not JSON gets the status-code message instead.
                    null
                } ?: "Request failed (${response.statusCode})"
                throw ApiException(response.statusCode, message)
            }
        } catch (e: Exception) {
            // ApiException is thrown inside this try, so it must be rethrown here. Otherwise the
            // error body would be retried as a document array.
            if (e is ApiException) throw e
            // If the server returned a bare array, decode it as a list and wrap it
            val list = json.decodeFromString(ListSerializer(LibraryDocument.serializer()), response.body)
            // A bare array carries no count, so its size stands in for the first argument.
            LibraryDocumentsResponse(list.size, list)
        }
    }

    @Throws(ApiException::class)
    suspend fun askLibrary(request: LibraryAskRequest): LibraryAskResponse {
        val body = json.encodeToString(LibraryAskRequest.serializer(), request)
        val response = httpClient.post("$baseUrl/api/library/documents/ask", body, authHeaders())
        println("BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful} bodyLen=${response.body.length} body=${response.body.take(3000)}")
        if (!response.isSuccessful) {
            val message = try {
                val element = json.parseToJsonElement(response.body)
                val obj = element as? JsonObject
                when {
                    obj?.get("detail") is JsonPrimitive -> (obj["detail"] as JsonPrimitive).content
                    obj?.get("detail") is JsonObject -> {
                        val d = obj["detail"] as JsonObject
                        (d["message"] as? JsonPrimitive)?.content
                            ?: (d["detail"] as? JsonPrimitive)?.content
                            ?: ((d["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                            ?: (d["error"] as? JsonPrimitive)?.content
                    }
                    obj?.get("message") is JsonPrimitive -> (obj["message"] as JsonPrimitive).content
                    obj?.get("error") is JsonPrimitive -> (obj["error"] as JsonPrimitive).content
                    obj?.get("error") is JsonObject -> (obj["error"] as JsonObject).let {
                        (it["message"] as? JsonPrimitive)?.content
                            ?: (it["detail"] as? JsonPrimitive)?.content
                            ?: (it["code"] as? JsonPrimitive)?.content
                    }
                    else -> null
                }
            } catch (e: Exception) {
                null
            } ?: "Request failed (${response.statusCode})"
            throw ApiException(response.statusCode, message)
        }
        // A body that does not match LibraryAskResponse throws a serialization exception, not
        // ApiException.
        return json.decodeFromString(LibraryAskResponse.serializer(), response.body)
    }
}
