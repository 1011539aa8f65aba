/*
 * Merges Decoder and CompositeDecoder, adding accessors for a JsonDecoder descriptor and json.
 */
package app.serial;

import codec.CompositeDecoder;

import kotlinx.serialization.encoding.Decoder;

public interface JsonDecoder2 extends Decoder, CompositeDecoder {
    JsonDecoder getDescriptor();
    kotlinx.serialization.json.b_2 getJson();
}
