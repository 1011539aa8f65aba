// Stand-in for R8's ra.e_2 = kotlinx.coroutines.channels.Channel: Kotlin callers see the real type (its members
// under their real names).
@file:Suppress("ClassName")

package ra

typealias e_2<E> = kotlinx.coroutines.channels.Channel<E>
