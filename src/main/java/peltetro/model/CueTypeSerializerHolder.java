/*
 * Returns the one shared TraceArrowSerializer instance; nothing is built per call.
 */
package peltetro.model;

import kotlinx.serialization.KSerializer;

public final class CueTypeSerializerHolder {
    public final KSerializer serializer() {
        return TraceArrowSerializer.INSTANCE;
    }
}
