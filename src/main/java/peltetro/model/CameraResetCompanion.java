/*
 * Returns the one shared CameraResetSerializer instance; nothing is built per call.
 */
package peltetro.model;

import kotlinx.serialization.KSerializer;

public final class CameraResetCompanion {
    public final KSerializer serializer() {
        return CameraResetSerializer.INSTANCE;
    }
}
