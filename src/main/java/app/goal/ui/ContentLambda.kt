/*
 * Renders one of nine composable bodies chosen by kind, each reading captured as a different model
 * type: a doubt's status, a goal's exam title, a session's score gain, a subject's progress, a
 * verdict, a question prompt row, a recommendation label, an assignment label, or, for any other
 * kind, a billing subscription summary. Every branch first checks the changed bits and the
 * composer's skipping flag, and skips its whole body when both allow it. The prompt row and the
 * subscription summary open layout nodes by hand, so their start, create-or-use, setter and end
 * calls must keep the shown order and stay balanced. Each call returns r9.z_2.a, whichever branch
 * ran.
 */
package app.goal.ui

import com.beltedex.shared.model.Assignment
import com.beltedex.shared.model.BillingSubscription
import com.beltedex.shared.model.Doubt
import com.beltedex.shared.model.Goal
import com.beltedex.shared.model.RecentSession
import com.beltedex.shared.model.SubjectInfo
import com.beltedex.shared.model.SubscriptionDetail
import com.beltedex.shared.store.McVerdict
import com.beltedex.shared.voice.Recommendation
import components.StatusBadge
import components.StatusTone
import display.DoubtStatus
import display.RecommendationLabels
import formatting.FormatLambdas
import icons.AppIcons
import java.util.Locale
import t0.la_2
import t0.m4_2
import theme.AppColors
import theme.AppFonts
import v.a2_2
import v.t_2
import v.v1_2
import v.w1_2
import verdict.VerdictText
import w0.l1_2
import w0.t2_2
import z2.u_2

