package peltetro.model;

import app.quiz.StoreFactory;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlin.Lazy;

public final class AnnoClearAll implements VisualCommand {
    public static final AnnoClearAll INSTANCE = new AnnoClearAll();

    /**
     * StoreFactory is a separate class (its default case builds this serializer), so index 29 here is unrelated to
     * SerializerInitializer's switch.
     */
    public static final Object serializerLazy = r0.b_2.Q(LazyThreadSafetyMode.PUBLICATION, new StoreFactory(29));

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AnnoClearAll)) return false;
        // Any AnnoClearAll equals any other, which agrees with the constant hash code.
        return true;
    }

    @Override
    public final int hashCode() {
        return 719309051;
    }

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) serializerLazy).getValue();
    }

    @Override
    public final String toString() {
        return "AnnoClearAll";
    }
}
