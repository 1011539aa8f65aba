/*
 * Returns the one shared EmphHighlightSerializer instance; nothing is built per call.
 */
package peltetro.model;

import kotlinx.serialization.KSerializer;

public final class RegionSerializerHolder {
    public final KSerializer serializer() {
        return EmphHighlightSerializer.INSTANCE;
    }
}
