/*
 * Hand-written serializer for EmphHighlight under the serial name emph.highlight. target is
 * required, and MissingFieldException is thrown when it is absent; style falls back to GLOW and
 * anim to null. serialize always writes target but leaves out style when it is GLOW and anim when
 * it is null, unless the encoder asks for defaults. The GLOW default here must therefore match the
 * data class in both methods.
 */
package peltetro.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@OptIn(ExperimentalSerializationApi::class)
object EmphHighlightSerializer : KSerializer<EmphHighlight> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("emph.highlight") {
        element("target", TargetRefSerializer.descriptor)
        element("style", HighlightStyle.serializer().descriptor, isOptional = true)
        element("anim", AnimKind.serializer().nullable.descriptor, isOptional = true)
    }

    override fun deserialize(decoder: Decoder): EmphHighlight {
        val dec = decoder.beginStructure(descriptor)
        var target: TargetRef? = null
        // Kept nullable so that an absent style can be told apart and replaced with GLOW after
        // decoding.
        var style: HighlightStyle? = null
        var anim: AnimKind? = null

        var idx: Int
        while (true) {
            idx = dec.decodeElementIndex(descriptor)
            if (idx == CompositeDecoder.DECODE_DONE) {
                break
            }
            when (idx) {
                0 -> target = dec.decodeSerializableElement(descriptor, 0, TargetRefSerializer, target)
                1 -> style = dec.decodeSerializableElement(descriptor, 1, HighlightStyle.serializer(), style)
                2 -> anim = dec.decodeNullableSerializableElement(descriptor, 2, AnimKind.serializer().nullable, anim)
                else -> throw SerializationException("Unknown field index: $idx")
            }
        }

        dec.endStructure(descriptor)
        // Required and defaulted fields are resolved only after endStructure: a missing target
        // throws, and a missing style becomes GLOW.
        return EmphHighlight(
            target ?: throw MissingFieldException("target", descriptor.serialName),
            style ?: HighlightStyle.GLOW,
            anim
        )
    }

    override fun serialize(encoder: Encoder, value: EmphHighlight) {
        val enc = encoder.beginStructure(descriptor)

        enc.encodeSerializableElement(descriptor, 0, TargetRefSerializer, value.target)
        // For example, a highlight built with only a target writes just the target element, and
        // decoding that output restores GLOW.
        if (enc.shouldEncodeElementDefault(descriptor, 1) || value.style != HighlightStyle.GLOW) {
            enc.encodeSerializableElement(descriptor, 1, HighlightStyle.serializer(), value.style)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 2) || value.anim != null) {
            enc.encodeNullableSerializableElement(descriptor, 2, AnimKind.serializer().nullable, value.anim)
        }

        enc.endStructure(descriptor)
    }
}
