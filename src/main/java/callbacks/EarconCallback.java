package callbacks;

import peltetro.model.SerializerInitializer;

/**
 * The tone tables of SerializerInitializer (indices 18 to 26) under the name that the earcon
 * callers give them: each instance hands Earcons.enqueue the notes of its index.
 */
public final class EarconCallback extends SerializerInitializer {
    public EarconCallback(int index) {
        super(index);
    }
}
