// Stands in for l2.e0_2, R8's name for Compose UI Android's drag-and-drop starter (androidx.compose.ui.platform):
// a starts a platform drag of the view with the given shadow; a null transfer starts it with no clip data.
@file:Suppress("ClassName")

package l2

import android.view.View

class e0_2 private constructor() {
    fun a(view: View, transferData: Any?, shadowBuilder: View.DragShadowBuilder): Boolean =
        view.startDragAndDrop(null, shadowBuilder, transferData, 0)

    companion object {
        @JvmField val a = e0_2()
    }
}
