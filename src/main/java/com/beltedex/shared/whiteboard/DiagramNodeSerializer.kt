/*
 * Converts a DiagramNode to and from a JSON object by handling whole JSON trees, so it needs a
 * Json format encoder or decoder. Reading takes the fixed keys into typed fields and, unless an
 * attrs key exists, gathers every other key into attrs. Children recurse through this serializer,
 * and anim_data uses the generated AnimData serializer.
 */
package com.beltedex.shared.whiteboard

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object DiagramNodeSerializer : KSerializer<DiagramNode> {

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("DiagramNode")

    // Keys that are never collected into attrs when attrs are inlined on the node.
    private val RESERVED_KEYS = setOf("t", "id", "children", "anim_data", "attrs")

    override fun deserialize(decoder: Decoder): DiagramNode {
        // The cast throws ClassCastException for any non-JSON format.
        val jsonDecoder = decoder as JsonDecoder
        val obj = jsonDecoder.decodeJsonElement().jsonObject

        // A missing or JSON-null t becomes an empty string; an object or array value makes
        // jsonPrimitive throw.
        val type = obj["t"]?.jsonPrimitive?.contentOrNull ?: ""
        val id = obj["id"]?.jsonPrimitive?.contentOrNull ?: ""
        // An absent or null children key gives null, while an empty array gives an empty list, and
        // the two stay distinct when written back.
        val children = obj["children"]?.takeIf { it !is JsonNull }?.jsonArray?.map {
            jsonDecoder.json.decodeFromJsonElement(DiagramNodeSerializer, it)
        }
        val animData = obj["anim_data"]?.takeIf { it !is JsonNull }?.let {
            jsonDecoder.json.decodeFromJsonElement(AnimData.serializer(), it)
        }
        // An attrs key, even null, turns off inline collection: {"t":"box","attrs":null,"w":1}
        // yields null attrs and drops w, since empty maps collapse to null.
        val attrs = if (obj.containsKey("attrs")) {
            obj["attrs"]?.takeIf { it !is JsonNull }?.jsonObject?.toMap() ?: emptyMap()
        } else {
            obj.filterKeys { it !in RESERVED_KEYS }
        }.takeIf { it.isNotEmpty() }

        return DiagramNode(
            t = type,
            id = id,
            attrs = attrs,
            children = children,
            animData = animData,
        )
    }

    override fun serialize(encoder: Encoder, value: DiagramNode) {
        val jsonEncoder = encoder as JsonEncoder
        val obj = linkedMapOf<String, JsonElement>(
            "t" to JsonPrimitive(value.t),
        )
        // An empty id is omitted, matching the read default.
        if (value.id.isNotEmpty()) {
            obj["id"] = JsonPrimitive(value.id)
        }
        // Attrs are written inline, so reading back takes the filterKeys path rather than the
        // explicit attrs branch; attrs holding a reserved key are written as an explicit attrs object.
        value.attrs?.let { a ->
            if (a.keys.any { it in RESERVED_KEYS }) obj["attrs"] = JsonObject(a)
            else a.forEach { (k, v) -> obj[k] = v }
        }
        // Nested values use the same Json instance, so its configuration also applies to children
        // and anim_data.
        value.children?.let { kids ->
            obj["children"] = JsonArray(kids.map { jsonEncoder.json.encodeToJsonElement(DiagramNodeSerializer, it) })
        }
        value.animData?.let {
            obj["anim_data"] = jsonEncoder.json.encodeToJsonElement(AnimData.serializer(), it)
        }
        // Keys come out in insertion order: t, id, attrs, children, then anim_data.
        jsonEncoder.encodeJsonElement(JsonObject(obj))
    }
}
