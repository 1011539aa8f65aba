/*
 * Returns the one shared AnnoUnderlineSerializer instance; nothing is built per call.
 */
package peltetro.model;

import kotlinx.serialization.KSerializer;

public final class TargetSerializerHolder {
    public final KSerializer serializer() {
        return AnnoUnderlineSerializer.INSTANCE;
    }
}
