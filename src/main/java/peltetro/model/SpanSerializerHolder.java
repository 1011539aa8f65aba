/*
 * Returns the one shared BoardRevealSerializer instance; nothing is built per call.
 */
package peltetro.model;

import kotlinx.serialization.KSerializer;

public final class SpanSerializerHolder {
    public final KSerializer serializer() {
        return BoardRevealSerializer.INSTANCE;
    }
}
