// Stands in for x1.g0_2, R8's name for androidx.compose.ui.graphics.vector.VectorKt: DefaultFillType (PathFillType.NonZero,
// an int as Java sees it).
package x1;

public final class g0_2 {
    private g0_2() {}

    public static final int a = androidx.compose.ui.graphics.vector.VectorKt.getDefaultFillType();
}
