// Stands in for e1.ComposableLambdaHolder, the readable name under which the decompiled code also creates
// composable lambdas (key, block, tracked): the same thing as e1.h_2, of which it is one.
package e1

class ComposableLambdaHolder(key: Int, block: Any, tracked: Boolean) : h_2(key, block, tracked) {
    /** invoke with five arguments (the name R8 gave it) */
    fun render(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, composer: androidx.compose.runtime.Composer, changed: Int): Any? =
        invoke(p1, p2, p3, p4, p5, composer, changed)
}
