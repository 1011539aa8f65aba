// Stands in for cb.n0_2 = kotlinx.serialization.internal.NullableSerializer (internal): the nullable form of a
// serializer, every call handed on to the one that .nullable makes.
package cb

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable

@Suppress("UNCHECKED_CAST")
class n0_2(serializer: KSerializer<*>) : KSerializer<Any?> by (serializer as KSerializer<Any>).nullable
