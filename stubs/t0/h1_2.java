// Stands in for t0.h1_2, an R8-merged class of argument-less lambdas; the kinds that the app's own code creates
// (17, 27) are its empty click handlers, so invoke does nothing.
package t0;

import kotlin.Unit;

public final class h1_2 implements ea.a_2 {
    public final int kind;

    public h1_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
