// Stands in for app.serial.s_2, R8's name for kotlinx.serialization.json's JsonNullSerializer (internal object): b is its
// descriptor, which JsonElementSerializer's descriptor defers to for the "JsonNull" element.
package app.serial;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonNullSerializer;

public final class s_2 {
    public static final SerialDescriptor b = JsonNullSerializer.INSTANCE.getDescriptor();

    private s_2() {
    }
}
