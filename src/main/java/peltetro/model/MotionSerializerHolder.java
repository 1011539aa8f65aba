/*
 * Hands out the CueType serializer by reading the value of CueType's lazy field on every call.
 */
package peltetro.model;

import kotlinx.serialization.KSerializer;
import kotlin.Lazy;

public final class MotionSerializerHolder {
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) CueType.serializerLazy).getValue();
    }
}
