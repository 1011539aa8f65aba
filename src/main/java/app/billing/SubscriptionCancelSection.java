/*
 * Renders one of two bodies of the subscription screen's cancel section, chosen by kind. Kind 0
 * builds a row by hand through the composer: a circular badge box holding an info glyph, a 12 wide
 * spacer, and a weighted column with a heading and an explanation. Each of these nodes is opened
 * with startReusableNode and closed with endNode in nesting order. Any other kind emits one
 * tertiary-colored text saying the plan ends with the current period. Text colors come from the
 * AppColors given at construction.
 */
package app.billing;

import app.theme.AppColors;

import androidx.compose.ui.layout.MeasurePolicy;

import app.ui.modifier.Alignments;
import app.ui.modifier.ModifierCompanion;
import app.ui.modifier.ModifierFactory;
import androidx.compose.ui.Modifier;
import app.ui.modifier.VerticalAlignment;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.ui.material.TextKt;

import app.ui.foundation.layout.Arrangement;
import app.ui.foundation.layout.BoxLayouts;
import app.ui.foundation.layout.ColumnLayouts;
import app.ui.foundation.layout.ColumnMeasurePolicy;
import app.ui.foundation.layout.RowLayouts;
import app.ui.foundation.layout.RowMeasurePolicy;
import app.ui.foundation.layout.SizeModifiers;
import app.ui.foundation.layout.Spacers;
import app.ui.foundation.layout.WeightModifier;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import app.ui.runtime.Updater;

import app.ui.node.NodeBlock;
import app.ui.node.NodeFactories;
import app.ui.node.NodeFactory;
import app.ui.node.NodeSetter;

import app.ui.helpers.NodeHelpers;

import app.ui.util.Preconditions;

import app.ui.unit.TextUnits;

import app.ui.draw.Backgrounds;

import app.ui.shape.Shapes;

import app.ui.text.FontWeights;

/**
 * Composable lambda of the subscription screen's cancel section.
 * <ul>
 *   <li>kind=0: info badge next to the web billing notice</li>
 *   <li>any other kind: notice that the plan is set to cancel</li>
 * </ul>
 */
public final class SubscriptionCancelSection implements Function2 {
    /**
     * Selects which content is rendered.
     */
    public final int kind;

    /**
     * Colors used for the texts and the badge background.
     */
    public final AppColors plan;

    /**
     * @param plan colors used for styling
     * @param kind lambda variant
     */
    public SubscriptionCancelSection(AppColors plan, int kind) {
        // Both fields are final and set once, so one instance always renders the same variant with
        // the same palette.
        this.kind = kind;
        this.plan = plan;
    }

