package app.repo

import app.quiz.StoreFactory
import com.beltedex.shared.model.Concept
import com.beltedex.shared.model.LearnerProfile
import com.beltedex.shared.model.OnboardingCompleteResponse
import com.beltedex.shared.repository.PracticeNextResult
import com.beltedex.shared.util.HttpResponse
import com.beltedex.shared.util.PlatformHttpClient
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.longOrNull

class ApiRepo(
    private val sessionStore: StoreFactory,
) {
    private val baseUrl = "https://api.learnhub.example"
    private val httpClient = PlatformHttpClient()
    private val json = FormFieldEncoder.defaultJson

    /**
     * Any non-2xx status, network error or decode failure yields an empty PracticeNextResult
     * rather than throwing.
     */
    suspend fun fetchNextQuestion(goalId: String): PracticeNextResult =
        try {
            val response = httpClient.post("$baseUrl/api/mastery/practice/$goalId/next", "{}", authHeaders)
            if (!response.isSuccessful) {
                PracticeNextResult()
            } else {
                parse(response)
            }
        } catch (e: Exception) {
            println("BelteDexRepo: fetchNextQuestion failed: ${e.message}")
            PracticeNextResult()
        }

    private fun parse(response: HttpResponse): PracticeNextResult {
        val statusCode = response.statusCode
        val body = response.body
        val isSuccessful = response.isSuccessful
        val debugMsg =
            "BelteDexRepo.parse: statusCode=$statusCode isSuccessful=$isSuccessful bodyLen=${body.length} body=${body.take(3000)}"
        // Logs at most the first 3000 characters of the body.
        println(debugMsg)
        return if (response.isSuccessful) {
            val result = json.decodeFromString<PracticeNextResult>(response.body)
            result
        } else {
            throw ApiException(statusCode, requestErrorMessage(response))
        }
    }

    // Picks the most specific error text from the body's "detail", "message" or "error" fields.
    private fun requestErrorMessage(response: HttpResponse): String {
        val fallback = "Request failed (${response.statusCode})"
        // A body that is not valid JSON, or is JSON but not an object, gets the status-only
        // fallback.
        val root = try {
            json.parseToJsonElement(response.body) as? JsonObject ?: return fallback
        } catch (e: Exception) {
            return fallback
        }
        val detail = root["detail"]
        val message = root["message"]
        val error = root["error"]
        // Precedence is detail, then message, then error; within an object, the nested message
        // wins over detail, error and code.
        return when {
            detail is JsonPrimitive -> detail.content
            detail is JsonObject -> (detail["message"] as? JsonPrimitive)?.content
                ?: (detail["detail"] as? JsonPrimitive)?.content
                ?: ((detail["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                ?: (detail["error"] as? JsonPrimitive)?.content
                ?: fallback
            message is JsonPrimitive -> message.content
            error is JsonPrimitive -> error.content
            error is JsonObject -> (error["message"] as? JsonPrimitive)?.content
                ?: (error["detail"] as? JsonPrimitive)?.content
                ?: (error["code"] as? JsonPrimitive)?.content
                ?: fallback
            else -> fallback
        }
    }

    fun parseOnboardingResponse(rawJson: String, fallbackProfile: LearnerProfile): OnboardingCompleteResponse? {
        return try {
            // Any parse failure, including a non-object root, makes the whole result null.
            val root = json.parseToJsonElement(rawJson) as? JsonObject ?: return null

            // Accepts three key spellings in this order; longOrNull also accepts numbers sent as
            // quoted strings.
            val goalId = (root.getLong("goal_id") ?: root.getLong("goalId") ?: root.getLong("id"))?.toInt()
            val planId = root.getString("plan_id") ?: root.getString("planId")

            // A missing profile becomes an empty string, so decoding fails and fallbackProfile is
            // used.
            val profileJson = (root["profile"] as? JsonObject)?.toString() ?: ""
            val profile = runCatching {
                json.decodeFromString<LearnerProfile>(profileJson)
            }.getOrNull() ?: fallbackProfile

            OnboardingCompleteResponse(
                profile = profile,
                goalId = goalId,
                planId = planId,
            )
        } catch (e: Throwable) {
            null
        }
    }

    companion object {
        // Walks the node tree, collecting concepts and childless subtopics with readable names.
        private fun collectConcepts(
            out: MutableList<Concept>,
            elements: JsonArray,
            subject: String,
            topic: String,
        ) {
            fun collectIfConcept(
                obj: JsonObject,
                uid: String,
                key: String,
                name: String,
                type: String,
                resolvedSubject: String,
                resolvedTopic: String,
            ) {
                // Blank names and purely numeric names such as "12" are never emitted as concepts.
                if (name.isBlank() || name.all { it.isDigit() }) return
                out.add(
                    Concept(
                        uid = uid,
                        name = name,
                        subject = resolvedSubject,
                        topic = resolvedTopic,
                        conceptKey = key,
                        mastery = parseMasteryLevel(obj),
                        level = uid.toIntOrNull() ?: 0,
                        status = parseMasteryStatus(obj),
                    )
                )
            }

            for (el in elements) {
                val obj = el as? JsonObject ?: continue
                val nodeUid = (obj["id"] as? JsonPrimitive)?.content ?: ""
                val nodeKey = (obj["key"] as? JsonPrimitive)?.content ?: ""
                val nodeName = (obj["name"] as? JsonPrimitive)?.content ?: ""
                val nodeType = (obj["type"] as? JsonPrimitive)?.content ?: ""
                // Subject and topic flow down to every descendant until a deeper subject or topic
                // node replaces them.
                val nextSubject = if (nodeType == "subject") nodeName else subject
                val nextTopic = when (nodeType) {
                    "topic" -> nodeName
                    "subtopic" -> if (!nodeName.isBlank() && !nodeName.all { it.isDigit() }) nodeName else topic
                    else -> topic
                }

                if (nodeType == "concept") {
                    collectIfConcept(obj, nodeUid, nodeKey, nodeName, nodeType, nextSubject, nextTopic)
                } else if (nodeType == "subtopic") {
                    // Only leaf subtopics count as concepts; an empty child array still counts as
                    // a leaf.
                    val hasChildren = listOf("topics", "subtopics", "concepts", "children").any {
                        val arr = obj[it] as? JsonArray
                        arr?.isNotEmpty() == true
                    }
                    if (!hasChildren) {
                        collectIfConcept(obj, nodeUid, nodeKey, nodeName, nodeType, nextSubject, nextTopic)
                    }
                }

                // All four child keys are walked for every node type, so concepts nested under
                // concepts are also collected.
                for (childKey in listOf("topics", "subtopics", "concepts", "children")) {
                    (obj[childKey] as? JsonArray)?.let { arr ->
                        collectConcepts(out, arr, nextSubject, nextTopic)
                    }
                }
            }
        }

        /**
         * Mastery may be an object {"level": "0.75"} giving 0.75f, or a bare value 0.4 giving
         * 0.4f; missing or non-numeric gives 0f.
         */
        private fun parseMasteryLevel(obj: JsonObject): Float {
            val mastery = obj["mastery"]
            val levelPrimitive = if (mastery is JsonObject) {
                mastery["level"] as? JsonPrimitive
            } else {
                mastery as? JsonPrimitive
            }
            val raw = levelPrimitive?.content ?: return 0f
            val parsed = raw.toFloatOrNull()
            return parsed ?: 0f
        }

        private fun parseMasteryStatus(obj: JsonObject): String {
            val mastery = obj["mastery"] as? JsonObject
            // A bare numeric mastery has no status, so it reads as "not_started".
            return (mastery?.get("status") as? JsonPrimitive)?.content ?: "not_started"
        }

        private fun JsonObject.getString(key: String): String? =
            (this[key] as? JsonPrimitive)?.content

        /**
         * Unlike getString, a JSON null here gives null instead of its content.
         */
        private fun JsonObject.getStringOrNull(key: String): String? =
            (this[key] as? JsonPrimitive)?.let { primitive ->
                if (primitive is JsonNull) null else primitive.contentOrNull
            }

        private fun JsonObject.getLong(key: String): Long? =
            (this[key] as? JsonPrimitive)?.longOrNull

        private fun JsonObject.getPrimitive(key: String): JsonPrimitive? =
            this[key] as? JsonPrimitive
    }
}
