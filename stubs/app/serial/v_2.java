// Stands in for app.serial.v_2, R8's name for kotlinx.serialization.json's JsonPrimitiveSerializer (internal object): b is its
// descriptor, which JsonElementSerializer's descriptor defers to for the "JsonPrimitive" element.
package app.serial;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonPrimitiveSerializer;

public final class v_2 {
    public static final SerialDescriptor b = JsonPrimitiveSerializer.INSTANCE.getDescriptor();

    private v_2() {
    }
}
