// Stands in for lambdas.ComposableLambdas, a readable name of androidx.compose.runtime.internal.ComposableLambdaKt
// (e1.i_2): create(key, block, composer) is rememberComposableLambda(key, tracked = true, block).
package lambdas

import androidx.compose.runtime.Composer

object ComposableLambdas {
    @JvmStatic fun rememberComposableLambda(key: Int, block: Any, composer: Composer): e1.h_2 = create(key, block, composer)
    @JvmStatic fun create(key: Int, block: Any, composer: Composer): e1.h_2 = e1.i_2.c(key, block, composer)
}
