/*
 * Returns the one shared AnnoArrowSerializer instance; nothing is built per call.
 */
package peltetro.model;

import kotlinx.serialization.KSerializer;

public final class ColorSerializerHolder {
    public final KSerializer serializer() {
        return AnnoArrowSerializer.INSTANCE;
    }
}
