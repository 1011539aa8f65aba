/*
 * Maps an AnnoArrow to and from a structure with two required target references plus optional text
 * and anim. The descriptor's element positions are the indexes both directions use. deserialize
 * accepts fields in any order. serialize writes them in index order and drops values equal to
 * their defaults.
 */
package peltetro.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.serializer

/** Serializer for Anno arrows with `from` / `to` target references. */
object AnnoArrowSerializer : KSerializer<AnnoArrow> {
    /**
     * Serial name anno.arrow. Positions 0 to 3 here must match the index numbers used in
     * deserialize and serialize.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("anno.arrow") {
        element("from", TargetRefSerializer.descriptor)
        element("to", TargetRefSerializer.descriptor)
        element("text", String.serializer().descriptor, isOptional = true)
        element("anim", serializer<AnimKind>().descriptor, isOptional = true)
    }

    override fun deserialize(decoder: Decoder): AnnoArrow = decoder.decodeStructure(descriptor) {
        var from: TargetRef? = null
        var to: TargetRef? = null
        var text: String? = null
        var anim: AnimKind? = null
        // Runs until the decoder reports DECODE_DONE. An index beyond 3 raises
        // SerializationException.
        loop@ while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                0 -> from = decodeSerializableElement(descriptor, 0, TargetRefSerializer, from)
                1 -> to = decodeSerializableElement(descriptor, 1, TargetRefSerializer, to)
                2 -> text = decodeNullableSerializableElement(descriptor, 2, String.serializer().nullable, text)
                3 -> anim = decodeSerializableElement(descriptor, 3, serializer<AnimKind>(), anim)
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        // A missing from or to makes its !! throw. A missing anim becomes DRAW, so input with only
        // from and to decodes with null text and DRAW.
        AnnoArrow(from!!, to!!, text, anim ?: AnimKind.DRAW)
    }

    override fun serialize(encoder: Encoder, value: AnnoArrow) = encoder.encodeStructure(descriptor) {
        encodeSerializableElement(descriptor, 0, TargetRefSerializer, value.from)
        encodeSerializableElement(descriptor, 1, TargetRefSerializer, value.to)
        // Null text and DRAW anim are skipped unless the format asks for defaults, so that example
        // re-encodes as just from and to.
        if (shouldEncodeElementDefault(descriptor, 2) || value.text != null) {
            encodeNullableSerializableElement(descriptor, 2, String.serializer().nullable, value.text)
        }
        if (shouldEncodeElementDefault(descriptor, 3) || value.anim != AnimKind.DRAW) {
            encodeSerializableElement(descriptor, 3, serializer<AnimKind>(), value.anim)
        }
    }
}