// Composable content bodies; [kind] selects the body and [captured] holds the value it shows.
class ContentLambda(
    @JvmField val captured: Any?,
    @JvmField val kind: Int,
) : ea.e_2 {

    /**
     * The cast of captured depends on kind, so pairing a kind with a value of the wrong type
     * throws ClassCastException at the first cast. changedArg must be a Number in every branch.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = composerArg as w0.m_2
                val changed = (changedArg as Number).toInt()
                val doubt = captured as Doubt
                // The body is skipped only when the low two bits of changed equal 2 and the
                // composer reports skipping. In every other case it recomposes fully.
                if ((changed and 3) == 2 && (composer as w0.q_2).skipping) {
                    (composer as w0.q_2).skipToGroupEnd()
                } else {
                    // The same status string is both the shown text and the key DoubtStatus.color
                    // uses to pick its color, so both always agree.
                    val status = doubt.status
                    val modifier = v.c_2.A(k1.o_2.a, 8f, 3f)
                    val fontSize = f2.f_2.T(12)
                    la_2.b(
                        status, modifier, DoubtStatus.color(doubt.status, composer), fontSize, null, u_2.r, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597488, 0, 262056,
                    )
                }
            }
            1 -> {
                val composer = composerArg as w0.m_2
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as w0.q_2).skipping) {
                    (composer as w0.q_2).skipToGroupEnd()
                } else {
                    val goal = captured as Goal
                    var title = goal.examName
                    // If ma.q_2.a1 accepts examName, examType is tried next. If it accepts that
                    // too, the literal "Exam" is used, so the title never comes from a value the
                    // check accepted.
                    if (ma.q_2.a1(title)) {
                        val examType = goal.examType
                        title = if (ma.q_2.a1(examType)) "Exam" else examType
                    }
                    val modifier = v.c_2.A(k1.o_2.a, 10f, 4f)
                    val fontSize = f2.f_2.T(12)
                    la_2.b(
                        title, modifier, AppColors.content(composer), fontSize, null, u_2.r, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, composer, 1597488, 0, 262056,
                    )
                }
            }
            2 -> {
                val composer = composerArg as w0.m_2
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as w0.q_2).skipping) {
                    (composer as w0.q_2).skipToGroupEnd()
                } else {
                    // toInt truncates toward zero: a scoreGain of 0.129 becomes 12.9 and then 12,
                    // which is shown as "+12%".
                    val gain = "+${((captured as RecentSession).scoreGain * 100).toInt()}%"
                    val modifier = v.c_2.A(k1.o_2.a, 8f, 3f)
                    val fontSize = f2.f_2.T(11)
                    val weight = u_2.s
                    la_2.b(
                        gain, modifier, AppColors.positive(composer), fontSize, null, weight, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, composer, 1597488, 0, 262056,
                    )
                }
            }
            3 -> {
                val composer = composerArg as w0.m_2
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as w0.q_2).skipping) {
                    (composer as w0.q_2).skipToGroupEnd()
                } else {
                    val subject = captured as SubjectInfo
                    // Only the text and composer are supplied, and the other arguments are left as
                    // null or zero. For example, name "Physics", completed 3 and total 8 show as
                    // "Physics (3/8)".
                    la_2.b(
                        "${subject.name} (${subject.completed}/${subject.total})", null, 0L, 0L, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
                    )
                }
            }
            4 -> {
                val composer = composerArg as w0.m_2
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as w0.q_2).skipping) {
                    (composer as w0.q_2).skipToGroupEnd()
                } else {
                    // The whole body is delegated, with the verdict passed through unchanged.
                    VerdictText.show(captured as McVerdict, composer, 0)
                }
            }
            5 -> {
                val composer = composerArg as w0.m_2
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as w0.q_2).skipping) {
                    (composer as w0.q_2).skipToGroupEnd()
                } else {
                    val companion = k1.o_2.a
                    val padded = v.c_2.A(companion, 16f, 12f)
                    val alignment = k1.c_2.s
                    val arrangement = v.i_2.e
                    // The value is read on each composition, must be a Number, and is converted to
                    // Float as the icon colour's second argument.
                    val iconAlpha = captured as t2_2<Any?>
                    val rowPolicy: w1_2 = v1_2.a(arrangement, alignment, composer, 54)
                    val impl = composer as w0.q_2
                    val keyHash = impl.compositeKeyHashCode.hashCode()
                    val localMap: l1_2 = impl.currentCompositionLocalMap
                    val materialized = k1.a_2.c(padded, composer)
                    val constructor = k2.g_2.b
                    // The node protocol runs as follows: start a reusable node, create it when
                    // inserting or else reuse the existing one, apply the setters, emit the
                    // children, then endNode. Reordering these calls or dropping the endNode
                    // unbalances the composer.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    // These setters use the same k2.g_2 constants that the last branch names
                    // setMeasurePolicy, setLocalMap, setKeyHash, applyFlags and setModifier. They
                    // run before any child is emitted.
                    w0.r_2.I(k2.g_2.f, rowPolicy, composer)
                    w0.r_2.I(k2.g_2.e, localMap, composer)
                    w0.r_2.y(composer, keyHash, k2.g_2.g)
                    w0.r_2.E(composer, k2.g_2.h)
                    w0.r_2.I(k2.g_2.d, materialized, composer)
                    m4_2.b(
                        AppIcons.question(), null, a2_2.o(companion, 22f),
                        r1.u_2.c(AppColors.content(composer), (iconAlpha.value as Number).toFloat()), composer, 432, 0,
                    )
                    val placeholderSize = q0.b_2.b(companion, 10f, composer, 15)
                    la_2.b(
                        "Ask your question...", null, AppColors.content(composer), placeholderSize, null, u_2.r,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597446, 0, 262058,
                    )
                    // Closes the row opened above, so the icon and the prompt text are its only
                    // children.
                    impl.endNode()
                }
            }
            6 -> {
                val composer = composerArg as w0.m_2
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as w0.q_2).skipping) {
                    (composer as w0.q_2).skipToGroupEnd()
                } else {
                    // The label text comes entirely from RecommendationLabels, and this branch
                    // only styles it.
                    val label = RecommendationLabels.label(captured as Recommendation)
                    val modifier = v.c_2.A(k1.o_2.a, 10f, 3f)
                    val fontSize = f2.f_2.T(11)
                    la_2.b(
                        label, modifier, AppColors.content(composer), fontSize, null, u_2.r, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, composer, 1597488, 0, 262056,
                    )
                }
            }
            7 -> {
                val composer = composerArg as w0.m_2
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as w0.q_2).skipping) {
                    (composer as w0.q_2).skipToGroupEnd()
                } else {
                    // The assignment's own label is shown as is, with no fallback when it is
                    // empty.
                    val label = (captured as Assignment).label
                    val modifier = v.c_2.A(k1.o_2.a, 8f, 3f)
                    val fontSize = f2.f_2.T(11)
                    la_2.b(
                        label, modifier, AppColors.content(composer), fontSize, null, u_2.r, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, composer, 1597488, 0, 262056,
                    )
                }
            }
            else -> {
                val composer = composerArg as w0.m_2
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as w0.q_2).skipping) {
                    (composer as w0.q_2).skipToGroupEnd()
                } else {
                    val arrangement = v.i_2.h(8f)
                    val subscription = captured as BillingSubscription
                    // details may be null. In that case the plan falls back to the subscription's
                    // own plan, and the status falls back to "active".
                    val details: SubscriptionDetail? = subscription.details
                    val columnPolicy = t_2.a(arrangement, k1.c_2.u, composer, 6)
                    val impl = composer as w0.q_2
                    val keyHash = impl.compositeKeyHashCode.hashCode()
                    val localMap: l1_2 = impl.currentCompositionLocalMap
                    val companion = k1.o_2.a
                    val materialized = k1.a_2.c(companion, composer)
                    val constructor = k2.g_2.b
                    // Opens the outer column node. It stays open until the last endNode in this
                    // branch, so every later text, the inner row and the badges are nested inside
                    // it.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    val setMeasurePolicy = k2.g_2.f
                    w0.r_2.I(setMeasurePolicy, columnPolicy, composer)
                    val setLocalMap = k2.g_2.e
                    w0.r_2.I(setLocalMap, localMap, composer)
                    val setKeyHash = k2.g_2.g
                    w0.r_2.y(composer, keyHash, setKeyHash)
                    val applyFlags = k2.g_2.h
                    w0.r_2.E(composer, applyFlags)
                    val setModifier = k2.g_2.d
                    w0.r_2.I(setModifier, materialized, composer)
                    val white = r1.u_2.e
                    val dimmed = r1.u_2.c(white, 0.85f)
                    val headerSize = f2.f_2.T(12)
                    val weight = u_2.r
                    la_2.b(
                        "Current plan", null, dimmed, headerSize, null, weight, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, composer, 1597830, 0, 262058,
                    )
                    // With details null and subscription.plan null, plan becomes "free" and is
                    // shown as "Free".
                    val plan = details?.plan ?: subscription.plan ?: "free"
                    val trialEnd = subscription.trialEnd
                    val cancelAtPeriodEnd = subscription.cancelAtPeriodEnd
                    val locale = Locale.ROOT
                    // Locale.ROOT keeps lowercasing the same under every device locale, so
                    // "STUDENT" maps to "Student · Monthly" everywhere. Both "student" and
                    // "student_monthly" give that label, and both "" and "free" give "Free". Any
                    // other value is passed to ma.q_2.k1 with "_" and then to s9.m_2.k0 with " "
                    // and FormatLambdas(16).
                    val planLabel = when (plan.lowercase(locale)) {
                        "student" -> "Student \u00b7 Monthly"
                        "student_annual" -> "Student \u00b7 Annual"
                        "school" -> "School"
                        "" -> "Free"
                        "free" -> "Free"
                        "student_semiannual" -> "Student \u00b7 6 Months"
                        "student_monthly" -> "Student \u00b7 Monthly"
                        else -> s9.m_2.k0(ma.q_2.k1(plan, arrayOf("_"), 6), " ", null, null, FormatLambdas(16), 30)
                    }
                    la_2.b(
                        planLabel, null, white, f2.f_2.T(28), null, weight, AppFonts.display, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 1597824, 0, 261930,
                    )
                    // The inner row is opened inside the still-open column. It is closed by the
                    // first of the two endNode calls, so only the status badges belong to it.
                    val rowPolicy: w1_2 = v1_2.a(v.i_2.a, k1.c_2.s, composer, 48)
                    val rowKeyHash = impl.compositeKeyHashCode.hashCode()
                    val rowLocalMap: l1_2 = impl.currentCompositionLocalMap
                    val rowModifier = k1.a_2.c(companion, composer)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    w0.r_2.I(setMeasurePolicy, rowPolicy, composer)
                    w0.r_2.I(setLocalMap, rowLocalMap, composer)
                    // This single call takes the key hash together with the setKeyHash and
                    // applyFlags constants, where the column uses separate y and E calls for the
                    // same two steps.
                    q0.b_2.t(rowKeyHash, composer, setKeyHash, composer, applyFlags)
                    w0.r_2.I(setModifier, rowModifier, composer)
                    // Known statuses map to fixed words, and both spellings "canceled" and
                    // "cancelled" become "Cancelled". For any other value, only the first
                    // character is uppercased.
                    var statusLabel = details?.status ?: "active"
                    when (statusLabel.lowercase(locale)) {
                        "active" -> statusLabel = "Active"
                        "expired" -> statusLabel = "Expired"
                        "paused" -> statusLabel = "Paused"
                        "canceled" -> statusLabel = "Cancelled"
                        "cancelled" -> statusLabel = "Cancelled"
                        "past_due" -> statusLabel = "Past due"
                        "trialing" -> statusLabel = "Trial"
                        else -> if (statusLabel.length > 0) {
                            // The length check guards index 0 for an empty status, which stays
                            // empty. For example, "incomplete" becomes "Incomplete", while
                            // "INCOMPLETE" is unchanged because the rest of the string keeps its
                            // case.
                            statusLabel = statusLabel[0].toString().uppercase(locale) + statusLabel.substring(1)
                        }
                    }
                    // The tone is derived again from the same fallback, independently of the
                    // label. An unknown status therefore shows capitalised text with the Neutral
                    // tone.
                    val status = details?.status ?: "active"
                    val tone = when (status.lowercase(locale)) {
                        "active" -> StatusTone.Success
                        "expired" -> StatusTone.Danger
                        "paused" -> StatusTone.Warning
                        "canceled" -> StatusTone.Danger
                        "cancelled" -> StatusTone.Danger
                        "past_due" -> StatusTone.Warning
                        "trialing" -> StatusTone.Info
                        else -> StatusTone.Neutral
                    }
                    StatusBadge.show(statusLabel, null, tone, null, false, composer, 0, 58)
                    // The replace group wraps the optional badge under a fixed key. Its start and
                    // end must pair even when cancelAtPeriodEnd is false and nothing is emitted.
                    impl.startReplaceGroup(-1193348907)
                    if (cancelAtPeriodEnd) {
                        // Only when the subscription cancels at period end, v.c_2.h with a
                        // 6f-sized modifier precedes a second, Warning-toned badge.
                        v.c_2.h(a2_2.s(companion, 6f), composer)
                        StatusBadge.show("Cancels at period end", null, StatusTone.Warning, null, false, composer, 390, 58)
                    }
                    impl.endReplaceGroup()
                    // Ends the row. The date lines below go directly into the column.
                    impl.endNode()
                    val periodEnd = subscription.currentPeriodEnd
                    impl.startReplaceGroup(1253486561)
                    // The line appears only when periodEnd is non-null and ma.q_2.a1 rejects it.
                    // cancelAtPeriodEnd chooses between "Access until" and "Renews on", and both
                    // are followed by ma.q_2.t1(10, periodEnd).
                    if (periodEnd != null && !ma.q_2.a1(periodEnd)) {
                        la_2.b(
                            if (cancelAtPeriodEnd) "Access until " + ma.q_2.t1(10, periodEnd)
                            else "Renews on " + ma.q_2.t1(10, periodEnd),
                            null, r1.u_2.c(white, 0.88f), f2.f_2.T(13), null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, composer, 24960, 0, 262122,
                        )
                    }
                    impl.endReplaceGroup()
                    impl.startReplaceGroup(1253499169)
                    // The trial line uses its own replace group and the same null and ma.q_2.a1
                    // test, so it can appear alongside the period line or without it.
                    if (trialEnd != null && !ma.q_2.a1(trialEnd)) {
                        la_2.b(
                            "Trial ends " + ma.q_2.t1(10, trialEnd), null, r1.u_2.c(white, 0.88f), f2.f_2.T(13),
                            null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262122,
                        )
                    }
                    impl.endReplaceGroup()
                    // Closes the outer column opened at the start of this branch, balancing the
                    // two node starts.
                    impl.endNode()
                }
            }
        }
        // Every kind returns the same r9.z_2.a, including the branches that skipped.
        return r9.z_2.a
    }
}
