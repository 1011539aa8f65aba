// Stand-ins for R8's u0.l0_2 and u0.k0_2, material3's internal copy of the mutator mutex and its mutator, which
// Kotlin can't name from outside the library: the members that the prioritized mutation reads (l0_2: a = the
// running mutator, b = the lock; k0_2: a = its priority, b = its job).
@file:Suppress("ClassName")

package u0

import androidx.compose.foundation.MutatePriority
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex

class k0_2(val a: MutatePriority, val b: Job)

class l0_2 {
    val a = AtomicReference<k0_2?>(null)
    val b = Mutex()
}
