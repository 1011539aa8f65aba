/*
 * A SerializationException whose int constructor builds the message from the index and an
 * unknown-field text.
 */
package eb;

import v.h0_2;
import kotlinx.serialization.SerializationException;

public class o_2 extends SerializationException {
    public o_2(int index) {
        super(h0_2.b(index, "An unknown field for index "));
    }

    public o_2(String message) {
        super(message);
    }
}
