// Stand-in for the app's backend (HTTP API and the voice WebSocket), which can't be had here.
// One small server on 127.0.0.1: NanoHTTPD serves HTTP and the WebSocket upgrade; this file routes
// requests, checks tokens and shapes errors the way the app's error parsing reads them
// ({"detail": "..."}). State lives in memory (Store), seeded from stubs/server/seed.json.
package server

import fi.iki.elonen.NanoHTTPD
import fi.iki.elonen.NanoWSD
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import java.io.ByteArrayInputStream
import java.util.concurrent.CountDownLatch

/** An error answered with [status] as `{"detail": message}`, or `{"detail": {"code", "message"}, "code"}` when [code] is given. */
class HttpError(val status: Int, message: String, val code: String? = null, val extra: Map<String, Any?> = emptyMap()) :
    Exception(message)

/** A non-JSON or non-200 answer. */
class Reply(val status: Int, val body: ByteArray, val mime: String)

/** One request as the handlers see it. */
class Call(
    val method: String,
    val path: String,
    val query: Map<String, String>,
    val headers: Map<String, String>,
    val rawBody: ByteArray,
    val store: Store,
) {
    var params: Map<String, String> = emptyMap()
    private var authedUser: User? = null
    val user: User get() = authedUser ?: throw HttpError(401, "Not authenticated")

    val body: JsonObject by lazy {
        runCatching { Json.parseToJsonElement(rawBody.decodeToString()) as? JsonObject }.getOrNull() ?: JsonObject(emptyMap())
    }

    fun param(name: String): String = params.getValue(name)
    fun str(key: String): String? = (body[key] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.contentOrNull
    fun int(key: String): Int? = str(key)?.toDoubleOrNull()?.toInt()
    fun q(key: String): String? = query[key]?.takeIf { it.isNotBlank() }
    fun need(key: String): String = str(key)?.takeIf { it.isNotBlank() } ?: throw HttpError(422, "Field '$key' is required")

    fun bearer(): String? = headers["authorization"]?.takeIf { it.startsWith("Bearer ", ignoreCase = true) }?.substring(7)?.trim()

    fun authenticate() {
        authedUser = store.userForAccessToken(bearer())
    }

    /** Parts of a multipart/form-data body, by name: (filename, content type, bytes). */
    val parts: Map<String, Triple<String?, String?, ByteArray>> by lazy { Multipart.parse(headers["content-type"], rawBody) }
}

private class Route(val method: String, val pattern: String, val auth: Boolean, val handler: (Call) -> Any?) {
    val names = Regex("\\{(\\w+)}").findAll(pattern).map { it.groupValues[1] }.toList()
    val regex = Regex("^" + pattern.trimEnd('/').replace(Regex("\\{\\w+}"), "([^/]+)") + "$")
    val literals = pattern.split('/').count { it.isNotEmpty() && !it.startsWith("{") }
}

class BackendServer private constructor(port: Int, val store: Store) : NanoWSD("127.0.0.1", port) {
    private val routes = mutableListOf<Route>()

    /** http://127.0.0.1:<port>, the value for the app's `beltedex.baseUrl`. */
    val baseUrl: String get() = "http://127.0.0.1:$listeningPort"

    internal fun route(method: String, pattern: String, auth: Boolean = true, handler: (Call) -> Any?) {
        routes += Route(method, pattern, auth, handler)
    }

    init {
        AccountApi.register(this)
        LearningApi.register(this)
        PracticeApi.register(this)
        CoachApi.register(this)
        CommunityApi.register(this)
    }

    override fun isWebsocketRequested(session: IHTTPSession) =
        super.isWebsocketRequested(session) && session.uri.trimEnd('/') in setOf("/api/v2/voice/ws", "/api/voice-sdk/ws")

    override fun openWebSocket(handshake: IHTTPSession): WebSocket = VoiceSocket(handshake, store)

    override fun serveHttp(session: IHTTPSession): Response {
        val length = session.headers["content-length"]?.toIntOrNull() ?: 0
        val raw = if (length > 0) session.inputStream.readNBytes(length) else ByteArray(0)
        val path = session.uri.trimEnd('/').ifEmpty { "/" }
        val method = session.method.name
        val call = Call(method, path, session.parameters.mapValues { it.value.first() }, session.headers, raw, store)
        return try {
            val matches = routes.filter { it.regex.matches(path) }
            if (matches.isEmpty()) throw HttpError(404, "Not Found")
            val route = matches.filter { it.method == method }.maxByOrNull { it.literals }
                ?: throw HttpError(405, "Method Not Allowed")
            val groups = route.regex.find(path)!!.groupValues.drop(1) // NanoHTTPD has decoded the URI
            call.params = route.names.zip(groups).toMap()
            val result = synchronized(store) {
                if (route.auth) call.authenticate()
                route.handler(call)
            }
            when (result) {
                is Reply -> response(result.status, result.mime, result.body)
                else -> json(200, toJson(result))
            }
        } catch (e: HttpError) {
            // A coded error nests as detail {code, message}, which the app's parsers read as well as a plain detail.
            val body = mutableMapOf<String, Any?>("detail" to if (e.code == null) e.message else mapOf("code" to e.code, "message" to e.message))
            if (e.code != null) body["code"] = e.code
            body.putAll(e.extra)
            json(e.status, toJson(body))
        } catch (e: Exception) {
            e.printStackTrace()
            json(500, toJson(mapOf("detail" to "Internal error: ${e.message}")))
        }
    }

    private fun json(status: Int, body: JsonElement) =
        response(status, "application/json; charset=utf-8", body.toString().encodeToByteArray())

    private fun response(status: Int, mime: String, bytes: ByteArray): Response {
        val st = object : Response.IStatus {
            override fun getDescription() = "$status ${reasons[status] ?: "Status"}"
            override fun getRequestStatus() = status
        }
        return NanoHTTPD.newFixedLengthResponse(st, mime, ByteArrayInputStream(bytes), bytes.size.toLong())
    }

    override fun useGzipWhenAccepted(r: Response) = false

    // ---- calls for tests only: the server itself never grants anything ----

    /** Sets [email]'s subscription (paid access) and wallet credits; a test's own call only. */
    fun setEntitlement(email: String, active: Boolean, credits: Int = 0) = synchronized(store) {
        val u = store.userByEmail(email) ?: error("no user $email")
        if (active && !u.subscribed) u.subscribedSince = store.now()
        u.subscribed = active
        u.cancelAtPeriodEnd = false
        u.credits = credits
    }

    /** The UI experiment arm that [email]'s lessons open in (session.ready's ui_experiment, e.g. flags layout=player); a test's own call only. */
    fun setUiExperiment(email: String, name: String, arm: String, flags: Map<String, String>) = synchronized(store) {
        (store.userByEmail(email) ?: error("no user $email")).uiExperiment = mapOf("name" to name, "arm" to arm, "flags" to flags)
    }

    /** The last mail the server "sent" to [email] (verification code or reset link), or null. */
    fun lastMail(email: String): String? = synchronized(store) { store.outbox[email.lowercase()]?.lastOrNull() }

    /** Lifetime of new access tokens, in seconds (tests may shorten it to see the 401 and refresh). */
    var accessTokenTtlSeconds: Int
        get() = store.accessTtlSeconds
        set(v) { store.accessTtlSeconds = v }

    companion object {
        private val reasons = mapOf(
            200 to "OK", 201 to "Created", 204 to "No Content", 400 to "Bad Request", 401 to "Unauthorized",
            402 to "Payment Required", 403 to "Forbidden", 404 to "Not Found", 405 to "Method Not Allowed",
            409 to "Conflict", 410 to "Gone", 422 to "Unprocessable Entity", 500 to "Internal Server Error",
        )

        /** Starts a server on 127.0.0.1:[port] (0 = a free port) with a fresh state from [seedFile]. */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0, seedFile: String = Seed.defaultPath()): BackendServer {
            val server = BackendServer(port, Store(Seed.load(seedFile)))
            server.start(0, true) // no socket read timeout: WebSockets stay open; daemon threads
            return server
        }

        /** Port from -Dbeltedex.server.port (default 8080); runs until the process ends. */
        @JvmStatic
        fun main(args: Array<String>) {
            val port = System.getProperty("beltedex.server.port")?.toIntOrNull() ?: 8080
            val server = start(port)
            println("Backend stand-in listening on ${server.baseUrl}")
            CountDownLatch(1).await()
        }
    }
}

