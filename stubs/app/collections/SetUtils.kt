// Stands in for app.collections.SetUtils, collections.SetUtils (kotlin.collections' SetsKt, s9.c0_2) under an app
// package: a set with one element added or removed, as a new set; hands on to collections.SetUtils.
package app.collections

object SetUtils {
    @JvmStatic fun <T> addElement(set: Set<T>, element: T): Set<T> = collections.SetUtils.plus(set, element)
    @JvmStatic fun <T> removeElement(set: Set<T>, element: T): Set<T> = collections.SetUtils.minus(set, element)
}
