/*
 * Common type for CameraReset, EmphClearAll, UiActivateBullet and AnnoClearAll; its static
 * serializer() forwards to the SerializerRegistry singleton held in Companion.
 */
package peltetro.model;

public interface VisualCommand {
    /** Kotlin callers write VisualCommand.serializer(). */
    static kotlinx.serialization.KSerializer<VisualCommand> serializer() {
        return Companion.serializer();
    }

    public static final SerializerRegistry Companion = SerializerRegistry.INSTANCE;
}
