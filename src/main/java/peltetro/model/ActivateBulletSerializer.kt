/*
 * Converts UiActivateBullet to and from the structure named ui.activate_bullet, whose single Int
 * element index sits at position 0. Decoding loops over element indices until DECODE_DONE, keeps
 * the last value read, and records which elements appeared in a bit mask that goes to the
 * constructor along with the value. Encoding writes index every time.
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

object ActivateBulletSerializer : GeneratedSerializer<UiActivateBullet> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ui.activate_bullet", this, 1).apply {
        addElement("index", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer())

    override fun deserialize(decoder: Decoder): UiActivateBullet = decoder.decodeStructure(descriptor) {
        // Bit 0x1 marks that index was read. An input without index leaves both the mask and the
        // index at 0.
        var seenMask = 0
        var localIndex = 0
        var shouldParse = true
        while (shouldParse) {
            when (val i = decodeElementIndex(descriptor)) {
                0 -> {
                    localIndex = decodeIntElement(descriptor, 0)
                    seenMask = seenMask or 0x1
                }

                DECODE_DONE -> shouldParse = false
                else -> throw UnknownFieldException(i)
            }
        }
        // The mask comes first in the constructor call, before the index.
        UiActivateBullet(seenMask, localIndex)
    }

    override fun serialize(encoder: Encoder, value: UiActivateBullet) = encoder.encodeStructure(descriptor) {
        encodeIntElement(descriptor, 0, value.index)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
