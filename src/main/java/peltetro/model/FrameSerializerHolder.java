/*
 * Returns the one shared AnnoSlowCircleSerializer instance; nothing is built per call.
 */
package peltetro.model;

import kotlinx.serialization.KSerializer;

public final class FrameSerializerHolder {
    public final KSerializer serializer() {
        return AnnoSlowCircleSerializer.INSTANCE;
    }
}
