/*
 * Returns the activity's OnBackInvokedDispatcher, a property that exists from API 33.
 */
package app.audio.task

import android.app.Activity
import android.window.OnBackInvokedDispatcher

object Api33Impl {
    fun obtainDispatcher(activity: Activity): OnBackInvokedDispatcher = activity.onBackInvokedDispatcher
}
