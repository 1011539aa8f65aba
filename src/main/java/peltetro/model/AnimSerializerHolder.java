/*
 * Hands out the AnimKind serializer by reading the value of AnimKind's lazy field on every call.
 */
package peltetro.model;

import kotlinx.serialization.KSerializer;
import kotlin.Lazy;

public final class AnimSerializerHolder {
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) AnimKind.serializerLazy).getValue();
    }
}
