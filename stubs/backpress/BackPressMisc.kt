// Stands in for backpress.*, androidx.activity's view-tree lookup of the back-press dispatcher owner under readable
// names: BackPressDispatcherOwner is the activity stand-in's OnBackPressedDispatcherOwner, and ViewTreeSteps' two steps
// are the lookups that app.audio.task.ViewLookup holds (a view's parent, a view's owner tag).
package backpress

import android.view.View
import app.audio.task.ViewLookup

typealias BackPressDispatcherOwner = androidx.activity.OnBackPressedDispatcherOwner

object ViewTreeSteps {
    @Suppress("UNCHECKED_CAST")
    val parent: (View) -> View? = ViewLookup.PARENT_FINDER as (View) -> View?
    val ownerTag: (View) -> Any? = ViewLookup.TAG_OWNER_FINDER
}
