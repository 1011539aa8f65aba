// Stands in for lambda.ComposableLambdas, a readable name of androidx.compose.runtime.internal's
// rememberComposableLambda (e1.i_2.c): the remembered composable lambda of a key and a block.
package lambda

import androidx.compose.runtime.Composer

object ComposableLambdas {
    @JvmStatic fun remember(key: Int, block: Any, composer: Composer): e1.h_2 = e1.i_2.c(key, block, composer)
}
