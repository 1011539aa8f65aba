/*
 * Merges Encoder and CompositeEncoder, adding a JsonDecoder descriptor accessor and single-element
 * encoding.
 */
package app.serial;

import codec.CompositeEncoder;

import kotlinx.serialization.encoding.Encoder;

public interface JsonEncoder extends Encoder, CompositeEncoder {
    JsonDecoder getDescriptor();
    void encodeJsonElement(kotlinx.serialization.json.c_2 element);
}
