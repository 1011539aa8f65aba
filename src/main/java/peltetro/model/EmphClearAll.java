/*
 * A stateless singleton VisualCommand: any two EmphClearAll objects are equal, hash to one fixed
 * constant and print as the class name.
 */
package peltetro.model;

import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlin.Lazy;

public final class EmphClearAll implements VisualCommand {
    public static final EmphClearAll INSTANCE = new EmphClearAll();

    /**
     * Holds a lazy value whose initializer is SerializerInitializer index 1, an ObjectSerializer
     * named emph.clear_all that wraps INSTANCE. serializer() casts this field to Lazy and reads
     * its value.
     */
    public static final Object serializerLazy = r0.b_2.Q(LazyThreadSafetyMode.PUBLICATION, new SerializerInitializer(1));

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EmphClearAll)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -1888123667;
    }

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) serializerLazy).getValue();
    }

    @Override
    public final String toString() {
        return "EmphClearAll";
    }
}
