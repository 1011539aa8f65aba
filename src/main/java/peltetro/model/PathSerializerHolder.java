/*
 * Returns the one shared BeatUISerializer instance; nothing is built per call.
 */
package peltetro.model;

import kotlinx.serialization.KSerializer;

public final class PathSerializerHolder {
    public final KSerializer serializer() {
        return BeatUISerializer.INSTANCE;
    }
}
