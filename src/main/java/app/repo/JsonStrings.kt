package app.repo

import kotlinx.serialization.json.JsonPrimitive

/** JSON string helpers for the request bodies that the repository writes by hand. */
object JsonStrings {
    /** The text escaped for use inside a JSON string literal (without the quotes). */
    fun escape(text: String): String = JsonPrimitive(text).toString().let { it.substring(1, it.length - 1) }

    /** The text as a quoted JSON string literal. */
    fun quote(text: String): String = JsonPrimitive(text).toString()
}

internal fun String.jsonEscape(): String = JsonStrings.escape(this)

internal fun String.escapeJson(): String = JsonStrings.escape(this)
