/*
 * Returns the one shared AnnoHighlightScrubSerializer instance; nothing is built per call.
 */
package peltetro.model;

import kotlinx.serialization.KSerializer;

public final class ShapeSerializerHolder {
    public final KSerializer serializer() {
        return AnnoHighlightScrubSerializer.INSTANCE;
    }
}
