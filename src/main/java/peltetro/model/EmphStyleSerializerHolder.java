/*
 * Returns the one shared AnnoTapSerializer instance; nothing is built per call.
 */
package peltetro.model;

import kotlinx.serialization.KSerializer;

public final class EmphStyleSerializerHolder {
    public final KSerializer serializer() {
        return AnnoTapSerializer.INSTANCE;
    }
}
