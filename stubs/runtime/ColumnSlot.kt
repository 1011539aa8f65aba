// Stands in for runtime.ColumnSlot, a readable name of androidx.compose.runtime.MutableLongState (its callers read
// longValue): an interface over the real type, since Java callers cannot see a type alias.
package runtime

interface ColumnSlot : androidx.compose.runtime.MutableLongState
