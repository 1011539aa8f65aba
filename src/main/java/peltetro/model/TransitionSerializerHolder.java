/*
 * Returns the one shared GlobalConstraintsSerializer instance; nothing is built per call.
 */
package peltetro.model;

import kotlinx.serialization.KSerializer;

public final class TransitionSerializerHolder {
    public final KSerializer serializer() {
        return GlobalConstraintsSerializer.INSTANCE;
    }
}
