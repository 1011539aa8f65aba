// Stands in for layout.ButtonScope, a readable name of androidx.compose.foundation.layout.RowScope (the scope of a
// button's content): a type alias of the real type.
package layout

typealias ButtonScope = androidx.compose.foundation.layout.RowScope