    /**
     * @param p1 current composer
     * @param p2 change flags
     * @return Unit.INSTANCE
     */
    @Override
    public Object invoke(Object p1, Object p2) {
        // The Function2 arguments arrive untyped: the first is the composer and the second is a
        // boxed Number holding the change flags.
        Composer $composer = (Composer) p1;
        int $changed = ((Number) p2).intValue();
        Composer $composer2;

        switch (kind) {
        case 0:
            // When the low two bits of the change flags equal 0b10 and the composer reports it is
            // skipping, the method jumps to the group end and emits nothing below. Otherwise the
            // whole row is emitted again.
            if (($changed & 0b11) == 0b10
                    && ($composer2 = (Composer) $composer).getSkipping()) {
                $composer2.skipToGroupEnd();
            } else {
                // Row node: badge, spacer, and a column with the two texts.
                VerticalAlignment centerVertically = Alignments.centerVertically;
                // Children are laid out from the start edge and centered vertically, so the 40
                // badge and the two-line column share a center line.
                RowMeasurePolicy rowPolicy = RowLayouts.rowMeasurePolicy(Arrangement.start, centerVertically, $composer, 48);
                Composer composerImpl = (Composer) $composer;
                // The compound key hash and composition locals are captured before the node
                // starts, so the row records the values in effect at this point.
                int rowKeyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
                CompositionLocalMap rowLocals = composerImpl.getCurrentCompositionLocalMap();
                ModifierCompanion modifier = ModifierCompanion.INSTANCE;
                Modifier rowModifier = ModifierFactory.materialize(modifier, $composer);
                NodeFactory constructor = NodeFactories.constructor;
                // A new layout node is created only while the composer is inserting. On
                // recomposition the existing node is reused and the setters below update it in
                // place.
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                NodeSetter setMeasurePolicy = NodeFactories.setMeasurePolicy;
                // Measure policy, locals, key hash and modifier are pushed onto the node in this
                // same order for the row, the box and the column.
                Updater.set(setMeasurePolicy, rowPolicy, $composer);
                NodeSetter setLocals = NodeFactories.setLocals;
                Updater.set(setLocals, rowLocals, $composer);
                Integer keyHash = rowKeyHash;
                NodeSetter setKeyHash = NodeFactories.setKeyHash;
                Updater.setKeyHash($composer, keyHash, setKeyHash);
                NodeBlock nodeCheck = NodeFactories.nodeCheck;
                Updater.apply($composer, nodeCheck);
                NodeSetter setModifier = NodeFactories.setModifier;
                Updater.set(setModifier, rowModifier, $composer);

                // Box node: 40 sized badge with a background showing the info sign.
                Modifier badgeSize = SizeModifiers.size(modifier, 40);
                AppColors colors = plan;
                // The background is painted in primarySoft with a circle shape over a 40 size
                // modifier, so the badge is a filled disc.
                Modifier badgeModifier = Backgrounds.background(badgeSize, colors.primarySoft, Shapes.circle);
                // Box content is centered, which puts the glyph in the middle of the disc.
                MeasurePolicy boxPolicy = BoxLayouts.boxMeasurePolicy(Alignments.center, false);
                int boxKeyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
                CompositionLocalMap boxLocals = composerImpl.getCurrentCompositionLocalMap();
                Modifier boxModifier = ModifierFactory.materialize(badgeModifier, $composer);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                Updater.set(setMeasurePolicy, boxPolicy, $composer);
                Updater.set(setLocals, boxLocals, $composer);
                // For the box and the column, key hash handling goes through
                // NodeHelpers.applyKeyHash instead of the separate Updater calls used for the row.
                NodeHelpers.applyKeyHash(boxKeyHash, $composer, setKeyHash, $composer, nodeCheck);
                Updater.set(setModifier, boxModifier, $composer);
                // The glyph is drawn at 18 sp and is passed no explicit color (0L), unlike the two
                // texts in the column.
                TextKt.Text(
                        "\u2139",
                        null,
                        0L,
                        TextUnits.sp(18),
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false, 0, 0,
                        null,
                        $composer,
                        24582,
                        0,
                        262126);
                // Closing the box here, before the spacer, makes the spacer and the column
                // siblings of the badge inside the row rather than children of the box.
                composerImpl.endNode();

                // Fixed 12 wide gap between the badge and the text column.
                Spacers.spacer(SizeModifiers.width(modifier, 12), $composer);

                if (!(1.0F > 0.0)) {
                    Preconditions.fail("invalid weight; must be greater than zero");
                }
                // Column node filling the remaining width.
                WeightModifier weight = new WeightModifier(1.0F, true);
                // The column stacks its texts from the top, aligned to the start edge.
                ColumnMeasurePolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(Arrangement.top, Alignments.start, $composer, 0);
                int columnKeyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
                CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
                // Materializing the weight modifier with fill set to true makes the column take
                // the width left over after the badge and spacer.
                Modifier columnModifier = ModifierFactory.materialize(weight, $composer);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                Updater.set(setMeasurePolicy, columnPolicy, $composer);
                Updater.set(setLocals, columnLocals, $composer);
                NodeHelpers.applyKeyHash(columnKeyHash, $composer, setKeyHash, $composer, nodeCheck);
                Updater.set(setModifier, columnModifier, $composer);
                // The title uses textPrimary at 13 sp with the heading weight; the body text below
                // uses textTertiary at 12 sp.
                TextKt.Text(
                        "Billing happens on web",
                        null,
                        colors.textPrimary,
                        TextUnits.sp(13),
                        null,
                        FontWeights.heading,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false, 0, 0,
                        null,
                        $composer,
                        1597446,
                        0,
                        262058);
                TextKt.Text(
                        "You can cancel here. New purchases and upgrades currently complete securely at shop.example.",
                        null,
                        colors.textTertiary,
                        TextUnits.sp(12),
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false, 0, 0,
                        null,
                        $composer,
                        24576,
                        0,
                        262122);
                // The first endNode closes the column and the second closes the row. Together with
                // the box's endNode, they must mirror the three startReusableNode calls, or the
                // nodes nest wrongly.
                composerImpl.endNode();
                composerImpl.endNode();
            }
            break;

        // Any kind other than 0 lands here, not only 1.
        default:
            if (($changed & 0b11) == 0b10
                    && ($composer2 = (Composer) $composer).getSkipping()) {
                $composer2.skipToGroupEnd();
            } else {
                // A single text node with no layout node of its own; its placement is left to the
                // composable that invokes this lambda.
                TextKt.Text(
                        "Your plan is set to cancel at the end of the current period.",
                        null,
                        plan.textTertiary,
                        TextUnits.sp(12),
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false, 0, 0,
                        null,
                        $composer,
                        24582,
                        0,
                        262122);
            }
            break;
        }

        // Unit.INSTANCE is returned on every path, whether the body was skipped or not.
        return Unit.INSTANCE;
    }
}
