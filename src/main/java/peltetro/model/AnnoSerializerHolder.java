/*
 * Returns the one shared AnnoBracketSerializer instance; nothing is built per call.
 */
package peltetro.model;

import kotlinx.serialization.KSerializer;

public final class AnnoSerializerHolder {
    public final KSerializer serializer() {
        return AnnoBracketSerializer.INSTANCE;
    }
}
