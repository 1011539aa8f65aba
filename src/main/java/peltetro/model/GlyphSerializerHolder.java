/*
 * Returns the one shared BoardDimSerializer instance; nothing is built per call.
 */
package peltetro.model;

import kotlinx.serialization.KSerializer;

public final class GlyphSerializerHolder {
    public final KSerializer serializer() {
        return BoardDimSerializer.INSTANCE;
    }
}
