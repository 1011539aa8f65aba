/*
 * Reads and writes the root visual-script object: a version string, raw JSON meta, an anchor spec,
 * optional global constraints and a list of beats. The descriptor's element order fixes the
 * indexes used by both methods. deserialize takes fields in any order and fills absent constraints
 * with GlobalConstraints(). serialize writes fields in index order. Because meta goes through
 * JsonObject's serializer, this serializer works only with the Json format.
 */
package peltetro.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.serializer

/** Serializer for the root visual-script contract. */
object PelteTroSerializer : KSerializer<PelteTro> {
    /**
     * Indexes 0 to 4 here must match the numbers in deserialize and serialize; global_constraints
     * is the only optional element.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.beltedex.shared.peltetro.model.PelteTro") {
        element("visual_script_version", String.serializer().descriptor)
        element("meta", JsonObject.serializer().descriptor)
        element("anchors", serializer<AnchorSpec>().descriptor)
        element("global_constraints", serializer<GlobalConstraints>().descriptor, isOptional = true)
        element("beats", serializer<List<Beat>>().descriptor)
    }

    override fun deserialize(decoder: Decoder): PelteTro = decoder.decodeStructure(descriptor) {
        var version: String? = null
        var meta: JsonObject? = null
        var anchors: AnchorSpec? = null
        var constraints: GlobalConstraints? = null
        var beats: List<Beat>? = null
        // Fields are taken in whatever order the input holds them. An index outside 0 to 4 raises
        // SerializationException.
        loop@ while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                0 -> version = decodeStringElement(descriptor, 0)
                1 -> meta = decodeSerializableElement(descriptor, 1, JsonObject.serializer(), meta)
                2 -> anchors = decodeSerializableElement(descriptor, 2, serializer<AnchorSpec>(), anchors)
                3 -> constraints = decodeSerializableElement(descriptor, 3, serializer<GlobalConstraints>(), constraints)
                4 -> beats = decodeSerializableElement(descriptor, 4, serializer<List<Beat>>(), beats)
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        // A missing version, meta, anchors or beats makes the matching !! throw. A missing
        // global_constraints becomes GlobalConstraints().
        PelteTro(
            version = version!!,
            meta = meta!!,
            anchors = anchors!!,
            constraints = constraints ?: GlobalConstraints(),
            beats = beats!!,
        )
    }

    override fun serialize(encoder: Encoder, value: PelteTro) = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.version)
        encodeSerializableElement(descriptor, 1, JsonObject.serializer(), value.meta)
        encodeSerializableElement(descriptor, 2, serializer<AnchorSpec>(), value.anchors)
        // Constraints equal to GlobalConstraints() are skipped unless the format encodes defaults,
        // so a script decoded without that key re-encodes without it.
        if (shouldEncodeElementDefault(descriptor, 3) || value.constraints != GlobalConstraints()) {
            encodeSerializableElement(descriptor, 3, serializer<GlobalConstraints>(), value.constraints)
        }
        encodeSerializableElement(descriptor, 4, serializer<List<Beat>>(), value.beats)
    }
}
