/*
 * Converts AnnoSlowCircle to and from anno.slow_circle, a structure of four optional elements:
 * target, duration_ms, color and delay_ms. Decoding reads the elements in any order until
 * DECODE_DONE, collects each into a local and sets one mask bit per element. Encoding skips any
 * element still at its default unless the format asks for defaults.
 */
@file:OptIn(InternalSerializationApi::class)

package peltetro.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import eb.o_2 as UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

object AnnoSlowCircleSerializer : GeneratedSerializer<AnnoSlowCircle> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("anno.slow_circle", this, 4).apply {
        addElement("target", true)
        addElement("duration_ms", true)
        addElement("color", true)
        addElement("delay_ms", true)
    }

    /**
     * The order must match the element indices in descriptor. The nullable wrappers mirror the
     * nullable fields, and duration_ms alone is a plain Int.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        TargetRef.serializer().nullable,
        Int.serializer(),
        String.serializer().nullable,
        Int.serializer().nullable,
    )

    override fun deserialize(decoder: Decoder): AnnoSlowCircle = decoder.decodeStructure(descriptor) {
        // Bits are 0x1 target, 0x2 duration_ms, 0x4 color and 0x8 delay_ms. For input holding only
        // duration_ms and color, the mask ends as 0x6.
        var seenMask = 0
        var localTarget: TargetRef? = null
        // This starts at 0, not 1500. If duration_ms is absent, the constructor receives 0 and a
        // mask without 0x2.
        var localDurationMs = 0
        var localColor: String? = null
        var localDelayMs: Int? = null
        var shouldParse = true
        while (shouldParse) {
            when (val i = decodeElementIndex(descriptor)) {
                0 -> {
                    localTarget = decodeNullableSerializableElement(descriptor, 0, TargetRef.serializer(), localTarget)
                    seenMask = seenMask or 0x1
                }

                1 -> {
                    localDurationMs = decodeIntElement(descriptor, 1)
                    seenMask = seenMask or 0x2
                }

                2 -> {
                    localColor = decodeNullableSerializableElement(descriptor, 2, String.serializer(), localColor)
                    seenMask = seenMask or 0x4
                }

                3 -> {
                    localDelayMs = decodeNullableSerializableElement(descriptor, 3, Int.serializer(), localDelayMs)
                    seenMask = seenMask or 0x8
                }

                DECODE_DONE -> shouldParse = false
                else -> throw UnknownFieldException(i)
            }
        }
        // The constructor arguments run mask, duration, delay, color, target, which is not the
        // element order, so reordering the fields means editing this call.
        AnnoSlowCircle(seenMask, localDurationMs, localDelayMs, localColor, localTarget)
    }

    override fun serialize(encoder: Encoder, value: AnnoSlowCircle) = encoder.encodeStructure(descriptor) {
        if (shouldEncodeElementDefault(descriptor, 0) || value.target != null) {
            encodeNullableSerializableElement(descriptor, 0, TargetRef.serializer(), value.target)
        }
        // Here 1500 is the duration default. A value of 1500 is left out unless defaults are
        // encoded, so a circle with every field at its default encodes no elements.
        if (shouldEncodeElementDefault(descriptor, 1) || value.durationMs != 1500) encodeIntElement(descriptor, 1, value.durationMs)
        if (shouldEncodeElementDefault(descriptor, 2) || value.color != null) {
            encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.color)
        }
        if (shouldEncodeElementDefault(descriptor, 3) || value.delayMs != null) {
            encodeNullableSerializableElement(descriptor, 3, Int.serializer(), value.delayMs)
        }
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
