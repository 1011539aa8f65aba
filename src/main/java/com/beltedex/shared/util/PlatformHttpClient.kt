/*
 * Wraps one OkHttp client in suspend functions for JSON verbs, multipart upload and a line-by-line
 * streaming POST. Each of get, post, put, patch, delete and postMultipart builds a Request, copies
 * the caller's headers and hands it to execute. execute runs the blocking call on the IO
 * dispatcher and turns every response, or any caught exception, into an HttpResponse. On a 401 to
 * a Bearer-authenticated request, execute asks AuthRefreshPolicy whether to act. It then either
 * forces logout through AuthRefreshGate, or calls refreshAccessToken and replays the request once
 * with the new token. postStream skips all of this and reports only true or false.
 */
package com.beltedex.shared.util

import android.util.Log
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class PlatformHttpClient {
    /**
     * Every call shares this client, so its timeouts and connection pool apply to all methods. The
     * builder goes through DevTls.installDevTrust before build, so whatever that sets is part of
     * this one client.
     */
    private val client = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .also { DevTls.installDevTrust(it) }
        .build()

    suspend fun get(url: String, headers: Map<String, String> = emptyMap()): HttpResponse {
        val builder = Request.Builder().url(url).get()
        headers.forEach { (k, v) -> builder.addHeader(k, v) }
        return execute(builder.build())
    }

    suspend fun post(url: String, body: String, headers: Map<String, String> = emptyMap()): HttpResponse {
        // The JSON media type rides on the body, so callers need not pass Content-Type; put, patch
        // and postStream attach the same charset-qualified type.
        val mediaType = "application/json; charset=utf-8".toMediaType()
        val builder = Request.Builder().url(url).post(body.toRequestBody(mediaType))
        headers.forEach { (k, v) -> builder.addHeader(k, v) }
        return execute(builder.build())
    }

    suspend fun put(url: String, body: String, headers: Map<String, String> = emptyMap()): HttpResponse {
        val mediaType = "application/json; charset=utf-8".toMediaType()
        val builder = Request.Builder().url(url).put(body.toRequestBody(mediaType))
        headers.forEach { (k, v) -> builder.addHeader(k, v) }
        return execute(builder.build())
    }

    suspend fun patch(url: String, body: String, headers: Map<String, String> = emptyMap()): HttpResponse {
        val mediaType = "application/json; charset=utf-8".toMediaType()
        val builder = Request.Builder().url(url).patch(body.toRequestBody(mediaType))
        headers.forEach { (k, v) -> builder.addHeader(k, v) }
        return execute(builder.build())
    }

    suspend fun delete(url: String, headers: Map<String, String> = emptyMap()): HttpResponse {
        val builder = Request.Builder().url(url).delete()
        headers.forEach { (k, v) -> builder.addHeader(k, v) }
        return execute(builder.build())
    }

    suspend fun postMultipart(
        url: String,
        bytes: ByteArray,
        fileName: String,
        mimeType: String,
        fields: Map<String, String> = emptyMap(),
        headers: Map<String, String> = emptyMap(),
    ): HttpResponse {
        // FORM gives multipart/form-data. Text fields go in first, then the bytes under the fixed
        // part name file, with the caller's file name and MIME type.
        val multipart = MultipartBody.Builder().setType(MultipartBody.FORM)
        fields.forEach { (k, v) -> multipart.addFormDataPart(k, v) }
        multipart.addFormDataPart(
            "file", fileName,
            bytes.toRequestBody(mimeType.toMediaType()),
        )
        val builder = Request.Builder().url(url).post(multipart.build())
        // A caller's Content-Type is dropped because the multipart body carries its own type with
        // the generated boundary, and a second value would not match it.
        headers.forEach { (k, v) -> if (!k.equals("Content-Type", ignoreCase = true)) builder.addHeader(k, v) }
        return execute(builder.build())
    }

    suspend fun postStream(
        url: String,
        body: String,
        headers: Map<String, String> = emptyMap(),
        onChunk: (String) -> Unit,
    ): Boolean = withContext(Dispatchers.IO) {
        val mediaType = "application/json; charset=utf-8".toMediaType()
        val builder = Request.Builder().url(url).post(body.toRequestBody(mediaType))
        // Same filtering as multipart: the JSON type comes from the body.
        headers.forEach { (k, v) -> if (!k.equals("Content-Type", ignoreCase = true)) builder.addHeader(k, v) }
        // Accept gets this SSE-or-JSON default only when the map lacks the exact key Accept.
        if (!headers.containsKey("Accept")) builder.addHeader("Accept", "text/event-stream, application/json")
        val request = builder.build()
        try {
            // This call does not go through execute, so a 401 here gets no refresh and just
            // returns false. use closes the response on every exit.
            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) return@withContext false
                val source = response.body?.source() ?: return@withContext false
                // readUtf8Line returns null only at the end of the stream. Blank lines, such as
                // SSE event separators, are skipped, so onChunk sees each non-empty line, e.g.
                // data: {...}.
                while (!source.exhausted()) {
                    val line = source.readUtf8Line() ?: break
                    if (line.isNotBlank()) onChunk(line)
                }
                // true means the stream was read to its end, not that any chunk arrived.
                true
            }
        } catch (e: Exception) {
            Log.w("PlatformHttp", "postStream failed: ${e.message}")
            false
        }
    }

    /**
     * Status 0 marks a transport exception with its message as body. Any real HTTP status, errors
     * included, is passed through with its body.
     */
    private suspend fun execute(request: Request): HttpResponse = withContext(Dispatchers.IO) {
        Log.d("PlatformHttp", ">>> ${request.method} ${request.url}")
        try {
            // Один retry после refresh: только если запрос сам нёс Bearer,
            // получил 401 и путь допускает refresh (AuthRefreshPolicy).
            // Нет Authorization-заголовка → refresh не пробуем.
            var response = client.newCall(request).execute()
            if (response.code == 401) {
                // Only a header starting with Bearer and a space counts. Another scheme or no
                // header lets the 401 fall through as a normal response.
                val sentBearer = request.header("Authorization")
                    ?.takeIf { it.startsWith("Bearer ") } != null
                if (sentBearer && AuthRefreshPolicy.shouldAttemptRefresh(request.url.encodedPath)) {
                    val bodyPeek = try {
                        // peekBody reads up to 2048 bytes without consuming the body. The same
                        // text is checked for the session-replaced marker and is reused as the
                        // reported body if refresh yields no token. A read error gives an empty
                        // peek.
                        response.peekBody(2048).string()
                    } catch (_: Exception) {
                        ""
                    }
                    if (AuthRefreshPolicy.isSessionReplaced(bodyPeek)) {
                        response.close()
                        Log.w("PlatformHttp", "401: session replaced — forcing logout")
                        // A replaced session is revoked at the gate rather than refreshed, and the
                        // caller gets a made-up 401 with body session_replaced.
                        AuthRefreshGate.apply(AuthRefreshOutcome.Revoked("session_replaced"))
                        return@withContext HttpResponse(
                            statusCode = 401, body = "session_replaced", isSuccessful = false,
                        )
                    }
                    // The first response is closed before the refresh call so its connection is
                    // released.
                    response.close()
                    Log.w("PlatformHttp", "401 on ${request.url} — attempting refresh")
                    val newAccess = refreshAccessToken(request)
                    if (newAccess != null) {
                        // header() replaces the old Authorization value and keeps the method, body
                        // and other headers.
                        val retryReq = request.newBuilder()
                            .header("Authorization", "Bearer $newAccess")
                            .build()
                        Log.d("PlatformHttp", ">>> retry ${retryReq.method} ${retryReq.url} (post-refresh)")
                        // The retry's result is used as is, even another 401; there is no second
                        // refresh.
                        response = client.newCall(retryReq).execute()
                    } else {
                        // No new token: the closed 401 answer is reported with its peeked body.
                        return@withContext HttpResponse(statusCode = 401, body = bodyPeek, isSuccessful = false)
                    }
                }
            }
            // string() reads the whole body and closes it, and a missing body becomes empty. Only
            // the first 300 characters are logged.
            val body = response.body?.string() ?: ""
            val code = response.code
            Log.d("PlatformHttp", "<<< $code ${request.url} body=${body.take(300)}")
            HttpResponse(statusCode = response.code, body = body, isSuccessful = response.isSuccessful)
        } catch (e: Exception) {
            Log.e("PlatformHttp", "!!! ${request.method} ${request.url} - ${e::class.simpleName}: ${e.message}")
            HttpResponse(statusCode = 0, body = e.message ?: "Network error", isSuccessful = false)
        }
    }

    /**
     * Refreshes the access token through AuthRefreshGate; the transport here is
     * a POST /api/v2/auth/refresh with the used Bearer token. Returns the new
     * access token, or null when the refresh was revoked or failed transiently.
     */
    internal suspend fun refreshAccessToken(original: Request): String? {
        // Strips the Bearer prefix so the gate receives the token that drew the 401.
        val usedBearer = original.header("Authorization")?.removePrefix("Bearer ")?.trim().orEmpty()
        val outcome = AuthRefreshGate.refresh(usedBearer) { usedAccess ->
            val refreshUrl = original.url.newBuilder()
                .encodedPath("/api/v2/auth/refresh")
                .query(null)
                .fragment(null)
                .build()
            val refreshReq = Request.Builder()
                .url(refreshUrl)
                .post("".toRequestBody("application/json; charset=utf-8".toMediaType()))
                .header("Authorization", "Bearer $usedAccess")
                .build()
            try {
                // AuthRefreshPolicy turns the status and body into the outcome the gate receives,
                // and use closes the response.
                client.newCall(refreshReq).execute().use { r ->
                    AuthRefreshPolicy.classify(r.code, r.body?.string() ?: "")
                }
            } catch (e: Exception) {
                Log.w("PlatformHttp", "refresh transport failed: ${e::class.simpleName}: ${e.message}")
                // A network exception counts as transient, tagged with the exception's class name.
                AuthRefreshOutcome.Transient(e::class.simpleName ?: "exception")
            }
        }
        // Both failure kinds give null, and execute then returns the original 401.
        return when (outcome) {
            is AuthRefreshOutcome.Refreshed -> outcome.accessToken
            is AuthRefreshOutcome.Revoked -> {
                Log.w("PlatformHttp", "refresh revoked: ${outcome.reason}")
                null
            }
            is AuthRefreshOutcome.Transient -> {
                Log.w("PlatformHttp", "refresh transient (${outcome.cause}) — session kept")
                null
            }
        }
    }
}
