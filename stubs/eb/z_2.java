// Stands in for kotlinx.serialization.json's internal JsonTreeReader as R8 named it, with its readObject step (a) that
// the continuation eb.y_2 re-enters: it has no public form (Json.parseToJsonElement is the public way in) and only
// the library creates it, so nothing in the app reaches these members; a yields nothing.
package eb;

import kotlin.coroutines.Continuation;

public class z_2 {
    public static Object a(z_2 reader, r9.b_2 scope, Continuation continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
