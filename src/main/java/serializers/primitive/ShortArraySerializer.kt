/*
 * Writes a ShortArray as a list of short elements, and reads one back by appending each decoded
 * short to a ShortArrayBuilder.
 */
package serializers.primitive

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder

/**
 * Serializer for [ShortArray], represented
 * as a list of shorts.
 */
public object ShortArraySerializer : LaunchFlowInner<ShortArray, Short, ShortArrayBuilder>(
    ShortSerializer
) {

    override fun ShortArray.sizeOf(): Int = size

    override fun readElement(decoder: CompositeDecoder, index: Int, builder: ShortArrayBuilder) {
        val value = decoder.decodeShortElement(descriptor, index)
        // Make room for one more element
        builder.ensureCapacity()
        builder.buffer[builder.size++] = value
    }

    override fun ShortArray.toBuilder(): ShortArrayBuilder = ShortArrayBuilder().apply {
        buffer = this@toBuilder
        size = this@toBuilder.size
        // A 4-element array is copied into a 10-slot buffer, while one with 10 or more elements is
        // kept as the buffer.
        ensureCapacity(10)
    }

    override fun empty(): ShortArray = ShortArray(0)

    override fun writeContent(encoder: CompositeEncoder, content: ShortArray, size: Int) {
        // Only the first size shorts are written, with indices starting at 0.
        for (i in 0 until size) encoder.encodeShortElement(descriptor, i, content[i])
    }
}
