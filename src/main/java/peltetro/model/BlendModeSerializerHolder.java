/*
 * Returns the one shared AnchorSpecSerializer instance; nothing is built per call.
 */
package peltetro.model;

import kotlinx.serialization.KSerializer;

public final class BlendModeSerializerHolder {
    public final KSerializer serializer() {
        return AnchorSpecSerializer.INSTANCE;
    }
}
