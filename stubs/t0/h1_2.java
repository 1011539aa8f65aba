// Stands in for t0.h1_2, an R8-merged lambda class of androidx.compose.material3; the callers keep its instances
// (variants 17 and 27) as a callback with no input that does nothing.
package t0;

public final class h1_2 implements ea.a_2 {
    public final int variant;

    public h1_2(int variant) {
        this.variant = variant;
    }

    @Override
    public Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
