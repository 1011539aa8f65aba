/*
 * Renders two readiness views selected by variant, both taking their data from the untyped
 * subjects list. Variant 0 treats each item as a SubjectReadiness and draws a header followed by
 * one row per subject: an icon badge, then a weighted column holding the name and percentage, a
 * progress bar and a concept count, all colored by a readiness band. Any other variant treats the
 * list as status-to-count pairs and draws a legend row for each nonzero count, with a colored
 * square, a label and the count. Both build their layout nodes by hand in start, configure, emit
 * children, end order, and the palette supplies the neutral colors.
 */
package app.plan.ui

import artwork.SubjectIcons
import checks.Preconditions
import com.beltedex.shared.repository.SubjectReadiness
import components.Components
import draw.Clips
import font.FontWeights
import foundation.DrawModifiers
import graphics.Shapes
import layout.Arrangements
import layout.BoxKt
import layout.ColumnMeasurePolicies
import layout.Layouts
import layout.RowMeasurePolicies
import layout.SizeModifiers
import layout.WeightModifier
import mastery.MasteryLevels
import material.TextKt
import material.TypographyLocals
import node.NodeUpdaters
import outline.Outlines
import androidx.compose.runtime.Composer
import runtime.Updaters
import screens.MasteryColors
import shape.RoundedCorners
import theme.AppColors
import theme.Spacing
import theme.StatusColors
import ui.Alignments
import ui.ComposedModifiers
import ui.Modifier
import unit.TextUnits
import vector.ImageVector

/**
 * The element type of subjects depends on variant: SubjectReadiness items for 0 and Pair entries
 * of status string and number for every other value; a list of the wrong kind fails at the cast
 * inside the loop.
 */
