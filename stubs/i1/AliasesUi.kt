// Stands in for i1.t_2, R8's name for androidx.compose.runtime.snapshots.SnapshotStateList: the alias is the real type.
package i1

typealias t_2<T> = androidx.compose.runtime.snapshots.SnapshotStateList<T>

// Stands in for i1.y_2, R8's name for the list iterator of a SnapshotStateList: the alias is the real type.
typealias y_2 = kotlin.collections.ListIterator<Any?>
