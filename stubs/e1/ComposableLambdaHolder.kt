// Stands in for e1.ComposableLambdaHolder, the readable name under which the decompiled code also creates
// composable lambdas (key, block, tracked): the same thing as e1.h_2, of which it is one.
package e1

class ComposableLambdaHolder(key: Int, block: Any, tracked: Boolean) : h_2(key, block, tracked)
