// Stands in for cb.c_2 = kotlinx.serialization.internal.ArrayListSerializer (internal): the list serializer of an
// element serializer, every call handed on to the one that ListSerializer makes.
package cb

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

@Suppress("UNCHECKED_CAST")
class c_2(element: KSerializer<*>) : KSerializer<List<Any?>> by ListSerializer(element as KSerializer<Any?>)
