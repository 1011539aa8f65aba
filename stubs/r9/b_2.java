// Stands in for kotlin's DeepRecursiveScope as R8 named it for kotlinx.serialization.json's internal JsonTreeReader
// continuation (eb.y_2); only the library creates that continuation, so nothing in the app reaches this type.
package r9;

public class b_2 {
}
