// Stands in for lambdas.ComposableLambda, a readable name of androidx.compose.runtime.internal.ComposableLambdaKt's
// rememberComposableLambda(key, tracked = true, block) as the ui3 cards call it: the remembered lambda as an
// e1.ComposableLambdaHolder, pointed at the newest block on every call (as e1.i_2.c does for e1.h_2).
package lambdas

import androidx.compose.runtime.Composer
import e1.ComposableLambdaHolder

object ComposableLambda {
    @JvmStatic
    fun composableLambda(key: Int, block: Any, composer: Composer): ComposableLambdaHolder {
        val remembered = composer.rememberedValue()
        val holder = remembered as? ComposableLambdaHolder
            ?: ComposableLambdaHolder(key, block, true).also { composer.updateRememberedValue(it) }
        holder.update(block)
        return holder
    }
}
