// Stands in for w0.z0_2, a Compose runtime holder that the app reads in one place (MultiLambda kind 3): its nullable
// handler a, run when set.
@file:Suppress("ClassName")

package w0

class z0_2(@JvmField val a: (() -> Unit)?)
