package peltetro.model;

public interface VisualCommand {
    /**
     * Companion refers to the shared SerializerRegistry.INSTANCE, not a new registry.
     */
    public static final SerializerRegistry Companion = SerializerRegistry.INSTANCE;
}
