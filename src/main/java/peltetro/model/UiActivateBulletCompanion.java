/*
 * Returns the one shared ActivateBulletSerializer instance, the same one whose descriptor
 * UiActivateBullet reports on failure.
 */
package peltetro.model;

import kotlinx.serialization.KSerializer;

public final class UiActivateBulletCompanion {
    public final KSerializer serializer() {
        return ActivateBulletSerializer.INSTANCE;
    }
}
