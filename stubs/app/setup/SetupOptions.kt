// Stands in for compose-foundation's internal MouseSelectionObserver, which has no public form; only the library
// creates it, so nothing in the app reaches these members.
package app.setup

import androidx.compose.ui.geometry.Offset

interface SetupOptions {
    fun onStart(downPosition: Offset)
    fun onDrag(dragPosition: Offset)
}
