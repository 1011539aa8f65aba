package app.repo

/** A backend call that failed: the HTTP status (0 when the network failed) and the server's message. */
class ApiException(val statusCode: Int, message: String) : Exception(message) {
    val code: Int get() = statusCode
}
