/*
 * Encodes and decodes AnnoBracket by hand under the serial name anno.bracket, with the snake_case
 * keys duration_ms and delay_ms. All four elements are optional: deserialize starts from the data
 * class defaults and overwrites only the fields present, and serialize leaves out any field still
 * at its default unless the encoder asks for defaults. The duration default of 1000 appears in the
 * data class, in deserialize and in serialize, so all three must change together.
 */
package peltetro.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@OptIn(ExperimentalSerializationApi::class)
object AnnoBracketSerializer : KSerializer<AnnoBracket> {
    /**
     * Element order fixes the indices 0 to 3 that deserialize and serialize switch on, so
     * reordering here without updating both breaks the mapping.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("anno.bracket") {
        element("target", TargetRefSerializer.nullable.descriptor, isOptional = true)
        element("duration_ms", Int.serializer().descriptor, isOptional = true)
        element("color", String.serializer().nullable.descriptor, isOptional = true)
        element("delay_ms", Int.serializer().nullable.descriptor, isOptional = true)
    }

    override fun deserialize(decoder: Decoder): AnnoBracket {
        val dec = decoder.beginStructure(descriptor)
        var target: TargetRef? = null
        // Stays at the default when the field is absent
        var durationMs = 1000
        var color: String? = null
        var delayMs: Int? = null

        var idx: Int
        while (true) {
            // Each pass yields the index of the next field present in the input, or DECODE_DONE
            // when none remain; any index outside 0 to 3 throws instead of being skipped.
            idx = dec.decodeElementIndex(descriptor)
            if (idx == CompositeDecoder.DECODE_DONE) {
                break
            }
            when (idx) {
                0 -> target = dec.decodeNullableSerializableElement(descriptor, 0, TargetRefSerializer, target)
                1 -> durationMs = dec.decodeIntElement(descriptor, 1)
                2 -> color = dec.decodeNullableSerializableElement(descriptor, 2, String.serializer().nullable, color)
                3 -> delayMs = dec.decodeNullableSerializableElement(descriptor, 3, Int.serializer().nullable, delayMs)
                else -> throw SerializationException("Unknown field index: $idx")
            }
        }

        dec.endStructure(descriptor)
        return AnnoBracket(
            target = target,
            durationMs = durationMs,
            color = color,
            delayMs = delayMs
        )
    }

    override fun serialize(encoder: Encoder, value: AnnoBracket) {
        val enc = encoder.beginStructure(descriptor)

        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.target != null) {
            enc.encodeNullableSerializableElement(descriptor, 0, TargetRefSerializer, value.target)
        }
        // Omits the duration when it equals 1000. For example, 1000 writes nothing and decoding
        // restores 1000, while 1500 is written as duration_ms.
        if (enc.shouldEncodeElementDefault(descriptor, 1) || value.durationMs != 1000) {
            enc.encodeIntElement(descriptor, 1, value.durationMs)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 2) || value.color != null) {
            enc.encodeNullableSerializableElement(descriptor, 2, String.serializer().nullable, value.color)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 3) || value.delayMs != null) {
            enc.encodeNullableSerializableElement(descriptor, 3, Int.serializer().nullable, value.delayMs)
        }

        enc.endStructure(descriptor)
    }
}
