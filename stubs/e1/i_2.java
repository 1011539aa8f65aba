// Stands in for e1.i_2 = androidx.compose.runtime.internal.ComposableLambdaKt: c(key, block, composer) is
// rememberComposableLambda(key, tracked = true, block).
package e1;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class i_2 {
    private i_2() {
    }

    public static h_2 c(int key, Object block, Composer composer) {
        block = ComposableBlockNav.adapt(block);
        Object remembered = composer.rememberedValue();
        h_2 lambda;
        if (remembered instanceof h_2 && ((h_2) remembered).holds(block)) {
            lambda = (h_2) remembered;
        } else {
            lambda = new h_2(key, block, true);
            composer.updateRememberedValue(lambda);
        }
        lambda.update(block);
        return lambda;
    }

    static void update(ComposableLambda lambda, Object block) {
        ((ComposableLambdaImpl) lambda).update(block);
    }
}
