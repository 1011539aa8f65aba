/*
 * Emits a full-width row of three centred columns that summarise study progress from values
 * captured at construction: readiness, score with its projection, and day streak. Each column
 * repeats the row's node sequence: read the key hash and locals, start a reusable node, create or
 * reuse it, apply the setters, emit the children, end it. The row therefore closes last, after all
 * three columns. Colors come from the BelteDexColors passed in, not from a composition local.
 */
package app.concept.ui;

import app.navigation.routes.AppHelpers;
import app.theme.AppTypography;
import app.theme.BelteDexColors;
import app.ui.AbstractBinaryEncoder;
import app.ui4.Text;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import layout.Arrangement;
import layout.ColumnLayout;
import layout.ColumnLayouts;
import layout.ColumnMeasurePolicy;
import layout.MessageFormatter;
import layout.RowLayouts;
import layout.RowMeasurePolicy;
import layout.SizeModifiers;
import layout.VerticalArrangement;
import math.MathUtils;
import modifier.Alignments;
import modifier.HorizontalAlignment;
import androidx.compose.ui.Modifier;
import modifier.ModifierCompanion;
import modifier.ModifierFactory;
import node.ComposeSetterBlock;
import node.ComposeSetterKey;
import node.NodeFactories;
import node.NodeFactory;
import runtime.Composables;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import support.NodeOutlines;
import androidx.compose.ui.text.font.FontFamily;
import text.FontWeights;
import app.ui.compose2.ScreenComposables;

public final class ProgressContent implements Function2 {
    /**
     * Readiness is a whole percentage, and the percent label is built only when it is zero or
     * more.
     */
    public final int readiness;
    public final BelteDexColors colors;
    public final float score;
    public final float projectedScore;
    public final int streakDays;

