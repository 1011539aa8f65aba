// Stand-in for androidx.core.app.NotificationCompat (Android-only): the builder calls the app makes, handed
// on to the framework's Notification.Builder.
package androidx.core.app

import android.app.Notification
import android.app.PendingIntent
import android.content.Context

class NotificationCompat private constructor() {
    class Builder(context: Context, channelId: String) {
        /**
         * This stub builds with the framework's Notification.Builder(Context, String), which
         * exists only from API 26; NotificationCompat.Builder also takes a channel id on older
         * Android versions.
         */
        private val builder = Notification.Builder(context, channelId)
        private var priority = PRIORITY_DEFAULT

        fun setContentTitle(title: CharSequence?) = apply { builder.setContentTitle(title) }
        fun setContentText(text: CharSequence?) = apply { builder.setContentText(text) }
        fun setSmallIcon(icon: Int) = apply { builder.setSmallIcon(icon) }
        fun setContentIntent(intent: PendingIntent?) = apply { builder.setContentIntent(intent) }
        fun setCategory(category: String?) = apply { builder.setCategory(category) }
        fun setPriority(pri: Int) = apply { priority = pri }
        fun setOngoing(ongoing: Boolean) = apply { builder.setOngoing(ongoing) }
        @Suppress("DEPRECATION")
        fun addAction(icon: Int, title: CharSequence?, intent: PendingIntent?) = apply { builder.addAction(icon, title, intent) }
        @Suppress("DEPRECATION")
        fun build(): Notification = builder.build().also { it.priority = priority }
    }

    companion object {
        const val CATEGORY_TRANSPORT = Notification.CATEGORY_TRANSPORT
        const val PRIORITY_DEFAULT = 0
        const val PRIORITY_HIGH = 1
    }
}
