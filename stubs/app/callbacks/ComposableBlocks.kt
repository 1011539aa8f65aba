// Stands in for app.callbacks' names of androidx.compose.runtime.internal's composable-lambda makers (the decompiled
// code's ComposableBlock and ComposableBlocks.rememberBlock): ComposableBlock(key, block, tracked) is
// composableLambdaInstance, typed as the content slot that takes it; rememberBlock(key, block, composer) is
// rememberComposableLambda (e1.i_2.c). A block that is a class with an invoke is adapted as e1.h_2 adapts it.
package app.callbacks

import androidx.compose.runtime.Composer

@Suppress("FunctionName", "UNCHECKED_CAST")
fun <T> ComposableBlock(key: Int, block: Any, tracked: Boolean): T = e1.h_2(key, block, tracked) as T

object ComposableBlocks {
    @JvmStatic fun rememberBlock(key: Int, block: Any, composer: Composer): e1.h_2 = e1.i_2.c(key, block, composer)
}
