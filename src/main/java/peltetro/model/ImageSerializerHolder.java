/*
 * Returns the one shared AnnoLabelSerializer instance; nothing is built per call.
 */
package peltetro.model;

import kotlinx.serialization.KSerializer;

public final class ImageSerializerHolder {
    public final KSerializer serializer() {
        return AnnoLabelSerializer.INSTANCE;
    }
}
