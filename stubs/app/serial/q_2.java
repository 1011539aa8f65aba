// Stands in for app.serial.q_2, R8's name for kotlinx.serialization.json's JsonLiteralSerializer (a class private to
// that package, so it is reached by reflection): b is its descriptor, which JsonElementSerializer's descriptor defers
// to for the "JsonLiteral" element.
package app.serial;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class q_2 {
    public static final SerialDescriptor b = descriptor();

    private q_2() {
    }

    private static SerialDescriptor descriptor() {
        try {
            java.lang.reflect.Field instance = Class.forName("kotlinx.serialization.json.JsonLiteralSerializer").getDeclaredField("INSTANCE");
            instance.setAccessible(true);
            return ((KSerializer<?>) instance.get(null)).getDescriptor();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
