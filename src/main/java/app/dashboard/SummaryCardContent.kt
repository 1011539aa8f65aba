/*
 * Builds card bodies on a composer in four layouts chosen by variant: a column for an evidence
 * event, a row for a study plan concept, a row for a recent session, and a default case that hosts
 * content derived from item and color in remembered state. Each of the first three branches reads
 * the changed flags first and returns early when the composer can skip. Every node is opened with
 * startReusableNode, created when the composer is inserting and reused otherwise, given its
 * properties, and closed with endNode. Starts and ends must nest in the same order each time.
 * Conditional children sit inside replace groups with fixed keys, so later siblings keep their
 * positions whichever arm runs.
 */
package app.dashboard

import app.session.SessionTagContent
import app.shapes.AppShapes
import app.theme.ThemeColors
import com.beltedex.shared.model.EvidenceEvent
import com.beltedex.shared.model.RecentSession
import com.beltedex.shared.repository.StudyPlanConcept
import app.navigation.routes.y_2
import t0.d1_2
import t0.la_2
import t0.m4_2
import t0.q9
import v.a2_2
import v.e1_2
import v.h0_2
import v.t_2
import v.v1_2
import w0.q_2

/**
 * Card content. [variant] picks the layout: 0 an evidence event, 1 a study plan concept row,
 * 2 a recent session row, otherwise a box hosting the [item] content with [color].
 */
class SummaryCardContent : ea.f_2 {

    /**
     * The two-argument constructor fixes this at 1; the general constructor takes any value, and
     * anything outside 0 to 2 falls to the default branch.
     */
    @JvmField
    val variant: Int

    /**
     * Used as the header text colour in variant 0, the dot fill in variant 1 and the tag tint in
     * variant 2, and passed along with item in the default branch.
     */
    @JvmField
    val color: Long

    /**
     * Cast in invoke to the type its variant expects, so an item that does not match the variant
     * throws ClassCastException at that cast.
     */
    @JvmField
    val item: Any?

    constructor(color: Long, studyPlanConcept: StudyPlanConcept) {
        // Tying variant 1 to this constructor means a study plan concept is always rendered by the
        // concept-row branch.
        this.variant = 1
        this.color = color
        this.item = studyPlanConcept
    }

    /**
     * Nothing here checks that item matches variant; the caller must pair them.
     */
    constructor(item: Any?, variant: Int, color: Long) {
        this.variant = variant
        this.item = item
        this.color = color
    }

