// Stands in for the R8 short names of kotlinx.coroutines types that the library creates (CoroutineScope,
// Job): Kotlin call sites see the real types through these typealiases; Java call sites name the real
// types (tools/rewrite/rt.py).
@file:Suppress("ClassName", "unused")

package pa

typealias y_2 = kotlinx.coroutines.CoroutineScope
typealias r1_2 = kotlinx.coroutines.Job
typealias c1_2 = kotlinx.coroutines.Job
typealias t1_2 = kotlinx.coroutines.Job
