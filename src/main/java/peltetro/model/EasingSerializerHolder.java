package peltetro.model;

import kotlinx.serialization.KSerializer;

/**
 * Always returns PelteTroSerializer.INSTANCE; no serializer is built per call.
 */
public final class EasingSerializerHolder {
    public final KSerializer serializer() {
        return PelteTroSerializer.INSTANCE;
    }
}
