package com.beltedex.shared.util

/** An HTTP response: status code, body and success flag. */
data class HttpResponse(
    val statusCode: Int,
    val body: String,
    /** True when the status is 2xx — i.e. the request succeeded at the HTTP layer. */
    val isSuccessful: Boolean = 200 <= statusCode && statusCode < 300,
)
