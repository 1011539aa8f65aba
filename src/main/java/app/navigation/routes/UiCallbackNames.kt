package app.navigation.routes

import com.beltedex.shared.repository.PlanScheduleItem
import kotlinx.serialization.json.JsonBuilder

// The Json options that UiCallbacks' builder branches set, under R8's short field names; the
// app's own Json blocks give the order (DiagramSpec: b then a = false; SessionStoreCollector: b, c, d).

/** explicitNulls */
var JsonBuilder.a: Boolean
    get() = explicitNulls
    set(value) { explicitNulls = value }

/** ignoreUnknownKeys */
var JsonBuilder.b: Boolean
    get() = ignoreUnknownKeys
    set(value) { ignoreUnknownKeys = value }

/** isLenient */
var JsonBuilder.c: Boolean
    get() = isLenient
    set(value) { isLenient = value }

/** coerceInputValues */
var JsonBuilder.d: Boolean
    get() = coerceInputValues
    set(value) { coerceInputValues = value }

/** A schedule item's key in the schedule list (its id, as the other key branches read ids). */
val PlanScheduleItem.subject: Int get() = id

/** A subject row's key in the topic list: its subject id. */
val com.beltedex.shared.model.QuizTopicSubject.id: String get() = subjectId
