/*
 * Supplies the bodies of several composable slots, picked by the variant number given at
 * construction: 0 shows a "Discard" label, 1 a tune icon followed by "Change", 2 and 4 a surface
 * chip whose content is another ChipContentLambda, 3 an accent "Start explanation" label, and any
 * other number a padded column with the "Brain Map" title and subtitle. Every branch reads its
 * colors from the localSurface palette, so one palette value drives each slot. Each branch first
 * checks the changed flags and lets the composer skip the group when nothing needs redrawing. The
 * icon branch shares one lazily built vector through OutlinedIcons.tune.
 */
package app.plan.ui

import chips.ChipContentLambda
import app.tutor.ui.ChipVariant
import components.Components
import font.FontWeights
import graphics.ColorValue
import graphics.SolidBrush
import icons.OutlinedIcons
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.ColumnMeasurePolicies
import layout.Layouts
import layout.SizeModifiers
import material.IconKt
import material.TextKt
import node.NodeUpdaters
import outline.Outlines
import paths.PathBuilder
import androidx.compose.runtime.Composer
import runtime.Updaters
import theme.AppColors
import theme.AppFonts
import theme.Spacing
import ui.Alignments
import ui.ComposedModifiers
import ui.Modifier
import unit.TextUnits
import vector.ImageVectorBuilder
import vector.VectorDefaults

/**
 * One class serves all six slot bodies, so each call site only picks a variant; variant is not
 * checked against a range, so any value other than 0 to 4 falls through to the header column.
 */
