/*
 * Returns the one shared AnnoCircleSerializer instance; nothing is built per call.
 */
package peltetro.model;

import kotlinx.serialization.KSerializer;

public final class TextSerializerHolder {
    public final KSerializer serializer() {
        return AnnoCircleSerializer.INSTANCE;
    }
}
