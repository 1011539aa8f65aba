package app.repo

import app.quiz.StoreFactory
import app.serial.JsonCodec
import com.beltedex.shared.model.DailyBrief
import com.beltedex.shared.repository.DashboardResponse
import com.beltedex.shared.util.HttpResponse
import com.beltedex.shared.util.PlatformHttpClient
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

// This file shows part of the BelteDexRepo class. It covers fetching the daily brief,
// the voice settings and the dashboard, and turning failed responses into error messages.
// Used here, declared in other parts:
//   fun authHeaders(): Map<String, String>
//   suspend fun getGoals(): List<Goal>
class BelteDexRepo(
    private val baseUrl: String,
    private val sessionStore: StoreFactory,
    private val httpClient: PlatformHttpClient,
    private val json: JsonCodec,
) {
    /**
     * Network, status and decode failures all return a default DailyBrief, so callers cannot tell
     * a failure from an empty brief.
     */
    suspend fun getDailyBrief(goalId: Int): DailyBrief = try {
        val resp = httpClient.get("$baseUrl/api/coach/daily-brief?goal_id=$goalId", authHeaders())
        println("BelteDexRepo.parse: statusCode=${resp.statusCode} isSuccessful=${resp.isSuccessful} bodyLen=${resp.body.length} body=${resp.body.take(3000)}")
        if (resp.isSuccessful) json.decode(resp.body, DailyBrief.serializer())
        else throw ApiException(resp.statusCode, parseErrorMessage(resp))
    } catch (e: Exception) { println("BelteDexRepo: getDailyBrief failed: ${e.message}"); DailyBrief() }
    suspend fun getVoiceSettings(): Map<String, String> = try {
        val resp = httpClient.get("$baseUrl/api/voice/settings", authHeaders())
        if (resp.isSuccessful) {
            val obj = json.parse(resp.body) as? JsonObject
            // Values that are not primitives map to an empty string. A body that is not a JSON
            // object gives an empty map.
            if (obj != null) obj.entries.associate { it.key to (it.value.textOf() ?: "") } else emptyMap()
        } else emptyMap()
    } catch (_: Exception) { emptyMap() }
    suspend fun getDashboard(): DashboardResponse = try {
        val resp = httpClient.get("$baseUrl/api/analytics/dashboard", authHeaders())
        println("BelteDexRepo.parse: statusCode=${resp.statusCode} isSuccessful=${resp.isSuccessful} bodyLen=${resp.body.length} body=${resp.body.take(3000)}")
        if (resp.isSuccessful) json.decode(resp.body, DashboardResponse.serializer())
        else throw ApiException(resp.statusCode, parseErrorMessage(resp))
    } catch (_: Exception) {
        // On any failure, build the dashboard from the goals list alone
        DashboardResponse(
            goals = try { getGoals() } catch (_: Exception) { emptyList() }
        )
    }
    private fun parseErrorMessage(resp: HttpResponse): String {
        // For example, a 404 with an unreadable body gives "Request failed (404)".
        val fallback = "Request failed (${resp.statusCode})"
        return try {
            val root = json.parse(resp.body) as? JsonObject
            val detail = root?.get("detail")
            val topMessage = root?.get("message")
            val topError = root?.get("error")
            when {
                // Inside an object detail the lookup order is message, detail, a nested
                // error.message, then error as text. The first text value found wins.
                detail is JsonObject -> detail["message"].textOf() ?: detail["detail"].textOf() ?: (detail["error"] as? JsonObject)?.get("message").textOf() ?: detail["error"].textOf() ?: fallback
                // A primitive detail, such as a string, number or boolean, is returned as its
                // text.
                detail is JsonPrimitive -> detail.content
                else -> topMessage.textOf() ?: topError.textOf() ?: (topError as? JsonObject)?.let { it["message"].textOf() ?: it["detail"].textOf() ?: it["code"].textOf() } ?: fallback
            }
        } catch (_: Exception) { fallback }
    }
    /**
     * Objects, arrays and missing keys give null, so the callers above can chain ?: through them.
     */
    private fun JsonElement?.textOf(): String? = (this as? JsonPrimitive)?.content
}
