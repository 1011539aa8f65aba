// Stands in for app.serial.u_2, R8's name for kotlinx.serialization.json's JsonObjectSerializer (internal object): b is its
// descriptor, which JsonElementSerializer's descriptor defers to for the "JsonObject" element.
package app.serial;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonObjectSerializer;

public final class u_2 {
    public static final SerialDescriptor b = JsonObjectSerializer.INSTANCE.getDescriptor();

    private u_2() {
    }
}
