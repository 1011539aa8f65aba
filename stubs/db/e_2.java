// Stands in for db.e_2, R8's name for kotlinx.serialization.json's JsonArraySerializer (internal object): b is its
// descriptor, which JsonElementSerializer's descriptor defers to for the "JsonArray" element.
package db;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonArraySerializer;

public final class e_2 {
    public static final SerialDescriptor b = JsonArraySerializer.INSTANCE.getDescriptor();

    private e_2() {
    }
}
