/*
 * Returns the one shared TargetRefSerializer instance; nothing is built per call.
 */
package peltetro.model;

import kotlinx.serialization.KSerializer;

public final class ClipSerializerHolder {
    public final KSerializer serializer() {
        return TargetRefSerializer.INSTANCE;
    }
}
