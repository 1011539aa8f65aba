package app.audio.callback;

import kotlin.jvm.functions.Function0;
import peltetro.model.SerializerInitializer;

/**
 * The tone tables of SerializerInitializer (indices 18 to 26) under the name that the earcon
 * callers give them: each instance hands Earcons.enqueue the notes of its index.
 */
public final class EarconCallback implements Function0<Object> {
    private final SerializerInitializer tones;

    public EarconCallback(int index) {
        tones = new SerializerInitializer(index);
    }

    @Override
    public Object invoke() {
        return tones.invoke();
    }
}
