// Stands in for h2.a_2, an R8 class of Compose UI's internal helpers: c(message) is
// throwIllegalStateException(message), the call that a failed check makes.
package h2;

public final class a_2 {
    private a_2() {}

    public static void c(String message) {
        throw new IllegalStateException(message);
    }
}
