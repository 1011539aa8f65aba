// Stands in for i1.t_2, R8's name for androidx.compose.runtime.snapshots.SnapshotStateList: the alias is the real type.
package i1

typealias t_2<T> = androidx.compose.runtime.snapshots.SnapshotStateList<T>
