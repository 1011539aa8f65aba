/*
 * Returns the one shared BeatSerializer instance; nothing is built per call.
 */
package peltetro.model;

import kotlinx.serialization.KSerializer;

public final class LayerSerializerHolder {
    public final KSerializer serializer() {
        return BeatSerializer.INSTANCE;
    }
}