class ReadinessContentLambda(
    val subjects: List<*>,
    val localSurface: AppColors,
    val variant: Int,
) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                // When the masked changed bits show no change and the composer is skipping, the
                // group is skipped and the previously emitted rows stay as they were.
                if ((changed and 0x11) == 16) {
                    val impl = composer as Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                Components.SectionHeader("Your subjects", null, composer, 6)
                Layouts.Spacer(SizeModifiers.height(Modifier, Spacing.medium), composer)
                // Rows are emitted in list order with no key per item, so the composition matches
                // each row to its position in the list.
                subjects.forEachIndexed { index, item ->
                    val subject = item as SubjectReadiness
                    val impl = composer as Composer
                    // The conditional spacer sits in its own replace group, so the first item,
                    // which emits none, and later items keep the same group structure for the
                    // content that follows.
                    impl.startReplaceGroup(-309431893)
                    if (index > 0) {
                        Layouts.Spacer(SizeModifiers.height(Modifier, Spacing.medium), composer)
                    }
                    impl.endReplaceGroup()
                    val subjectName = subject.name
                    // Readiness is read as a 0 to 1 fraction, scaled to a percentage and clamped
                    // to 0..100; for example 0.734 becomes 73.4 and 1.2 becomes 100.
                    val pct = (subject.readiness * 100f).coerceIn(0f, 100f)
                    val ready = subject.readyConcepts
                    val total = subject.totalConcepts
                    val progressColor: Long
                    // Bands: 73.4 reaches the first band (70 and above), 45 lands in the warning
                    // band, and 0.5 is below 1 and so gets localSurface.inactive rather than the
                    // danger color, even though it is not zero.
                    if (pct >= 70f) {
                        // This branch hands its group key to Outlines.highReadinessColor instead
                        // of opening the replace group here, while each other branch opens a group
                        // with its own key so the composer can tell the branches apart.
                        progressColor = Outlines.highReadinessColor(impl, 1200643943, composer, false)
                    } else if (pct >= 40f) {
                        impl.startReplaceGroup(1200645287)
                        progressColor = StatusColors.warning(composer)
                        impl.endReplaceGroup()
                    } else if (pct >= 1f) {
                        impl.startReplaceGroup(1200646629)
                        progressColor = StatusColors.danger(composer)
                        impl.endReplaceGroup()
                    } else {
                        impl.startReplaceGroup(1200648134)
                        impl.endReplaceGroup()
                        progressColor = localSurface.inactive
                    }
                    // Remembered icon, recomputed only when the subject name changes
                    impl.startReplaceGroup(1200649933)
                    // The icon lookup is cached in the composition slot and rerun only when
                    // changed reports a new subject name or the slot is still empty on first
                    // composition.
                    val nameChanged = impl.changed(subjectName)
                    var remembered = impl.rememberedValue()
                    if (nameChanged || remembered === Composer.Empty) {
                        remembered = SubjectIcons.iconFor(subjectName)
                        impl.updateRememberedValue(remembered)
                    }
                    val icon = remembered as ImageVector
                    impl.endReplaceGroup()
                    val centerVertically = Alignments.centerVertically
                    val startArrangement = Arrangements.start
                    // Outer row: icon and details column
                    val rowPolicy = RowMeasurePolicies.rowMeasurePolicy(startArrangement, centerVertically, composer, 48)
                    val rowKeyHash = impl.compoundKeyHash.hashCode()
                    val rowLocals = impl.currentCompositionLocalMap
                    val rowModifier = ComposedModifiers.materialize(Modifier, composer)
                    val constructor = NodeUpdaters.constructor
                    // Each of the three nested nodes follows the same sequence: start the reusable
                    // node, create it when inserting or reuse it otherwise, set measure policy,
                    // locals, key hash and modifier, then emit children; the matching endNode
                    // calls close them in reverse order.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    val setMeasurePolicy = NodeUpdaters.setMeasurePolicy
                    Updaters.set(setMeasurePolicy, rowPolicy, composer)
                    val setLocals = NodeUpdaters.setResolvedCompositionLocals
                    Updaters.set(setLocals, rowLocals, composer)
                    val setKeyHash = NodeUpdaters.setCompositeKeyHash
                    Updaters.setCompositeKeyHash(composer, rowKeyHash, setKeyHash)
                    val nodeAssertion = NodeUpdaters.applyOnDeactivatedNodeAssertion
                    Updaters.applyUpdate(composer, nodeAssertion)
                    val setModifier = NodeUpdaters.setModifier
                    Updaters.set(setModifier, rowModifier, composer)
                    // The 32-unit badge uses the band color, so the badge, the percentage and the
                    // bar share one color.
                    Components.IconBadge(icon, progressColor, 32f, null, composer, 384)
                    Layouts.Spacer(SizeModifiers.width(Modifier, Spacing.medium), composer)
                    if (!(1.0f > 0f)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    // Weight 1 with fill true gives the column all the width left after the badge
                    // and spacer, so long names are squeezed within it rather than widening the
                    // row.
                    val columnWeight = WeightModifier(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
                    // Details column: title row, progress bar, concept count
                    val columnPolicy = ColumnMeasurePolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
                    val columnKeyHash = impl.compoundKeyHash.hashCode()
                    val columnLocals = impl.currentCompositionLocalMap
                    val columnModifier = ComposedModifiers.materialize(columnWeight, composer)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    Updaters.set(setMeasurePolicy, columnPolicy, composer)
                    Updaters.set(setLocals, columnLocals, composer)
                    // The column and the title row pass their key hash through
                    // Outlines.updateKeyHash with the key-hash setter and node assertion, where
                    // the outer row calls the two Updaters methods directly.
                    Outlines.updateKeyHash(columnKeyHash, composer, setKeyHash, composer, nodeAssertion)
                    Updaters.set(setModifier, columnModifier, composer)
                    val titlePolicy = RowMeasurePolicies.rowMeasurePolicy(startArrangement, centerVertically, composer, 48)
                    val titleKeyHash = impl.compoundKeyHash.hashCode()
                    val titleLocals = impl.currentCompositionLocalMap
                    val titleModifier = ComposedModifiers.materialize(Modifier, composer)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    Updaters.set(setMeasurePolicy, titlePolicy, composer)
                    Updaters.set(setLocals, titleLocals, composer)
                    Outlines.updateKeyHash(titleKeyHash, composer, setKeyHash, composer, nodeAssertion)
                    Updaters.set(setModifier, titleModifier, composer)
                    // A blank name, including one made only of whitespace, is shown as Untitled;
                    // the icon lookup above still receives the raw name.
                    val title = if (subjectName.isBlank()) "Untitled" else subjectName
                    val typographyLocal = TypographyLocals.localTypography
                    val titleStyle = impl.consume(typographyLocal).bodyMedium
                    val titleWeight = FontWeights.semiBold
                    val titleColor = localSurface.textPrimary
                    if (!(1.0f > 0f)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    // The title takes weight 1 within its row, so the percentage text is pushed to
                    // the row's end.
                    TextKt.Text(title, WeightModifier(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true), titleColor, 0L, null, titleWeight,
                        null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131000)
                    // toInt truncates, so 73.4 shows as 73% and 99.9 as 99%, and 0.5 shows as 0%
                    // while drawn in the inactive color.
                    val percentText = "${pct.toInt()}%"
                    val percentStyle = impl.consume(typographyLocal).labelMedium
                    TextKt.Text(percentText, null, progressColor, 0L, null, FontWeights.bold, null, 0L, null, null, 0L, 0, false, 0, 0, percentStyle, composer,
                        1572864, 0, 131002)
                    // Closes the title row; the bar and count below are further children of the
                    // details column.
                    impl.endNode()
                    Layouts.Spacer(SizeModifiers.height(Modifier, 4f), composer)
                    // pct is divided back to a 0..1 fraction, and because it was clamped the bar
                    // never receives a value outside that range.
                    Components.ProgressBar(pct / 100f, null, progressColor, 0L, 0f, composer, 0)
                    Layouts.Spacer(SizeModifiers.height(Modifier, 2f), composer)
                    // With 3 ready of 8 the text reads "3 of 8 concepts ready"; a total of 0 or
                    // less gives "Not yet started" whatever the ready count is.
                    val conceptsText = if (total > 0) "$ready of $total concepts ready" else "Not yet started"
                    val conceptsStyle = impl.consume(typographyLocal).labelSmall
                    TextKt.Text(conceptsText, null, localSurface.textTertiary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, conceptsStyle, composer, 0, 0,
                        131066)
                    // Closes the details column and then the outer row, in reverse order of
                    // opening.
                    impl.endNode()
                    impl.endNode()
                }
            }
            else -> {
                if ((changed and 0x11) == 16) {
                    val impl = composer as Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // Only statuses with at least one concept are shown
                val nonEmpty = ArrayList<Any?>()
                for (entry in subjects) {
                    if (((entry as Pair<*, *>).second as Number).toInt() > 0) {
                        nonEmpty.add(entry)
                    }
                }
                // One row is emitted per remaining entry in list order, with no spacing between
                // rows added here.
                for (entry in nonEmpty) {
                    val pair = entry as Pair<*, *>
                    val status = pair.first as String
                    val count = (pair.second as Number).toInt()
                    val centerVertically = Alignments.centerVertically
                    val rowPolicy = RowMeasurePolicies.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48)
                    val impl = composer as Composer
                    val keyHash = impl.compoundKeyHash.hashCode()
                    val locals = impl.currentCompositionLocalMap
                    val rowModifier = ComposedModifiers.materialize(Modifier, composer)
                    val constructor = NodeUpdaters.constructor
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    Updaters.set(NodeUpdaters.setMeasurePolicy, rowPolicy, composer)
                    Updaters.set(NodeUpdaters.setResolvedCompositionLocals, locals, composer)
                    Updaters.setCompositeKeyHash(composer, keyHash, NodeUpdaters.setCompositeKeyHash)
                    Updaters.applyUpdate(composer, NodeUpdaters.applyOnDeactivatedNodeAssertion)
                    Updaters.set(NodeUpdaters.setModifier, rowModifier, composer)
                    // The swatch is 9 units square, clipped to corner radius 3 and filled with the
                    // color MasteryColors returns for the status string.
                    BoxKt.Box(
                        DrawModifiers.background(
                            Clips.clip(SizeModifiers.size(Modifier, 9f), RoundedCorners.roundedCornerShape(3)),
                            MasteryColors.statusColor(status, composer),
                            Shapes.rectangle
                        ),
                        composer,
                        0
                    )
                    Layouts.Spacer(SizeModifiers.width(Modifier, 5f), composer)
                    val levels = MasteryLevels.all
                    // Only four status strings get their own label, with struggling shown as Needs
                    // work; any other string is labelled Not started, while its swatch color still
                    // comes from the raw status.
                    val label = when (status) {
                        "proficient" -> "Proficient"
                        "mastered" -> "Mastered"
                        "struggling" -> "Needs work"
                        "developing" -> "Developing"
                        else -> "Not started"
                    }
                    val labelSize = TextUnits.sp(11)
                    TextKt.Text(label, null, localSurface.textTertiary, labelSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122)
                    Layouts.Spacer(SizeModifiers.width(Modifier, 4f), composer)
                    // The count is shown after truncation to an integer, in bold textPrimary next
                    // to the tertiary label.
                    val countText = count.toString()
                    val countSize = TextUnits.sp(11)
                    val countWeight = FontWeights.bold
                    TextKt.Text(countText, null, localSurface.textPrimary, countSize, null, countWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                        1597440, 0, 262058)
                    // Ends the legend row node opened above.
                    impl.endNode()
                }
            }
        }
    }
}
