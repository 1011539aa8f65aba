// Stands in for z2.FontWeight, a readable name that Java callers give R8's z2.u_2 (androidx.compose.ui.text.font.FontWeight's
// Companion constants): the weights they read, as the real FontWeight objects.
package z2;

public final class FontWeight {
    private FontWeight() {}

    public static final androidx.compose.ui.text.font.FontWeight s = u_2.s;
}
