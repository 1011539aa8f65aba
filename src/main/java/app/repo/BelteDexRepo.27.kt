package app.repo

import app.audio.task.LogFormat
import app.log.Logger2
import app.navigation.routes.AppHelpers
import app.quiz.StoreFactory
import app.serial.JsonCodec
import app.text.StringUtils
import com.beltedex.shared.model.NotificationPrefs
import com.beltedex.shared.repository.EntitlementResult
import com.beltedex.shared.util.PlatformHttpClient
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class BelteDexRepo(
    val baseUrl: String,
    val sessionStore: StoreFactory,
    val httpClient: PlatformHttpClient,
    val json: JsonCodec,
) {
    // Notification preferences
    suspend fun getNotificationPrefs(): NotificationPrefs {
        val url = AppHelpers.concatStrings(baseUrl, "/api/user/notifications")
        val headers = authHeaders()
        val response = httpClient.get(url, headers)
        if (!response.isSuccessful) throw ApiException(response.statusCode, "Failed to load notification preferences")
        val parseDebug = LogFormat.formatLogLine(
            LogFormat.buildLogPrefix("BelteDexRepo.parse: statusCode=", " isSuccessful=", " bodyLen=", response.statusCode, response.isSuccessful),
            response.body.length,
            " body=",
            StringUtils.truncate(3000, response.body),
        )
        println(parseDebug)
        if (!response.isSuccessful) {
            val msg = try {
                val elem = json.parseElement(response.body) as? JsonObject
                val detail = elem?.get("detail")
                val message = elem?.get("message")
                val error = elem?.get("error")
                when {
                    detail is JsonPrimitive -> detail.content
                    detail is JsonObject -> (detail["message"] as? JsonPrimitive)?.content
                        ?: (detail["detail"] as? JsonPrimitive)?.content
                        ?: ((detail["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                        ?: (detail["error"] as? JsonPrimitive)?.content
                    message is JsonPrimitive -> message.content
                    error is JsonPrimitive -> error.content
                    error is JsonObject -> (error["message"] as? JsonPrimitive)?.content
                        ?: (error["detail"] as? JsonPrimitive)?.content
                        ?: (error["code"] as? JsonPrimitive)?.content
                    else -> null
                } ?: "Request failed (${response.statusCode})"
            } catch (_: Exception) { "Request failed (${response.statusCode})" }
            throw ApiException(response.statusCode, msg)
        }
        return json.decode(response.body)
    }

    suspend fun markAllNotificationsRead(): Boolean = try {
        val url = "$baseUrl/api/notifications/read-all"
        val response = httpClient.post(url, "", authHeaders())
        response.isSuccessful
    } catch (_: Exception) { false }

    /**
     * Check if the current user has access to a feature defined by a feature_code.
     * On any network, parse or server error the failure is logged and a default
     * EntitlementResult is returned instead.
     */
    suspend fun checkEntitlement(featureCode: String): EntitlementResult = try {
        val body = JsonObject(mapOf("feature_code" to JsonPrimitive(featureCode))).toString()
        val url = "$baseUrl/api/entitlements/check"
        val response = httpClient.post(url, body, authHeaders())
        val parseDebug = "BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful}" +
            " bodyLen=${response.body.length} body=${StringUtils.truncate(3000, response.body)}"
        println(parseDebug)
        if (!response.isSuccessful) {
            val msg = try {
                val elem = json.parseElement(response.body) as? JsonObject
                val detail = elem?.get("detail")
                val message = elem?.get("message")
                val error = elem?.get("error")
                when {
                    detail is JsonPrimitive -> detail.content
                    detail is JsonObject -> (detail["message"] as? JsonPrimitive)?.content
                        ?: (detail["detail"] as? JsonPrimitive)?.content
                        ?: ((detail["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                        ?: (detail["error"] as? JsonPrimitive)?.content
                    message is JsonPrimitive -> message.content
                    error is JsonPrimitive -> error.content
                    error is JsonObject -> (error["message"] as? JsonPrimitive)?.content
                        ?: (error["detail"] as? JsonPrimitive)?.content
                        ?: (error["code"] as? JsonPrimitive)?.content
                    else -> null
                } ?: "Request failed (${response.statusCode})"
            } catch (_: Exception) { "Request failed (${response.statusCode})" }
            throw ApiException(response.statusCode, msg)
        }
        json.decode(response.body)
    } catch (e: Exception) {
        println(Logger2.warn("BelteDexRepo: entitlement check failed (allowing): ", e.message))
        EntitlementResult()
    }

}
