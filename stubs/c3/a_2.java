// Stands in for c3.a_2, an R8 outline in androidx.compose.ui.text's font code: b throws the IllegalArgumentException
// that FontFamily's precondition raises with the given message.
package c3;

public final class a_2 {
    private a_2() {}

    public static void b(String message) {
        throw new IllegalArgumentException(message);
    }
}