/** Kotlin values (maps, lists, strings, numbers, booleans, null, JsonElement) to JSON. */
fun toJson(v: Any?): JsonElement = when (v) {
    null, Unit -> JsonNull
    is JsonElement -> v
    is String -> JsonPrimitive(v)
    is Float -> JsonPrimitive(v.toString().toDouble()) // 14.3, not 14.300000190734863
    is Number -> JsonPrimitive(v)
    is Boolean -> JsonPrimitive(v)
    is Map<*, *> -> JsonObject(v.entries.associate { (k, x) -> k.toString() to toJson(x) })
    is Iterable<*> -> JsonArray(v.map { toJson(it) })
    is Array<*> -> JsonArray(v.map { toJson(it) })
    else -> JsonPrimitive(v.toString())
}

/** Reads multipart/form-data: the app's uploads (`file`, `title`, `question`, …). */
object Multipart {
    fun parse(contentType: String?, body: ByteArray): Map<String, Triple<String?, String?, ByteArray>> {
        val boundary = contentType?.substringAfter("boundary=", "")?.trim('"')?.takeIf { it.isNotEmpty() } ?: return emptyMap()
        val text = String(body, Charsets.ISO_8859_1) // byte-preserving
        val out = mutableMapOf<String, Triple<String?, String?, ByteArray>>()
        for (chunk in text.split("--$boundary").drop(1)) {
            if (chunk.startsWith("--")) break
            val headerEnd = chunk.indexOf("\r\n\r\n").takeIf { it >= 0 } ?: continue
            val head = chunk.substring(0, headerEnd)
            val content = chunk.substring(headerEnd + 4).removeSuffix("\r\n")
            val name = Regex("(?<!file)name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: continue
            val filename = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
            val type = Regex("(?i)content-type:\\s*([^\\r\\n]+)").find(head)?.groupValues?.get(1)
            out[name] = Triple(filename, type, content.toByteArray(Charsets.ISO_8859_1))
        }
        return out
    }
}

internal fun JsonElement?.strOrNull(): String? = (this as? JsonPrimitive)?.takeIf { it !is JsonNull }?.contentOrNull
internal fun JsonElement?.intOrNull(): Int? = this.strOrNull()?.toDoubleOrNull()?.toInt()
internal fun JsonObject.s(key: String): String? = this[key].strOrNull()
