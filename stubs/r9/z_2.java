// Stands in for r9.z_2 = kotlin.Unit as R8 left it: the static a is Unit.INSTANCE.
package r9;

public final class z_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private z_2() {
    }
}