    public ProgressContent(int readiness, BelteDexColors colors, float score, float projectedScore, int streakDays) {
        this.readiness = readiness;
        this.colors = colors;
        this.score = score;
        this.projectedScore = projectedScore;
        this.streakDays = streakDays;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the low two bits of the changed flags are 2 and the composer is skipping, the row
        // jumps to the group end. Otherwise the whole row is rebuilt from the captured values.
        if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) composer).getSkipping()) {
            // Row of three columns: readiness, score, streak.
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier rowModifier = SizeModifiers.fillMaxWidth(companion, 1.0f);
            // The row spans the full width, with Arrangement.spaceBetween and centred vertical
            // alignment.
            RowMeasurePolicy rowPolicy = RowLayouts.measurePolicy(Arrangement.spaceBetween, Alignments.centerVertically, composer, 54);
            Composer composerImpl = (Composer) composer;
            int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materializedRow = ModifierFactory.materialize(rowModifier, composer);
            NodeFactory nodeFactory = NodeFactories.constructor;
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            // The setter keys held in locals are reused by each column below, in the same order.
            ComposeSetterKey setMeasurePolicyKey = NodeFactories.setMeasurePolicy;
            Composables.applySetter(setMeasurePolicyKey, rowPolicy, composer);
            ComposeSetterKey setLocalMapKey = NodeFactories.setLocalMap;
            Composables.applySetter(setLocalMapKey, localMap, composer);
            Integer boxedHashCode = hashCode;
            ComposeSetterKey setHashKey = NodeFactories.setKeyHash;
            Composables.applyKeyHash(composer, boxedHashCode, setHashKey);
            ComposeSetterBlock nodeBlock = NodeFactories.nodeBlock;
            Composables.applyBlock(composer, nodeBlock);
            ComposeSetterKey setModifierKey = NodeFactories.setModifier;
            Composables.applySetter(setModifierKey, materializedRow, composer);
            HorizontalAlignment centerHorizontally = Alignments.centerHorizontally;
            VerticalArrangement top = Arrangement.top;
            // All three columns share the top arrangement and centred horizontal alignment, and
            // each is built the same way.
            ColumnMeasurePolicy readinessPolicy = ColumnLayout.measurePolicy(top, centerHorizontally, composer, 48);
            int readinessHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap readinessLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier readinessModifier = ModifierFactory.materialize(companion, composer);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            Composables.applySetter(setMeasurePolicyKey, readinessPolicy, composer);
            Composables.applySetter(setLocalMapKey, readinessLocals, composer);
            NodeOutlines.setKeyHashAndBlock(readinessHash, composer, setHashKey, composer, nodeBlock);
            Composables.applySetter(setModifierKey, readinessModifier, composer);
            int percent = this.readiness;
            // This maps the percentage onto the range 0 to 1 for showTier. Readiness 75 gives
            // 0.75, 150 gives 1.5 before it is clamped to 1, and -5 gives -0.05 before it is
            // clamped to 0.
            float progress = MathUtils.clamp(percent / 100.0f, 0.0f, 1.0f);
            String emptyText = "";
            // A negative readiness passes an empty label while its progress is clamped. Readiness
            // 75 passes the label from AppHelpers.join(75, "%").
            AbstractBinaryEncoder.showTier(progress, percent >= 0 ? AppHelpers.join(percent, "%") : "", null, 64, composer, 3072);
            ColumnLayouts.spacer(SizeModifiers.height(companion, 6), composer);
            androidx.compose.ui.text.font.FontWeight fontWeight = FontWeights.semiBold;
            t0.la_2.b("Readiness", null, colors.textTertiary, ScreenComposables.packIntAsFixed(11), null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597446, 0, 262058);
            // Ending the readiness column here makes the score column the row's second child.
            composerImpl.endNode();
            ColumnMeasurePolicy scorePolicy = ColumnLayout.measurePolicy(top, centerHorizontally, composer, 48);
            int scoreHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap scoreLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier scoreModifier = ModifierFactory.materialize(companion, composer);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            Composables.applySetter(setMeasurePolicyKey, scorePolicy, composer);
            Composables.applySetter(setLocalMapKey, scoreLocals, composer);
            NodeOutlines.setKeyHashAndBlock(scoreHash, composer, setHashKey, composer, nodeBlock);
            Composables.applySetter(setModifierKey, scoreModifier, composer);
            // The score is truncated, not rounded, so 612.9 shows as 612. A score of zero or less
            // leaves the text empty.
            String scoreText = score > 0.0f ? String.valueOf((int) score) : emptyText;
            FontFamily fraunces = AppTypography.frauncesFamily;
            t0.la_2.b(scoreText, null, colors.textPrimary, ScreenComposables.packIntAsFixed(28), null, fontWeight, fraunces, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 261930);
            float gap = 2;
            ColumnLayouts.spacer(SizeModifiers.height(companion, gap), composer);
            // A positive projected score is truncated the same way and passed to
            // MessageFormatter.format. Otherwise the fixed word Projected is used.
            t0.la_2.b(projectedScore > 0.0f ? MessageFormatter.format((int) projectedScore, "") : "Projected", null, colors.textTertiary, ScreenComposables.packIntAsFixed(11), null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
            composerImpl.endNode();
            ColumnMeasurePolicy streakPolicy = ColumnLayout.measurePolicy(top, centerHorizontally, composer, 48);
            int streakHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap streakLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier streakModifier = ModifierFactory.materialize(companion, composer);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            Composables.applySetter(setMeasurePolicyKey, streakPolicy, composer);
            Composables.applySetter(setLocalMapKey, streakLocals, composer);
            NodeOutlines.setKeyHashAndBlock(streakHash, composer, setHashKey, composer, nodeBlock);
            Composables.applySetter(setModifierKey, streakModifier, composer);
            // The streak count is always shown, even at zero. Its color is the primary color only
            // for one or more days, and the tertiary text color otherwise.
            t0.la_2.b(String.valueOf(streakDays), null, streakDays > 0 ? colors.primary : colors.textTertiary, ScreenComposables.packIntAsFixed(28), null, fontWeight, fraunces, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 261930);
            ColumnLayouts.spacer(SizeModifiers.height(companion, gap), composer);
            t0.la_2.b("day streak", null, colors.textTertiary, ScreenComposables.packIntAsFixed(11), null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597446, 0, 262058);
            composerImpl.endNode();
            // This closes the row after its three columns, so the four endNode calls pair with the
            // four startReusableNode calls.
            composerImpl.endNode();
        } else {
            ((Composer) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
