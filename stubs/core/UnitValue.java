// Stands in for core.UnitValue, a readable name of kotlin.Unit (r9.z_2): INSTANCE is the real Unit.
package core;

public final class UnitValue {
    private UnitValue() {
    }

    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}
