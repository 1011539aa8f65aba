package app.home

import androidx.compose.runtime.MutableState
import app.repo.BelteDexRepo
import com.beltedex.shared.model.AppNotification
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A notification's tap: shows it read at once in the list [notifications] holds, marks it read at the
 * server, and hands the notification to [onOpen] (NotificationRouteAction, which opens its link or type's screen).
 */
class NotificationClickAction(
    private val notification: AppNotification,
    private val scope: CoroutineScope,
    private val onOpen: Function1<*, *>,
    private val repository: BelteDexRepo,
    private val notifications: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        (notifications.value as? List<*>)?.let { list ->
            notifications.value = list.map { if (it is AppNotification && it.id == notification.id) it.markAsRead() else it }
        }
        scope.launch { repository.markNotificationRead(notification.id) }
        @Suppress("UNCHECKED_CAST")
        (onOpen as (Any?) -> Any?)(notification)
    }
}
