// Stands in for layout.LayoutInput, the R8 pseudo-package name of what a drag's start handler gets
// (app.challenge's runScoped hands it to a suspend CoroutineScope block, as draggable's onDragStarted does):
// the start position.
package layout

typealias LayoutInput = androidx.compose.ui.geometry.Offset
