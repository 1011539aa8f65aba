// Stands in for ab.c_2, R8's name for kotlinx-serialization's PolymorphicKind.SEALED: b is the object itself.
package ab

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.PolymorphicKind

@OptIn(ExperimentalSerializationApi::class)
object c_2 {
    @JvmField val b: PolymorphicKind = PolymorphicKind.SEALED
}
