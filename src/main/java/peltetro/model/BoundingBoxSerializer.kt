/*
 * Converts BoundingBox to and from a structure of four required Float elements: x, y, w and h.
 * Decoding reads the elements in any order until DECODE_DONE, storing each and setting a mask bit,
 * then passes the values and the mask to the constructor. Encoding writes all four every time and
 * skips nothing.
 */
@file:OptIn(InternalSerializationApi::class)

package peltetro.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import eb.o_2 as UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

object BoundingBoxSerializer : GeneratedSerializer<BoundingBox> {
    /**
     * The serial name is the fully qualified one, unlike the short dotted names used by the
     * command serializers.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.beltedex.shared.peltetro.model.BoundingBox", this, 4
    ).apply {
        addElement("x", false)
        addElement("y", false)
        addElement("w", false)
        addElement("h", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Float.serializer(), Float.serializer(), Float.serializer(), Float.serializer())

    override fun deserialize(decoder: Decoder): BoundingBox = decoder.decodeStructure(descriptor) {
        // Bits 0x1 to 0x8 follow x, y, w and h in order. Input {x:1, y:2} ends with mask 0x3, and
        // w and h stay at 0f.
        var seenMask = 0
        var localX = 0f
        var localY = 0f
        var localW = 0f
        var localH = 0f
        var shouldParse = true
        while (shouldParse) {
            when (val i = decodeElementIndex(descriptor)) {
                0 -> {
                    localX = decodeFloatElement(descriptor, 0)
                    seenMask = seenMask or 0x1
                }

                1 -> {
                    localY = decodeFloatElement(descriptor, 1)
                    seenMask = seenMask or 0x2
                }

                2 -> {
                    localW = decodeFloatElement(descriptor, 2)
                    seenMask = seenMask or 0x4
                }

                3 -> {
                    localH = decodeFloatElement(descriptor, 3)
                    seenMask = seenMask or 0x8
                }

                DECODE_DONE -> shouldParse = false
                else -> throw UnknownFieldException(i)
            }
        }
        // Here the mask goes last, after h, unlike the serializers that pass it first.
        BoundingBox(localX, localY, localW, localH, seenMask)
    }

    override fun serialize(encoder: Encoder, value: BoundingBox) = encoder.encodeStructure(descriptor) {
        // Every element is marked required in descriptor, so none is skipped, even when its value
        // is zero.
        encodeFloatElement(descriptor, 0, value.x)
        encodeFloatElement(descriptor, 1, value.y)
        encodeFloatElement(descriptor, 2, value.w)
        encodeFloatElement(descriptor, 3, value.h)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
