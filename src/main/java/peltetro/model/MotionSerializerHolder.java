package peltetro.model;

import kotlinx.serialization.KSerializer;
import r9.g_2;

/**
 * Returns CueType's lazily held serializer, so the first call may build it.
 */
public final class MotionSerializerHolder {
    public final KSerializer serializer() {
        return (KSerializer) ((g_2) CueType.serializerLazy).getValue();
    }
}
