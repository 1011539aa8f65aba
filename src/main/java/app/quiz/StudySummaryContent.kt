/*
 * Draws pieces of a study summary, choosing the layout by caseIndex. Case 0 lists concept gaps,
 * case 1 builds the gaps header, case 2 lays out a row of session totals, and any other index
 * wraps a new case 2 instance in a card. The same items list is read as strings in case 0 and as
 * RecentSession values in case 2, so other element types throw ClassCastException. The three
 * invoke arguments are cast per case, and each node opened with startReusableNode is closed with
 * endNode before the branch returns.
 */
package app.quiz

import app.concept.ui.PlanItemContent
import app.navigation.routes.AppHelpers
import app.progress2.iconHeader
import app.review.SessionScreens
import app.theme.ThemeColors
import app.ui.compose2.ScreenComposables
import com.beltedex.shared.model.RecentSession
import r1.u0_2
import t0.i7_2
import t0.q9
import v.a2_2
import v.v1_2

/**
 * caseIndex picks the branch and items feeds it. Instances are handed to e1.i_2.c as composable
 * content, as QuestionCard does with case 0.
 */
internal class StudySummaryContent(val caseIndex: Int, val items: List<*>) : Function3<Any, Any, Any, Unit> {
  public override fun invoke(p0: Any, p1: Any, p2: Any) {
    val modifier = k1.o_2.a
    when (caseIndex) {
      0 -> {
        // List of concept gaps shown inside the animated section
        p0 as m.z_2
        // Case 0 has no skipping check, so its column is emitted on every pass and the flags value
        // is read but never used.
        val composer = p1 as w0.m_2
        (p2 as Number).toInt()
        val columnModifier = v.c_2.D(modifier, 0.0f, 12f, 0.0f, 0.0f, 13)
        val measurePolicy = v.t_2.a(v.i_2.c, k1.c_2.u, composer, 0)
        val composerImpl = composer as w0.q_2
        val keyHash = composerImpl.compositeKeyHashCode.hashCode()
        val locals = composerImpl.currentCompositionLocalMap
        val materialized = k1.a_2.c(columnModifier, composer)
        val factory = k2.g_2.b
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
          composerImpl.createNode(factory)
        } else {
          composerImpl.useNode()
        }
        w0.r_2.I(k2.g_2.f, measurePolicy, composer)
        w0.r_2.I(k2.g_2.e, locals, composer)
        w0.r_2.y(composer, keyHash, k2.g_2.g)
        w0.r_2.E(composer, k2.g_2.h)
        w0.r_2.I(k2.g_2.d, materialized, composer)
        val spacing = 8f
        ScreenComposables.sectionHeader(v.c_2.D(modifier, 0.0f, 0.0f, 0.0f, spacing, 7), composer, 6)
        composerImpl.startReplaceGroup(984076516)
        // Each gap is cast to String and shown in a q9.a surface whose content is a
        // PlanItemContent built from the gap and its zero-based index.
        items.forEachIndexed { index, item ->
          val gap = item as String
          q9.a(
            v.c_2.D(a2_2.e(modifier, 1.0f), 0.0f, 0.0f, 0.0f, spacing, 7),
            c0.e_2.b(10f),
            ThemeColors.gapBackground(composer),
            0L,
            0.0f,
            0.0f,
            null,
            e1.i_2.c(-363637640, PlanItemContent(gap, index, 2), composer),
            composer,
            12583302,
            120
          )
        }
        // The replace group around the loop closes first and the column node after it, mirroring
        // the order they were opened.
        composerImpl.endReplaceGroup()
        composerImpl.endNode()
        return
      }
      1 -> {
        // Header of the concept gaps list
        p0 as x.b_2
        val composer = p1 as w0.m_2
        val changed = (p2 as Number).toInt()
        // As in case 2 and the default branch, this case returns early when the masked flags equal
        // 16 and the composer is skipping.
        if ((changed and 0x11) == 16) {
          val composerImpl = composer as w0.q_2
          if (composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
            return
          }
        }
        // The icon is cached in SessionScreens.trackChangesIcon. Only a call that finds the cache
        // empty runs the path builder below, and later calls reuse the stored vector.
        var icon: androidx.compose.ui.graphics.vector.ImageVector? = SessionScreens.trackChangesIcon
        if (icon == null) {
          // Build the icon once and cache it
          val builder = x1.e_2("Outlined.TrackChanges", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
          val fillType = x1.g0_2.a
          val fill = u0_2.of(r1.u_2.b)
          // The path commands are added in order, and the finished path is attached to the builder
          // together with the fill before the icon is built.
          val path = a5.e_2(2)
          path.p(19.07f, 4.93f)
          path.o(-1.41f, 1.41f)
          path.i(19.1f, 7.79f, 20.0f, 9.79f, 20.0f, 12.0f)
          path.j(0.0f, 4.42f, -3.58f, 8.0f, -8.0f, 8.0f)
          path.s(-8.0f, -3.58f, -8.0f, -8.0f)
          path.j(0.0f, -4.08f, 3.05f, -7.44f, 7.0f, -7.93f)
          path.u(2.02f)
          path.i(8.16f, 6.57f, 6.0f, 9.03f, 6.0f, 12.0f)
          path.j(0.0f, 3.31f, 2.69f, 6.0f, 6.0f, 6.0f)
          path.s(6.0f, -2.69f, 6.0f, -6.0f)
          path.j(0.0f, -1.66f, -0.67f, -3.16f, -1.76f, -4.24f)
          path.o(-1.41f, 1.41f)
          path.i(15.55f, 9.9f, 16.0f, 10.9f, 16.0f, 12.0f)
          path.j(0.0f, 2.21f, -1.79f, 4.0f, -4.0f, 4.0f)
          path.s(-4.0f, -1.79f, -4.0f, -4.0f)
          path.j(0.0f, -1.86f, 1.28f, -3.41f, 3.0f, -3.86f)
          path.u(2.14f)
          path.j(-0.6f, 0.35f, -1.0f, 0.98f, -1.0f, 1.72f)
          path.j(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
          path.s(2.0f, -0.9f, 2.0f, -2.0f)
          path.j(0.0f, -0.74f, -0.4f, -1.38f, -1.0f, -1.72f)
          path.t(2.0f)
          path.m(-1.0f)
          path.i(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
          path.s(4.48f, 10.0f, 10.0f, 10.0f)
          path.s(10.0f, -4.48f, 10.0f, -10.0f)
          path.j(0.0f, -2.76f, -1.12f, -5.26f, -2.93f, -7.07f)
          path.h()
          x1.e_2.a(builder, path.b, 0, fill)
          icon = builder.b()
          SessionScreens.trackChangesIcon = icon
        }
        // The subtitle pluralises on the count: 1 item gives "1 concept below target, weakest
        // first", 3 items give "3 concepts …", and an empty list gives "0 concepts …".
        iconHeader(
          icon,
          "Close these gaps first",
          items.size.toString() + " concept" + (if (items.size == 1) "" else "s") + " below target, weakest first",
          composer,
          48
        )
        return
      }
      2 -> {
        // Summary row: session count, total study time and sessions with gains
        p0 as v.v_2
        val composer = p1 as w0.m_2
        val changed = (p2 as Number).toInt()
        if ((changed and 0x11) == 16) {
          val composerImpl = composer as w0.q_2
          if (composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
            return
          }
        }
        val rowModifier = v.c_2.z(a2_2.e(modifier, 1.0f), 16f)
        val measurePolicy = v1_2.a(v.i_2.f, k1.c_2.r, composer, 6)
        val composerImpl = composer as w0.q_2
        val keyHash = composerImpl.compositeKeyHashCode.hashCode()
        val locals = composerImpl.currentCompositionLocalMap
        val materialized = k1.a_2.c(rowModifier, composer)
        val factory = k2.g_2.b
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
          composerImpl.createNode(factory)
        } else {
          composerImpl.useNode()
        }
        w0.r_2.I(k2.g_2.f, measurePolicy, composer)
        w0.r_2.I(k2.g_2.e, locals, composer)
        w0.r_2.y(composer, keyHash, k2.g_2.g)
        w0.r_2.E(composer, k2.g_2.h)
        w0.r_2.I(k2.g_2.d, materialized, composer)
        // The first figure is simply the number of sessions in items.
        SessionScreens.ProgressRow(items.size.toString(), "Total", ThemeColors.totalColor(composer), composer, 48)
        // Minutes are summed from each session's durationMin; for example, sessions of 25 and 40
        // give 65, which is passed to AppHelpers.withUnit with "m". An empty list gives 0.
        var totalMinutes = 0
        for (session in items) {
          totalMinutes += (session as RecentSession).durationMin
        }
        SessionScreens.ProgressRow(
          AppHelpers.withUnit(totalMinutes, "m"),
          "Study Time",
          ThemeColors.studyTimeColor(composer),
          composer,
          48
        )
        // Only sessions with masteryGained strictly above zero are counted, so a gain of exactly
        // 0.0 is left out.
        val withGains = items.count { (it as RecentSession).masteryGained > 0.0f }
        SessionScreens.ProgressRow(
          withGains.toString(),
          "With Gains",
          ThemeColors.gainsColor(composer),
          composer,
          48
        )
        composerImpl.endNode()
        return
      }
      else -> {
        // Card wrapping the summary row
        p0 as x.b_2
        // This branch covers every caseIndex other than 0, 1 and 2, including negatives. It nests
        // StudySummaryContent(2, items) as the card's content, so the summary row is drawn inside
        // the card.
        val composer = p1 as w0.m_2
        val changed = (p2 as Number).toInt()
        if ((changed and 0x11) == 16) {
          val composerImpl = composer as w0.q_2
          if (composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
            return
          }
        }
        val cardModifier = a2_2.e(modifier, 1.0f)
        val cardShape = c0.e_2.b(16f)
        val cardColors = i7_2.r(ThemeColors.cardBackground(composer), composer, 0)
        val composerImpl = composer as w0.q_2
        composerImpl.startReplaceGroup(-2126052702)
        i7_2.w(1, composerImpl)
        i7_2.d(
          cardModifier,
          cardShape,
          cardColors,
          null,
          q0.b_2.n(composerImpl, 1, false),
          e1.i_2.c(903363014, StudySummaryContent(2, items), composerImpl),
          composerImpl,
          196614,
          8
        )
        return
      }
    }
  }
}
