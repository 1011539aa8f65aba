/*
 * Hand-written serializer for BeatUI with two optional, nullable elements, annotation and bullets.
 * deserialize leaves any absent element null. serialize writes an element only when it is non-null
 * or when the encoder asks for defaults, so an all-null BeatUI encodes as an empty structure.
 */
package peltetro.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@OptIn(ExperimentalSerializationApi::class)
object BeatUISerializer : KSerializer<BeatUI> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.beltedex.shared.peltetro.model.BeatUI") {
        element("annotation", String.serializer().nullable.descriptor, isOptional = true)
        element("bullets", ListSerializer(String.serializer()).nullable.descriptor, isOptional = true)
    }

    /**
     * Shared by deserialize and serialize so that both use the same nullable list type; a null
     * result covers both an absent key and an explicit null.
     */
    private val bulletsSerializer: KSerializer<List<String>?> = ListSerializer(String.serializer()).nullable

    override fun deserialize(decoder: Decoder): BeatUI {
        val dec = decoder.beginStructure(descriptor)
        var annotation: String? = null
        var bullets: List<String>? = null

        var idx: Int
        while (true) {
            idx = dec.decodeElementIndex(descriptor)
            if (idx == CompositeDecoder.DECODE_DONE) {
                break
            }
            when (idx) {
                0 -> annotation = dec.decodeNullableSerializableElement(descriptor, 0, String.serializer().nullable, annotation)
                1 -> bullets = dec.decodeNullableSerializableElement(descriptor, 1, bulletsSerializer, bullets)
                else -> throw SerializationException("Unknown field index: $idx")
            }
        }

        dec.endStructure(descriptor)
        return BeatUI(annotation, bullets)
    }

    override fun serialize(encoder: Encoder, value: BeatUI) {
        val enc = encoder.beginStructure(descriptor)

        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.annotation != null) {
            enc.encodeNullableSerializableElement(descriptor, 0, String.serializer().nullable, value.annotation)
        }
        // An empty bullets list is non-null and so is written. For example, BeatUI("Intro",
        // emptyList()) writes annotation and an empty bullets list, while BeatUI(null, null)
        // writes neither.
        if (enc.shouldEncodeElementDefault(descriptor, 1) || value.bullets != null) {
            enc.encodeNullableSerializableElement(descriptor, 1, bulletsSerializer, value.bullets)
        }

        enc.endStructure(descriptor)
    }
}
