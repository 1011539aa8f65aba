/*
 * Converts CameraFocus to and from camera.focus, a structure of a required targets list plus
 * optional padding_pct and anim. The element serializers for targets and anim come from
 * CameraFocus.serializers at indices 0 and 2, and childSerializers, deserialize and serialize all
 * share them, so those positions must stay in step with the descriptor. Decoding fills locals and
 * a mask, rejects input without targets and fills in defaults. Encoding always writes targets and
 * skips the other two when they equal their defaults.
 */
@file:OptIn(InternalSerializationApi::class)

package peltetro.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object CameraFocusSerializer : GeneratedSerializer<CameraFocus> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("camera.focus", this, 3).apply {
        addElement("targets", false)
        addElement("padding_pct", true)
        addElement("anim", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val targetsSerializer = CameraFocus.serializers[0]
        val animSerializer = CameraFocus.serializers[2]
        // Float needs no shared serializer, so slot 1 of CameraFocus.serializers is not read here.
        return arrayOf<KSerializer<*>>(targetsSerializer, Float.serializer(), animSerializer)
    }

    override fun deserialize(decoder: Decoder): CameraFocus = decoder.decodeStructure(descriptor) {
        var seenMask = 0
        // Stays null when targets is absent. The clear 0x1 bit is checked before construction.
        var localTargets: List<TargetRef>? = null
        // 15.0f matches the default tested in serialize, so an absent padding_pct and an omitted
        // 15.0f decode to the same value.
        var localPaddingPct = 15.0f
        // anim stays null when absent and becomes AnimKind.SMOOTH at construction.
        var localAnim: AnimKind? = null
        var shouldParse = true
        while (shouldParse) {
            when (val i = decodeElementIndex(descriptor)) {
                0 -> {
                    localTargets = decodeSerializableElement(
                        descriptor, 0, CameraFocus.serializers[0],
                        localTargets
                    )
                    seenMask = seenMask or 0x1
                }

                1 -> {
                    localPaddingPct = decodeFloatElement(descriptor, 1)
                    seenMask = seenMask or 0x2
                }

                2 -> {
                    localAnim = decodeSerializableElement(
                        descriptor, 2, CameraFocus.serializers[2],
                        localAnim
                    )
                    seenMask = seenMask or 0x4
                }

                DECODE_DONE -> shouldParse = false
                else -> throw UnknownFieldException(i)
            }
        }
        // targets is required. Absent optional fields take their defaults.
        if (seenMask and 0x1 != 0x1) throwMissingFieldException(seenMask, 0x1, descriptor)
        // For input {padding_pct: 20} the mask is 0x2 and its 0x1 bit is clear, so the check above
        // throws before this call. When targets is present, the 0 branch has already set
        // localTargets.
        CameraFocus(
            targets = localTargets!!,
            paddingPct = localPaddingPct,
            anim = localAnim ?: AnimKind.SMOOTH
        )
    }

    override fun serialize(encoder: Encoder, value: CameraFocus) = encoder.encodeStructure(descriptor) {
        encodeSerializableElement(descriptor, 0, CameraFocus.serializers[0], value.targets)
        // compareTo on Float tests value order, so only a padding of exactly 15.0 is left out.
        if (shouldEncodeElementDefault(descriptor, 1) || value.paddingPct.compareTo(15.0f) != 0) {
            encodeFloatElement(
                descriptor,
                1,
                value.paddingPct
            )
        }
        if (shouldEncodeElementDefault(descriptor, 2) || value.anim != AnimKind.SMOOTH) {
            encodeSerializableElement(
                descriptor,
                2,
                CameraFocus.serializers[2],
                value.anim
            )
        }
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
