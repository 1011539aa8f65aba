// Stands in for layout.ColumnArea, a readable name of androidx.compose.foundation.layout.ColumnScope: a type alias of the real type.
package layout

typealias ColumnArea = androidx.compose.foundation.layout.ColumnScope
