/*
 * Returns the one shared CameraFocusSerializer instance; nothing is built per call.
 */
package peltetro.model;

import kotlinx.serialization.KSerializer;

public final class CameraResetSerializerHolderA {
    public final KSerializer serializer() {
        return CameraFocusSerializer.INSTANCE;
    }
}
