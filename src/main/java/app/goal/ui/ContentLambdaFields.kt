package app.goal.ui

import com.beltedex.shared.model.BillingSubscription
import com.beltedex.shared.model.Goal
import com.beltedex.shared.model.RecentSession
import com.beltedex.shared.model.SubscriptionDetail

/** The subscription's detail ("subscription"), under the name the plan card reads. */
internal val BillingSubscription.details: SubscriptionDetail? get() = subscription

/** The plan of a subscription without detail ("plan_id"). */
internal val BillingSubscription.plan: String? get() = legacyPlanId

/** The detail's plan ("plan_code"). */
internal val SubscriptionDetail.plan: String get() = planCode

/** The goal's exam type: its exam code. */
internal val Goal.examType: String get() = examCode

/** The session's gain in mastery, as a fraction. */
internal val RecentSession.scoreGain: Float get() = masteryGained
