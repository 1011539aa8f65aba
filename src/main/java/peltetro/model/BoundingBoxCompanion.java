/*
 * Gives BoundingBox its serializer: the shared BoundingBoxSerializer instance, returned as is.
 */
package peltetro.model;

import kotlinx.serialization.KSerializer;

public final class BoundingBoxCompanion {
    public final KSerializer serializer() {
        return BoundingBoxSerializer.INSTANCE;
    }
}
