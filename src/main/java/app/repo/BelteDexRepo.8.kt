package app.repo

import app.quiz.StoreFactory
import app.serial.JsonWriter
import com.beltedex.shared.model.PrivacySettings
import com.beltedex.shared.model.StudentModel
import com.beltedex.shared.model.SubjectsResponse
import com.beltedex.shared.util.PlatformHttpClient
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class BelteDexRepo(
    private val baseUrl: String,
    private val sessionStore: StoreFactory,
    private val httpClient: PlatformHttpClient,
    private val json: JsonWriter
) {
    /**
     * Never throws: a non-2xx status, a network error or a body that fails to decode all return an
     * empty SubjectsResponse(), because the outer catch takes every Exception.
     */
    suspend fun getAvailableSubjects(examId: Int): SubjectsResponse = try {
        val response = httpClient.get("$baseUrl/api/learning/exams/$examId/subjects", authHeaders())
        // Only the first 500 characters of the body are logged, which keeps large payloads out of
        // the log.
        println("BelteDexRepo: getAvailableSubjects response=${response.body.take(500)}")
        if (!response.isSuccessful) {
            SubjectsResponse()
        } else {
            println("BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful} bodyLen=${response.body.length} body=${response.body.take(3000)}")
            if (response.isSuccessful) {
                json.decode(response.body, SubjectsResponse.serializer())
            } else {
                val err = try { 
                    json.parseElement(response.body) as? JsonObject 
                } catch (_: Exception) { null }
                
                val detail = err?.get("detail")
                val errMsg = err?.get("message")
                val errField = err?.get("error")
                
                // The error text may sit in detail, message or error, as plain text or a nested object
                val msg = when {
                    detail is JsonPrimitive -> detail.content
                    detail is JsonObject -> (detail["message"] as? JsonPrimitive)?.content
                        ?: (detail["detail"] as? JsonPrimitive)?.content
                        ?: ((detail["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                        ?: (detail["error"] as? JsonPrimitive)?.content
                        ?: "Request failed (${response.statusCode})"
                    errMsg is JsonPrimitive -> errMsg.content
                    errField is JsonPrimitive -> errField.content
                    errField is JsonObject -> (errField["message"] as? JsonPrimitive)?.content
                        ?: (errField["detail"] as? JsonPrimitive)?.content
                        ?: (errField["code"] as? JsonPrimitive)?.content
                        ?: "Request failed (${response.statusCode})"
                    else -> "Request failed (${response.statusCode})"
                }
                throw ApiException(response.statusCode, msg)
            }
        }
    } catch (e: Exception) {
        println("BelteDexRepo: getAvailableSubjects failed: ${e.message}")
        SubjectsResponse()
    }

    /**
     * Unlike getAvailableSubjects, a non-2xx status is thrown as ApiException instead of returning
     * an empty default.
     */
    suspend fun getStudentModel(goalId: Int): StudentModel {
        val response = httpClient.get("$baseUrl/api/coaching/student-model?goal_id=$goalId", authHeaders())
        println("BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful} bodyLen=${response.body.length} body=${response.body.take(3000)}")
        if (!response.isSuccessful) {
            val msg = try {
                val errObj = json.parseElement(response.body) as? JsonObject
                val detail = errObj?.get("detail")
                val errMsg = errObj?.get("message")
                val errField = errObj?.get("error")
                // Lookup order is detail, then message, then error. Within a detail object it is
                // message, detail, error.message, then error; within an error object it is
                // message, detail, then code.
                when {
                    detail is JsonPrimitive -> detail.content
                    detail is JsonObject -> (detail["message"] as? JsonPrimitive)?.content
                        ?: (detail["detail"] as? JsonPrimitive)?.content
                        ?: ((detail["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                        ?: (detail["error"] as? JsonPrimitive)?.content
                    errMsg is JsonPrimitive -> errMsg.content
                    errField is JsonPrimitive -> errField.content
                    errField is JsonObject -> (errField["message"] as? JsonPrimitive)?.content
                        ?: (errField["detail"] as? JsonPrimitive)?.content
                        ?: (errField["code"] as? JsonPrimitive)?.content
                    else -> null
                } ?: "Request failed (${response.statusCode})"
            } catch (_: Exception) {
                "Request failed (${response.statusCode})"
            }
            throw ApiException(response.statusCode, msg)
        }
        // Decode errors here are not caught and reach the caller.
        return json.decode(response.body, StudentModel.serializer())
    }

    suspend fun updatePrivacySettings(settings: PrivacySettings): Boolean {
        // Encoding runs outside the try, so a serialization error propagates; only the request
        // itself maps failures to false.
        val body = json.encode(settings, PrivacySettings.serializer())
        return try {
            val resp = httpClient.put("$baseUrl/api/user/privacy", body, authHeaders())
            resp.isSuccessful
        } catch (_: Throwable) {
            false
        }
    }
}
