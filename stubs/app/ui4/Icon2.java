// Stands in for app.ui4.Icon2: androidx.compose.material3.IconKt (t0.m4_2) under an app package. Its callers import it
// and call t0.m4_2 itself, so it holds no member.
package app.ui4;

public final class Icon2 {
    private Icon2() {}
}
