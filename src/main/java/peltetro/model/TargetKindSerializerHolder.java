/*
 * Returns the one shared SetBulletsSerializer instance; nothing is built per call.
 */
package peltetro.model;

import kotlinx.serialization.KSerializer;

public final class TargetKindSerializerHolder {
    public final KSerializer serializer() {
        return SetBulletsSerializer.INSTANCE;
    }
}
