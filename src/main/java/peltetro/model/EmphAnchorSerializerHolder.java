/*
 * Returns the one shared AnchorDefinitionSerializer instance; nothing is built per call.
 */
package peltetro.model;

import kotlinx.serialization.KSerializer;

public final class EmphAnchorSerializerHolder {
    public final KSerializer serializer() {
        return AnchorDefinitionSerializer.INSTANCE;
    }
}
