/*
 * Returns the one shared CueSerializer instance; nothing is built per call.
 */
package peltetro.model;

import kotlinx.serialization.KSerializer;

public final class TimingSerializerHolder {
    public final KSerializer serializer() {
        return CueSerializer.INSTANCE;
    }
}
