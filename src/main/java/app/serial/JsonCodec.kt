/*
 * Every decode, encode and parse entry point forwards straight to the single json instance. The
 * overloads differ only in argument order and in whether the serializer is inferred from a reified
 * type, so a change to the configuration changes all of them at once.
 */
package app.serial

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.serializer

/**
 * The repository's JSON codec: one lenient kotlinx Json (unknown keys ignored), reached under the
 * several call forms the repository uses (body first or serializer first).
 */
object JsonCodec {
    /**
     * coerceInputValues turns a null or unknown enum value for a non-nullable property that has a
     * default into that default. explicitNulls = false leaves null properties out when encoding
     * and lets absent nullable fields decode as null.
     */
    val json: Json = Json { ignoreUnknownKeys = true; isLenient = true; coerceInputValues = true; explicitNulls = false }

    /**
     * Reified forms look up the serializer for T at the call site, so T must be a concrete
     * serializable type; a malformed body or mismatched shape throws rather than returning null.
     */
    inline fun <reified T> decode(body: String): T = json.decodeFromString(serializer<T>(), body)
    fun <T> decode(body: String, deserializer: DeserializationStrategy<T>): T = json.decodeFromString(deserializer, body)
    fun <T> decodeFrom(body: String, deserializer: DeserializationStrategy<T>): T = json.decodeFromString(deserializer, body)
    inline fun <reified T> decodeFromString(body: String): T = json.decodeFromString(serializer<T>(), body)
    /**
     * Serializer-first and body-first overloads coexist because Kotlin tells them apart by
     * parameter types.
     */
    fun <T> decodeFromString(deserializer: DeserializationStrategy<T>, body: String): T = json.decodeFromString(deserializer, body)
    fun <T> decodeFromString(body: String, deserializer: DeserializationStrategy<T>): T = json.decodeFromString(deserializer, body)

    /**
     * Encoding shares the same configuration, so null properties are left out of the output.
     */
    inline fun <reified T> encode(value: T): String = json.encodeToString(serializer<T>(), value)
    fun <T> encode(value: T, serializer: SerializationStrategy<T>): String = json.encodeToString(serializer, value)
    inline fun <reified T> encodeToString(value: T): String = json.encodeToString(serializer<T>(), value)
    fun <T> encodeToString(serializer: SerializationStrategy<T>, value: T): String = json.encodeToString(serializer, value)
    fun <T> encodeToString(value: T, serializer: SerializationStrategy<T>): String = json.encodeToString(serializer, value)

    /**
     * All five parse names return the raw JSON tree without mapping it to a type, and lenient mode
     * accepts unquoted keys and strings.
     */
    fun parseElement(body: String): JsonElement = json.parseToJsonElement(body)
    fun parse(body: String): JsonElement = json.parseToJsonElement(body)
    fun parseToJsonElement(body: String): JsonElement = json.parseToJsonElement(body)
    fun parseToElement(body: String): JsonElement = json.parseToJsonElement(body)
    fun parseTree(body: String): JsonElement = json.parseToJsonElement(body)
}
