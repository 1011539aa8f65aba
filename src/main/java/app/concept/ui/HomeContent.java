/*
 * Emits one of two fixed layouts into a Compose Composer, chosen by the kind given to the
 * constructor. Kind 0 builds a padded row holding a weight-1 column of three strings and a 44-unit
 * box with the picker icon. Kind 1 builds a column of three white-toned strings spaced 8 apart.
 * Every node follows the same order: read the key hash and composition locals, start a reusable
 * node, create it on insert or reuse it otherwise, apply the measure policy, locals, key hash,
 * block and modifier, emit the children, then end it.
 */
package app.concept.ui;

import app.theme.AppTheme;
import app.theme.AppTypography;
import app.theme.BelteDexColors;
import app.ui4.Icon2;
import app.ui4.Text;
import check.PreconditionCheck;
import drawing.Backgrounds;
import graphics.ColorFactory;
import graphics.ColorValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import layout.Arrangement;
import layout.Box;
import layout.ColumnLayout;
import layout.ColumnLayouts;
import layout.ColumnMeasurePolicy;
import layout.LayoutWeight;
import layout.MessageFormatter;
import layout.RowLayouts;
import layout.RowMeasurePolicy;
import layout.SizeModifiers;
import androidx.compose.ui.layout.MeasurePolicy;
import modifier.Alignments;
import androidx.compose.ui.Modifier;
import modifier.ModifierCompanion;
import modifier.ModifierFactory;
import modifier.VerticalAlignment;
import node.ComposeSetterBlock;
import node.ComposeSetterKey;
import node.NodeFactories;
import node.NodeFactory;
import runtime.Composables;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import shape.DimensionHelpers;
import support.IconResources;
import support.NodeOutlines;
import androidx.compose.ui.text.font.FontFamily;
import text.FontWeights;
import app.ui.compose2.ScreenComposables;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class HomeContent implements Function2 {
    /**
     * These are the shared instances of the two layouts, the home row with kind 0 and the welcome
     * column with kind 1. HomeSingletons wraps each one.
     */
    public static final HomeContent HomeScreen = new HomeContent(0);
    public static final HomeContent WelcomeScreen = new HomeContent(1);
    public final int kind;

    public HomeContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only kind 0 takes this branch, and every other kind falls through to the welcome column
        // below, not just kind 1.
        if (this.kind == 0) {
            Composer composer = (Composer) obj;
            // The second argument carries the changed flags. Only when its low two bits equal 2
            // and the composer reports skipping does the branch jump to the group end. Any change,
            // or a composer that is not skipping, rebuilds the whole row.
            if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) composer).getSkipping()) {
                // Row: subject texts in a weighted column, then the picker button.
                float horizontalPadding = 16;
                float verticalPadding = 14;
                ModifierCompanion companion = ModifierCompanion.INSTANCE;
                // The whole row gets padding of 16 horizontally and 14 vertically.
                Modifier rowModifier = ColumnLayouts.padding(companion, horizontalPadding, verticalPadding);
                VerticalAlignment centerVertically = Alignments.centerVertically;
                RowMeasurePolicy rowPolicy = RowLayouts.measurePolicy(Arrangement.start, centerVertically, composer, 48);
                Composer composerImpl = (Composer) composer;
                // The key hash and locals are read before the node starts, and the column and the
                // box below repeat this read-then-start order.
                int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                Modifier materializedRow = ModifierFactory.materialize(rowModifier, composer);
                NodeFactory nodeFactory = NodeFactories.constructor;
                composerImpl.startReusableNode();
                // On first composition the composer is inserting, so a new node comes from the
                // factory. On later passes useNode picks up the node already in place.
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                // The setter keys are kept in locals so the nested column and box can apply them
                // in the same order.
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
                // The guard checks the weight literal used just below. It passes for 1.0, but
                // changing that weight to zero or a negative number would reach
                // PreconditionCheck.fail with this message.
                if (!(1.0F > 0.0)) {
                    PreconditionCheck.fail("invalid weight; must be greater than zero");
                }
                LayoutWeight layoutWeight = new LayoutWeight(1.0F, true);
                ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(Arrangement.top, Alignments.start, composer, 0);
                int columnHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
                Modifier columnModifier = ModifierFactory.materialize(layoutWeight, composer);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                Composables.applySetter(setMeasurePolicyKey, columnPolicy, composer);
                Composables.applySetter(setLocalMapKey, columnLocals, composer);
                // This single call does the key-hash and block steps that the row applies as two
                // separate calls.
                NodeOutlines.setKeyHashAndBlock(columnHash, composer, setHashKey, composer, nodeBlock);
                Composables.applySetter(setModifierKey, columnModifier, composer);
                long pack = ScreenComposables.packIntAsFixed(10);
                androidx.compose.ui.text.font.FontWeight fontWeight = FontWeights.semiBold;
                ProvidableCompositionLocal colorTokens = AppTheme.colorTokens;
                // The first string takes the primaryHover color from the theme tokens read through
                // consume. The cast requires AppTheme.colorTokens to provide a BelteDexColors.
                t0.la_2.b("Pick a subject", null, ((BelteDexColors) composerImpl.consume(colorTokens)).primaryHover, pack, null, fontWeight, null, f2.f_2.S(0.5), null, null, 0L, 0, false, 0, 0, null, composer, 102260742, 0, 261802);
                float gap = 2;
                long titleSize = MessageFormatter.spacedTextSize(companion, gap, composer, 17);
                androidx.compose.ui.text.font.FontWeight mediumWeight = FontWeights.medium;
                t0.la_2.b("Learn what you want", null, ((BelteDexColors) composerImpl.consume(colorTokens)).textPrimary, titleSize, null, mediumWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597446, 0, 262058);
                long bodySize = MessageFormatter.spacedTextSize(companion, gap, composer, 11);
                t0.la_2.b("Browse all subjects and start any concept now.", null, ((BelteDexColors) composerImpl.consume(colorTokens)).textSecondary, bodySize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24582, 0, 262122);
                // This closes the column, so the spacer and the box become the row's next children
                // rather than the column's.
                composerImpl.endNode();
                // A 12-unit-wide spacer separates the text column from the button box.
                ColumnLayouts.spacer(SizeModifiers.width(companion, 12), composer);
                // The button box is 44 by 44, with a fixed ARGB background and the shape from
                // DimensionHelpers. Its box policy uses centre alignment for its content.
                Modifier buttonModifier = Backgrounds.background(SizeModifiers.size(companion, 44), ColorFactory.fromArgb(4292438337L), DimensionHelpers.shape);
                MeasurePolicy boxPolicy = Box.measurePolicy(Alignments.center, false);
                int boxHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                CompositionLocalMap boxLocals = composerImpl.getCurrentCompositionLocalMap();
                Modifier materializedButton = ModifierFactory.materialize(buttonModifier, composer);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                Composables.applySetter(setMeasurePolicyKey, boxPolicy, composer);
                Composables.applySetter(setLocalMapKey, boxLocals, composer);
                NodeOutlines.setKeyHashAndBlock(boxHash, composer, setHashKey, composer, nodeBlock);
                Composables.applySetter(setModifierKey, materializedButton, composer);
                ImageVector pickerIcon = IconResources.pickerIcon();
                long white = ColorValue.white;
                // The picker icon goes in at size 22, with ColorValue.white as its color and the
                // content description Open subject picker.
                t0.m4_2.b(pickerIcon, "Open subject picker", SizeModifiers.size(companion, 22), white, composer, 3504, 0);
                composerImpl.endNode();
                // These two endNode calls close the box and then the row, matching the two
                // startReusableNode calls still open. Dropping or reordering one would leave the
                // node tree unbalanced.
                composerImpl.endNode();
            } else {
                ((Composer) composer).skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        // The welcome layout is a single column whose modifier is only the companion, so it adds
        // no padding of its own.
        Composer composer2 = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) composer2).getSkipping()) {
            // Children are spaced 8 apart and aligned to the start edge.
            ColumnMeasurePolicy columnPolicy2 = ColumnLayout.measurePolicy(Arrangement.spacedBy(8), Alignments.start, composer2, 6);
            Composer composerImpl2 = (Composer) composer2;
            int hashCode2 = Long.hashCode(composerImpl2.getCompositeKeyHashCode());
            CompositionLocalMap localMap2 = composerImpl2.getCurrentCompositionLocalMap();
            Modifier columnModifier2 = ModifierFactory.materialize(ModifierCompanion.INSTANCE, composer2);
            NodeFactory nodeFactory2 = NodeFactories.constructor;
            composerImpl2.startReusableNode();
            if (composerImpl2.getInserting()) {
                composerImpl2.createNode(nodeFactory2);
            } else {
                composerImpl2.useNode();
            }
            Composables.applySetter(NodeFactories.setMeasurePolicy, columnPolicy2, composer2);
            Composables.applySetter(NodeFactories.setLocalMap, localMap2, composer2);
            Composables.applyKeyHash(composer2, hashCode2, NodeFactories.setKeyHash);
            Composables.applyBlock(composer2, NodeFactories.nodeBlock);
            Composables.applySetter(NodeFactories.setModifier, columnModifier2, composer2);
            long white2 = ColorValue.white;
            // The small heading uses white at 0.85 alpha. The title uses full white with the
            // Fraunces family, and the body uses white at 0.88 alpha.
            long welcomeColor = ColorValue.withAlpha(white2, 0.85F);
            long welcomeSize = ScreenComposables.packIntAsFixed(12);
            androidx.compose.ui.text.font.FontWeight fontWeight2 = FontWeights.semiBold;
            t0.la_2.b("Welcome", null, welcomeColor, welcomeSize, null, fontWeight2, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 1597830, 0, 262058);
            FontFamily fraunces = AppTypography.frauncesFamily;
            t0.la_2.b("Set up your first goal", null, white2, ScreenComposables.packIntAsFixed(24), null, fontWeight2, fraunces, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 1597830, 0, 261930);
            t0.la_2.b("Pick an exam, target score, and date. Then the tutor builds a plan for you.", null, ColorValue.withAlpha(white2, 0.88F), ScreenComposables.packIntAsFixed(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 24966, 0, 262122);
            // This closes the single column, which is the only node this branch opens.
            composerImpl2.endNode();
        } else {
            ((Composer) composer2).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
