// Stands in for collections.SetUtils, a readable name of kotlin.collections' SetsKt (s9.c0_2): a set with one element
// added or removed, as a new set; hands on to the stdlib.
package collections

object SetUtils {
    @JvmStatic fun <T> plus(set: Set<T>, element: T): Set<T> = set + element
    @JvmStatic fun <T> minus(set: Set<T>, element: T): Set<T> = set - element
}
