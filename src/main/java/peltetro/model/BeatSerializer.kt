/*
 * Hand-written serializer that decodes and encodes the four fields of Beat by descriptor index.
 * id, cue and enter are required: deserialize collects whatever fields appear, closes the
 * structure, then throws MissingFieldException naming the first one that is absent. ui alone is
 * optional and stays null when absent. Because it is a GeneratedSerializer, it also exposes
 * childSerializers, which must stay in step with the descriptor.
 */
package peltetro.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object BeatSerializer : GeneratedSerializer<Beat> {
    /**
     * Only ui is marked optional, so formats treat id, cue and enter as required keys; the element
     * order sets the indices 0 to 3 used below.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.beltedex.shared.peltetro.model.Beat") {
        element("id", String.serializer().descriptor)
        element("cue", Cue.serializer().descriptor)
        element("enter", ListSerializer(VisualCommand.serializer()).descriptor)
        element("ui", BeatUISerializer.nullable.descriptor, isOptional = true)
    }

    // Commands are resolved through the sealed VisualCommand hierarchy
    private val enterSerializer: KSerializer<List<VisualCommand>> = ListSerializer(VisualCommand.serializer())

    /**
     * Returns one serializer per descriptor element in index order, and the nullable
     * BeatUISerializer matches the nullable ui element.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer(), Cue.serializer(), enterSerializer, BeatUISerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): Beat {
        val dec = decoder.beginStructure(descriptor)
        var id: String? = null
        var cue: Cue? = null
        var enter: List<VisualCommand>? = null
        var ui: BeatUI? = null

        var idx: Int
        while (true) {
            idx = dec.decodeElementIndex(descriptor)
            if (idx == CompositeDecoder.DECODE_DONE) {
                break
            }
            when (idx) {
                0 -> id = dec.decodeStringElement(descriptor, 0)
                1 -> cue = dec.decodeSerializableElement(descriptor, 1, Cue.serializer(), cue)
                2 -> enter = dec.decodeSerializableElement(descriptor, 2, enterSerializer, enter)
                3 -> ui = dec.decodeNullableSerializableElement(descriptor, 3, BeatUISerializer, ui)
                else -> throw SerializationException("Unknown field index: $idx")
            }
        }

        dec.endStructure(descriptor)
        // An empty enter list counts as present, and only a missing key triggers the exception.
        // For example, input without enter fails even when id and cue are set.
        return Beat(
            id ?: throw MissingFieldException("id", descriptor.serialName),
            cue ?: throw MissingFieldException("cue", descriptor.serialName),
            enter ?: throw MissingFieldException("enter", descriptor.serialName),
            ui
        )
    }

    override fun serialize(encoder: Encoder, value: Beat) {
        val enc = encoder.beginStructure(descriptor)

        enc.encodeStringElement(descriptor, 0, value.id)
        enc.encodeSerializableElement(descriptor, 1, Cue.serializer(), value.cue)
        enc.encodeSerializableElement(descriptor, 2, enterSerializer, value.enter)
        // ui is written only when it is set or when the encoder encodes defaults. id, cue and
        // enter are always written, even when enter is empty.
        if (enc.shouldEncodeElementDefault(descriptor, 3) || value.ui != null) {
            enc.encodeNullableSerializableElement(descriptor, 3, BeatUISerializer, value.ui)
        }

        enc.endStructure(descriptor)
    }
}