    /**
     * The first argument is never read; o3 is the composer and o4 the changed flags, and every
     * branch returns the same shared value.
     */
    override fun invoke(o2: Any?, o3: Any?, o4: Any?): Any? {
        // defaultShape is the shape for the dot and badge backgrounds, and modifier is the
        // starting value that every modifier chain below extends.
        val defaultShape = r1.c0_2.b
        val unit = r9.z_2.a
        val modifier = k1.o_2.a
        when (variant) {
            0 -> {
                val composer = o3 as w0.m_2
                val changed = (o4 as Number).toInt()
                // changed and 0x11 equals 16 only when bit 0x10 is set and bit 0x01 is clear, so
                // 16 qualifies and 17 does not; the composer must also report skipping before the
                // group is skipped.
                if ((changed and 0x11) == 16) {
                    val skipping = composer as q_2
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return unit
                    }
                }
                val padded = v.c_2.z(modifier, 10f)
                val evidenceEvent = item as EvidenceEvent
                val columnPolicy = t_2.a(v.i_2.c, k1.c_2.u, composer, 0)
                val impl = composer as q_2
                // The key hash and local map are read before the node opens, then written onto the
                // node once it has been created or reused.
                val keyHash = impl.compositeKeyHashCode.hashCode()
                val locals = impl.currentCompositionLocalMap
                val materialized = k1.a_2.c(padded, composer)
                val nodeFactory = k2.g_2.b
                impl.startReusableNode()
                // On first composition the composer is inserting and a new node is built from the
                // factory; on recomposition the existing node is taken back instead.
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                // Properties are applied in a fixed sequence: measure policy, locals, key hash,
                // the reuse step, then the materialized modifier.
                w0.r_2.I(k2.g_2.f, columnPolicy, composer)
                w0.r_2.I(k2.g_2.e, locals, composer)
                w0.r_2.y(composer, keyHash, k2.g_2.g)
                w0.r_2.E(composer, k2.g_2.h)
                w0.r_2.I(k2.g_2.d, materialized, composer)
                // Header line: type, source and duration
                val header = "${evidenceEvent.eventType}  \u2022  ${evidenceEvent.source}  \u2022  ${evidenceEvent.durationMs}ms"
                val headerSize = f2.f_2.T(11)
                val headerWeight = z2.u_2.r
                la_2.b(header, null, color, headerSize, null, headerWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, composer, 1597440, 0, 262058)
                val detail = evidenceEvent.detail
                val detailSize = f2.f_2.T(10)
                la_2.b(detail, null, r1.u_2.c, detailSize, null, null, z2.l_2.l, 0L, null, null, 0L, 0, false, 0, 0,
                    null, composer, 24960, 0, 261994)
                // The group is opened whether or not errorTag is null, so the optional line never
                // shifts the slot positions of later content.
                impl.startReplaceGroup(2041216885)
                val errorTag = evidenceEvent.errorTag
                if (errorTag != null) {
                    val errorText = "error_tag=" + errorTag
                    val errorSize = f2.f_2.T(10)
                    la_2.b(errorText, null, ThemeColors.error(composer), errorSize, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, composer, 24576, 0, 262122)
                }
                impl.endReplaceGroup()
                // Closes the column opened before the header, after all three possible lines.
                impl.endNode()
            }
            1 -> {
                val composer = o3 as w0.m_2
                val changed = (o4 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val skipping = composer as q_2
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return unit
                    }
                }
                // The row starts from the base modifier made full width and then extended with
                // 14f.
                val rowModifier = v.c_2.z(a2_2.e(modifier, 1.0f), 14f)
                val verticalAlignment = k1.c_2.s
                val studyPlanConcept = item as StudyPlanConcept
                val rowPolicy = v1_2.a(v.i_2.a, verticalAlignment, composer, 48)
                val impl = composer as q_2
                val keyHash = impl.compositeKeyHashCode.hashCode()
                val locals = impl.currentCompositionLocalMap
                val materialized = k1.a_2.c(rowModifier, composer)
                val nodeFactory = k2.g_2.b
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                val setMeasurePolicy = k2.g_2.f
                w0.r_2.I(setMeasurePolicy, rowPolicy, composer)
                val setLocals = k2.g_2.e
                w0.r_2.I(setLocals, locals, composer)
                val setKeyHash = k2.g_2.g
                w0.r_2.y(composer, keyHash, setKeyHash)
                val reuse = k2.g_2.h
                w0.r_2.E(composer, reuse)
                val setModifier = k2.g_2.d
                w0.r_2.I(setModifier, materialized, composer)
                // Coloured dot
                v.m_2.a(p.o_2.f(o1.h_2.c(a2_2.o(modifier, 8f), c0.e_2.a), color, defaultShape), composer, 0)
                v.c_2.h(a2_2.s(modifier, 12f), composer)
                if (!(1.0f > 0.0)) {
                    w.a_2.a("invalid weight; must be greater than zero")
                }
                // Everything from here to the first endNode forms the inner column that holds the
                // title and description.
                val weight = e1_2(1.0f, true)
                val columnPolicy = t_2.a(v.i_2.c, k1.c_2.u, composer, 0)
                val columnKeyHash = impl.compositeKeyHashCode.hashCode()
                val columnLocals = impl.currentCompositionLocalMap
                val columnMaterialized = k1.a_2.c(weight, composer)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                w0.r_2.I(setMeasurePolicy, columnPolicy, composer)
                w0.r_2.I(setLocals, columnLocals, composer)
                q0.b_2.t(columnKeyHash, composer, setKeyHash, composer, reuse)
                w0.r_2.I(setModifier, columnMaterialized, composer)
                val title = studyPlanConcept.title
                val titleSize = f2.f_2.T(14)
                val titleWeight = z2.u_2.q
                val cardShape = AppShapes.cardShape
                la_2.b(title, null, ThemeColors.textPrimary(composer), titleSize, null, titleWeight, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058)
                val description = studyPlanConcept.description
                val descriptionSize = f2.f_2.T(12)
                la_2.b(description, null, ThemeColors.textSecondary(composer), descriptionSize, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122)
                // The first endNode closes the inner column, so the trailing icon call below lands
                // in the outer row, after the text.
                impl.endNode()
                m4_2.b(q0.a_2.d(), null, a2_2.o(modifier, 20f), ThemeColors.textSecondary(composer), composer, 432, 0)
                // Closes the outer row opened before the dot.
                impl.endNode()
            }
            2 -> {
                val composer = o3 as w0.m_2
                val changed = (o4 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val skipping = composer as q_2
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return unit
                    }
                }
                val fullWidth = a2_2.e(modifier, 1.0f)
                val gap = 14f
                val rowModifier = v.c_2.z(fullWidth, gap)
                val verticalAlignment = k1.c_2.s
                val recentSession = item as RecentSession
                val rowPolicy = v1_2.a(v.i_2.a, verticalAlignment, composer, 48)
                val impl = composer as q_2
                val keyHash = impl.compositeKeyHashCode.hashCode()
                val locals = impl.currentCompositionLocalMap
                val materialized = k1.a_2.c(rowModifier, composer)
                val nodeFactory = k2.g_2.b
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                val setMeasurePolicy = k2.g_2.f
                w0.r_2.I(setMeasurePolicy, rowPolicy, composer)
                val setLocals = k2.g_2.e
                w0.r_2.I(setLocals, locals, composer)
                val setKeyHash = k2.g_2.g
                w0.r_2.y(composer, keyHash, setKeyHash)
                val reuse = k2.g_2.h
                w0.r_2.E(composer, reuse)
                val setModifier = k2.g_2.d
                w0.r_2.I(setModifier, materialized, composer)
                val badgeModifier = o1.h_2.c(a2_2.o(modifier, 46f), c0.e_2.a)
                val scoreGain = recentSession.scoreGain
                val startedAt = recentSession.startedAt
                val correctCount = recentSession.correctCount
                val segmentCount = recentSession.segmentCount
                val questionCount = recentSession.questionCount
                val badgeColor: Long
                // A positive gain picks the success colour adjusted with 0.12, and zero or
                // negative picks surfaceVariant; the two arms use different group keys, so
                // switching arms replaces the group.
                if (scoreGain > 0.0f) {
                    impl.startReplaceGroup(1805087512)
                    badgeColor = r1.u_2.c(ThemeColors.success(composer), 0.12f)
                    impl.endReplaceGroup()
                } else {
                    impl.startReplaceGroup(1805089080)
                    badgeColor = ThemeColors.surfaceVariant(composer)
                    impl.endReplaceGroup()
                }
                val badgeBackground = p.o_2.f(badgeModifier, badgeColor, defaultShape)
                // The badge is its own node, opened below and closed before the spacer, with the
                // background chosen above.
                val boxPolicy = v.m_2.d(k1.c_2.m, false)
                val badgeKeyHash = impl.compositeKeyHashCode.hashCode()
                val badgeLocals = impl.currentCompositionLocalMap
                val badgeMaterialized = k1.a_2.c(badgeBackground, composer)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                w0.r_2.I(setMeasurePolicy, boxPolicy, composer)
                w0.r_2.I(setLocals, badgeLocals, composer)
                q0.b_2.t(badgeKeyHash, composer, setKeyHash, composer, reuse)
                w0.r_2.I(setModifier, badgeMaterialized, composer)
                // Gain badge: percentage when positive, icon otherwise
                if (scoreGain > 0.0f) {
                    impl.startReplaceGroup(-215904599)
                    // The percentage is truncated: a scoreGain of 0.257 gives 25, and any gain
                    // under 0.01 still shows 0.
                    val gainText = h0_2.c("+", (scoreGain * 100).toInt(), "%")
                    val gainSize = f2.f_2.T(12)
                    la_2.b(gainText, null, ThemeColors.success(composer), gainSize, null, z2.u_2.s, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058)
                    impl.endReplaceGroup()
                } else {
                    impl.startReplaceGroup(-215625041)
                    m4_2.b(r0.a_2.u(), null, a2_2.o(modifier, 22f), ThemeColors.textMuted(composer), composer, 432, 0)
                    impl.endReplaceGroup()
                }
                // Closes the badge, so the spacer and column that follow are siblings of it in the
                // outer row.
                impl.endNode()
                v.c_2.h(a2_2.s(modifier, gap), composer)
                if (!(1.0f > 0.0)) {
                    w.a_2.a("invalid weight; must be greater than zero")
                }
                val weight = e1_2(1.0f, true)
                val columnPolicy = t_2.a(v.i_2.c, k1.c_2.u, composer, 0)
                val columnKeyHash = impl.compositeKeyHashCode.hashCode()
                val columnLocals = impl.currentCompositionLocalMap
                val columnMaterialized = k1.a_2.c(weight, composer)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                w0.r_2.I(setMeasurePolicy, columnPolicy, composer)
                w0.r_2.I(setLocals, columnLocals, composer)
                q0.b_2.t(columnKeyHash, composer, setKeyHash, composer, reuse)
                w0.r_2.I(setModifier, columnMaterialized, composer)
                val title = recentSession.title
                // If the check on the title returns true, the fixed text "Learning Session" is
                // shown in place of the title.
                val titleText = if (ma.q_2.a1(title)) "Learning Session" else title
                val titleSize = f2.f_2.T(15)
                val titleWeight = z2.u_2.r
                la_2.b(titleText, null, ThemeColors.textPrimary(composer), titleSize, null, titleWeight, null, 0L,
                    null, null, 0L, 2, false, 1, 0, null, composer, 1597440, 24960, 241578)
                val spacing = 4f
                v.c_2.h(a2_2.g(modifier, spacing), composer)
                // This inner row holds the tag, duration and segment count, and it is closed at
                // the first endNode after the segment group.
                val detailPolicy = v1_2.a(v.i_2.h(6f), verticalAlignment, composer, 54)
                val detailKeyHash = impl.compositeKeyHashCode.hashCode()
                val detailLocals = impl.currentCompositionLocalMap
                val detailMaterialized = k1.a_2.c(modifier, composer)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                w0.r_2.I(setMeasurePolicy, detailPolicy, composer)
                w0.r_2.I(setLocals, detailLocals, composer)
                q0.b_2.t(detailKeyHash, composer, setKeyHash, composer, reuse)
                w0.r_2.I(setModifier, detailMaterialized, composer)
                impl.startReplaceGroup(-1746189143)
                // The tag chip is emitted only when the same check used on the title returns false
                // for the tag; it gets SessionTagContent with variant 0 and this card's color.
                if (!ma.q_2.a1(recentSession.tag)) {
                    q9.a(null, c0.e_2.b(spacing), r1.u_2.c(color, 0.12f), 0L, 0.0f, 0.0f, null,
                        e1.i_2.c(-236043061, SessionTagContent(recentSession, 0, color), composer), composer,
                        12582912, 121)
                }
                impl.endReplaceGroup()
                val durationText = y_2.i(recentSession.durationMinutes, " min")
                val durationSize = f2.f_2.T(12)
                la_2.b(durationText, null, ThemeColors.textSecondary(composer), durationSize, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122)
                impl.startReplaceGroup(-1746161732)
                // The separator and segment count appear only for a positive count, so zero or
                // negative counts leave just the duration.
                if (segmentCount > 0) {
                    val separatorSize = f2.f_2.T(12)
                    la_2.b("\u00b7", null, ThemeColors.textMuted(composer), separatorSize, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, composer, 24582, 0, 262122)
                    val segmentsText = y_2.i(segmentCount, " segments")
                    val segmentsSize = f2.f_2.T(12)
                    la_2.b(segmentsText, null, ThemeColors.textSecondary(composer), segmentsSize, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122)
                }
                impl.endReplaceGroup()
                // Closes the detail row; the correct-count group below is still inside the column.
                impl.endNode()
                impl.startReplaceGroup(1655685925)
                // With no questions the line is left out. For correctCount 7 and questionCount 10
                // it reads "7/10 correct" in the warning colour, since 7 < 10; 10/10 takes the
                // other arm.
                if (questionCount > 0) {
                    v.c_2.h(a2_2.g(modifier, spacing), composer)
                    val correctText = q0.b_2.k(StringBuilder().append(correctCount).append("/"), questionCount,
                        " correct")
                    val correctSize = f2.f_2.T(12)
                    val correctColor: Long
                    if (correctCount >= questionCount) {
                        correctColor = q0.b_2.d(impl, 1655695887, composer, false)
                    } else {
                        impl.startReplaceGroup(1655696431)
                        correctColor = ThemeColors.warning(composer)
                        impl.endReplaceGroup()
                    }
                    la_2.b(correctText, null, correctColor, correctSize, null, z2.u_2.q, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 1597440, 0, 262058)
                }
                impl.endReplaceGroup()
                // Closes the column, so the time text below sits directly in the outer row.
                impl.endNode()
                impl.startReplaceGroup(1805192723)
                // Time of day taken from the start timestamp
                if (startedAt.length > 11) {
                    // Characters 11 to 15 are taken, which is the hour and minute for a timestamp
                    // shaped like "....-..-..T14:30:00" (giving "14:30"). A string of length 13
                    // yields only indices 11 and 12, and the length > 11 guard keeps the start
                    // index valid.
                    val timeText = startedAt.substring(11, Math.min(16, startedAt.length))
                    val timeSize = f2.f_2.T(12)
                    la_2.b(timeText, null, ThemeColors.textMuted(composer), timeSize, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, composer, 24576, 0, 262122)
                }
                impl.endReplaceGroup()
                // Closes the outer session row opened at the top of this branch.
                impl.endNode()
            }
            else -> {
                val composer = o3 as w0.m_2
                // This branch does no skip check and runs on every call.
                val content = d1_2.g(item as ea.e_2?, color, composer)
                val impl = composer as q_2
                var remembered = impl.rememberedValue()
                // The first composition finds the empty sentinel and stores a new holder
                // initialised with content. Later calls reuse that same holder.
                if (remembered === w0.l_2.a) {
                    remembered = w0.r_2.B(content)
                    impl.updateRememberedValue(remembered)
                }
                val state = remembered as w0.x0_2<Any?>
                // Only non-null content overwrites the holder, so a null result keeps the last
                // non-null content on screen.
                if (content != null) {
                    state.value = content
                }
                val boxPolicy = v.m_2.d(k1.c_2.m, false)
                val keyHash = w0.r_2.v(composer)
                val locals = impl.currentCompositionLocalMap
                val materialized = k1.a_2.c(modifier, composer)
                val nodeFactory = k2.g_2.b
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                w0.r_2.I(k2.g_2.f, boxPolicy, composer)
                w0.r_2.I(k2.g_2.e, locals, composer)
                val setKeyHash = k2.g_2.g
                // The key hash is written only when the node is new or the stored value differs,
                // which avoids rewriting it on every recomposition.
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    q0.b_2.u(keyHash, impl, keyHash, setKeyHash)
                }
                w0.r_2.I(k2.g_2.d, materialized, composer)
                // A null value opens an empty group under its own key. Otherwise the content is
                // invoked with the composer and 0 inside a group with a different key, so the two
                // cases never share slots.
                val current = state.value as ea.e_2?
                if (current == null) {
                    impl.startReplaceGroup(-1538103400)
                } else {
                    impl.startReplaceGroup(-326710903)
                    current.invoke(composer, 0)
                }
                impl.endReplaceGroup()
                impl.endNode()
            }
        }
        // Reached by every branch that does not skip early.
        return unit
    }
}
