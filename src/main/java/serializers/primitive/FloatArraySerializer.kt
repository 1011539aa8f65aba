/*
 * Encodes a FloatArray as a list of float elements, and decodes by appending each float to a
 * FloatArrayBuilder seeded from an existing array.
 */
package serializers.primitive

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder

/**
 * Serializer for [FloatArray], represented
 * as a list of floats.
 */
public object FloatArraySerializer : LaunchFlowInner<FloatArray, Float, FloatArrayBuilder>(
    FloatSerializer
) {

    override fun FloatArray.sizeOf(): Int = size

    override fun readElement(decoder: CompositeDecoder, index: Int, builder: FloatArrayBuilder) {
        val value = decoder.decodeFloatElement(descriptor, index)
        // Make room for one more element
        builder.ensureCapacity()
        // Writes at slot size and then increments it, so floats stay in decode order.
        builder.buffer[builder.size++] = value
    }

    override fun FloatArray.toBuilder(): FloatArrayBuilder = FloatArrayBuilder().apply {
        buffer = this@toBuilder
        size = this@toBuilder.size
        // Uses the given array as the buffer. A 3-element array is copied into a 10-slot buffer,
        // while one of 10 or more elements stays the buffer itself.
        ensureCapacity(10)
    }

    override fun empty(): FloatArray = FloatArray(0)

    override fun writeContent(encoder: CompositeEncoder, content: FloatArray, size: Int) {
        for (i in 0 until size) encoder.encodeFloatElement(descriptor, i, content[i])
    }
}
