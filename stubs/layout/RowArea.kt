// Stands in for layout.RowArea, a readable name of androidx.compose.foundation.layout.RowScope: a type alias of the real type.
package layout

typealias RowArea = androidx.compose.foundation.layout.RowScope
