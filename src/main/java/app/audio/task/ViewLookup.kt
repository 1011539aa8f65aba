/*
 * Two view lookups picked by kind. Kind 0 returns the parent when it is a View, and any other kind
 * reads the back-dispatcher-owner tag. A value of the wrong type yields null.
 */
package app.audio.task

import android.view.View
import com.beltedex.app.R

class ViewLookup(arity: Int, val kind: Int) : kotlin.jvm.internal.Lambda<Any?>(arity), (View) -> Any? {
    override fun invoke(view: View): Any? {
        return when (kind) {
            0 -> view.parent as? View
            else -> view.getTag(R.id.view_tree_on_back_pressed_dispatcher_owner) as? OnBackPressedDispatcherOwnerHolder
        }
    }
    companion object {
        val PARENT_FINDER = ViewLookup(1, 0)
        val TAG_OWNER_FINDER = ViewLookup(1, 1)
    }
}