class ActionBarContentLambda(
    val localSurface: AppColors,
    val variant: Int,
) : Function3<Any?, Composer, Int, Unit> {
    /**
     * Called by the composition with the slot's scope and the changed bitmask; its only result is
     * the UI emitted into composer.
     */
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                // The same skip test opens every branch: when the masked changed bits equal 16 and
                // the composer reports it is skipping, the previous output is kept and the body is
                // not run.
                if ((changed and 0x11) == 16) {
                    val impl = composer as Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val label = "Discard"
                // The palette color is passed as its raw packed Long value rather than as the
                // color object the other branches pass.
                val color: Long = localSurface.textPrimary.value.toLong()
                val fontWeight = FontWeights.semiBold
                TextKt.Text(label, null, color, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1572870, 0, 262074)
            }
            1 -> {
                if ((changed and 0x11) == 16) {
                    val impl = composer as Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // Outlined.Tune icon, built once and cached
                var cached = OutlinedIcons.tune
                // The vector is built on the first composition that finds the cache empty and is
                // stored in OutlinedIcons.tune, so later compositions, including those of other
                // instances, reuse the same ImageVector instead of rebuilding the paths.
                if (cached == null) {
                    // Declares a 24 by 24 size with a matching 24 by 24 viewport, so the path
                    // coordinates below map one to one onto icon units.
                    val builder = ImageVectorBuilder("Outlined.Tune", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fillType = VectorDefaults.defaultFillType
                    val brush = SolidBrush(ColorValue.black)
                    // Each moveTo starts a separate subpath, and the subpaths together form the
                    // bars and knobs of the glyph, filled with a solid black brush that the Icon
                    // call later tints.
                    val pathBuilder = PathBuilder(2)
                    pathBuilder.moveTo(3f, 17f)
                    pathBuilder.verticalLineToRelative(2f)
                    pathBuilder.horizontalLineToRelative(6f)
                    pathBuilder.verticalLineToRelative(-2f)
                    pathBuilder.lineTo(3f, 17f)
                    pathBuilder.close()
                    pathBuilder.moveTo(3f, 5f)
                    pathBuilder.verticalLineToRelative(2f)
                    pathBuilder.horizontalLineToRelative(10f)
                    pathBuilder.lineTo(13f, 5f)
                    pathBuilder.lineTo(3f, 5f)
                    pathBuilder.close()
                    pathBuilder.moveTo(13f, 21f)
                    pathBuilder.verticalLineToRelative(-2f)
                    pathBuilder.horizontalLineToRelative(8f)
                    pathBuilder.verticalLineToRelative(-2f)
                    pathBuilder.horizontalLineToRelative(-8f)
                    pathBuilder.verticalLineToRelative(-2f)
                    pathBuilder.horizontalLineToRelative(-2f)
                    pathBuilder.verticalLineToRelative(6f)
                    pathBuilder.horizontalLineToRelative(2f)
                    pathBuilder.close()
                    pathBuilder.moveTo(7f, 9f)
                    pathBuilder.verticalLineToRelative(2f)
                    pathBuilder.lineTo(3f, 11f)
                    pathBuilder.verticalLineToRelative(2f)
                    pathBuilder.horizontalLineToRelative(4f)
                    pathBuilder.verticalLineToRelative(2f)
                    pathBuilder.horizontalLineToRelative(2f)
                    Outlines.pathSegment(pathBuilder, 9f, 9f, 7f, 9f)
                    pathBuilder.moveTo(21f, 13f)
                    pathBuilder.verticalLineToRelative(-2f)
                    pathBuilder.lineTo(11f, 11f)
                    pathBuilder.verticalLineToRelative(2f)
                    pathBuilder.horizontalLineToRelative(10f)
                    pathBuilder.close()
                    pathBuilder.moveTo(15f, 9f)
                    pathBuilder.horizontalLineToRelative(2f)
                    pathBuilder.lineTo(17f, 7f)
                    pathBuilder.horizontalLineToRelative(4f)
                    pathBuilder.lineTo(21f, 5f)
                    pathBuilder.horizontalLineToRelative(-4f)
                    pathBuilder.lineTo(17f, 3f)
                    pathBuilder.horizontalLineToRelative(-2f)
                    pathBuilder.verticalLineToRelative(6f)
                    pathBuilder.close()
                    // All subpaths go in as one node list with one brush, so the whole glyph is a
                    // single filled path.
                    ImageVectorBuilder.addPath(builder, pathBuilder.nodes, 0, brush)
                    cached = builder.build()
                    OutlinedIcons.tune = cached
                }
                val icon = cached
                val iconSize = 16f
                // The icon is sized to 16 units square, so the 24-unit viewport is scaled down to
                // fit.
                val desiredSize = SizeModifiers.size(Modifier, iconSize)
                val tint = localSurface.textPrimary
                // The tint is the same textPrimary color as the label that follows, so icon and
                // text match.
                IconKt.Icon(icon, null, desiredSize, tint, composer, 432, 0)
                // Spacing.small separates icon and label; both are emitted as siblings with no row
                // of their own, so the hosting layout decides how they line up.
                Layouts.Spacer(SizeModifiers.width(Modifier, Spacing.small), composer)
                val text = "Change"
                val textColor = localSurface.textPrimary
                val fontWeight = FontWeights.semiBold
                TextKt.Text(text, null, textColor, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 1, 0, null, composer, 1572870, 27648, 237498)
            }
            2 -> {
                if ((changed and 0x11) == 16) {
                    val impl = composer as Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // The chip content is wrapped with rememberComposableLambda under a fixed key, so
                // the same lambda is kept across recompositions; ChipContentLambda receives the
                // palette and its own variant 9.
                Components.Chip(null, ChipVariant.Surface, null, null, ComposableLambdas.rememberComposableLambda(678429962, ChipContentLambda(localSurface, 9), composer), composer, 24624, 13)
            }
            3 -> {
                if ((changed and 0x11) == 16) {
                    val impl = composer as Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val label = "Start explanation"
                val color = localSurface.accent
                // Only the color is set here, so weight and size come from the Text defaults,
                // unlike the semi-bold labels of variants 0 and 1.
                TextKt.Text(label, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262138)
            }
            4 -> {
                if ((changed and 0x11) == 16) {
                    val impl = composer as Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // Same chip as variant 2 but with a different remember key and ChipContentLambda
                // variant 26, so the two chips keep separately remembered content.
                Components.Chip(null, ChipVariant.Surface, null, null, ComposableLambdas.rememberComposableLambda(-327653748, ChipContentLambda(localSurface, 26), composer), composer, 24624, 13)
            }
            else -> {
                if ((changed and 0x11) == 16) {
                    val impl = composer as Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val topPadding = 8f
                val bottomPadding = 4f
                // Vertical padding only: 8 above and 4 below, while left and right stay 0.
                val padded = Layouts.padding(Modifier, 0f, topPadding, 0f, bottomPadding, 5)
                // Top arrangement and start alignment stack the title above the subtitle, both
                // aligned to the start edge.
                val columnPolicy = ColumnMeasurePolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
                val impl = composer as Composer
                // The compound key hash and the current locals are read before the node starts, so
                // the node receives the values of its parent position.
                val keyHash = impl.compoundKeyHash.hashCode()
                val locals = impl.currentCompositionLocalMap
                val columnModifier = ComposedModifiers.materialize(padded, composer)
                val constructor = NodeUpdaters.constructor
                // Node emission must keep this order: start the reusable node, create it on first
                // insertion or reuse the existing one, apply measure policy, locals, key hash and
                // modifier, emit the children, then endNode; leaving out endNode would leave the
                // node group unbalanced.
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                Updaters.set(NodeUpdaters.setMeasurePolicy, columnPolicy, composer)
                Updaters.set(NodeUpdaters.setResolvedCompositionLocals, locals, composer)
                Updaters.setCompositeKeyHash(composer, keyHash, NodeUpdaters.setCompositeKeyHash)
                Updaters.applyUpdate(composer, NodeUpdaters.applyOnDeactivatedNodeAssertion)
                Updaters.set(NodeUpdaters.setModifier, columnModifier, composer)
                val titleColor = localSurface.textPrimary
                val displayFont = AppFonts.display
                // Title at 28sp, semi-bold, in the display font and textPrimary color.
                TextKt.Text("Brain Map", null, titleColor, TextUnits.sp(28), null, FontWeights.semiBold, displayFont, 0L, null, null, 0L, 0, false, 0, 0,
                    null, composer, 14180358, 0, 261930)
                // Subtitle at 13sp in textSecondary with default weight, placed under the title by
                // the column policy.
                TextKt.Text("What your tutor remembers about you", null, localSurface.textSecondary, TextUnits.sp(13), null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, composer, 24582, 0, 262122)
                impl.endNode()
            }
        }
    }
}
