/*
 * Draws six small pieces of the auth screens, chosen by the variant given at construction: two
 * confirmation blocks of an icon plus a bold message, two back-arrow icons and two plain text
 * labels. Each shared instance is a composable lambda that takes a Composer and an integer of
 * changed flags, and the slot classes in this package wrap these instances in
 * ComposableLambdaHolder objects. Every branch first decides whether it may skip, then emits its
 * content and returns Unit.
 */
package app.auth;

import app.assessment.ui.UiHelpers;
import kotlin.jvm.functions.Function2;
import app.progress2.ProgressScreensKt;
import app.theme.ThemeColors;
import app.ui4.Icon2;
import app.ui4.Text;

import font.FontWeights;

import kotlin.Unit;

import layout.Arrangement;
import layout.ColumnLayouts;
import layout.ColumnMeasurePolicy;
import layout.ColumnPolicies;
import layout.SizeModifiers;

import modifier.Alignments;
import modifier.HorizontalAlignment;
import androidx.compose.ui.Modifier;
import modifier.ModifierCompanion;
import modifier.ModifierFactory;

import node.NodeFactories;
import node.NodeFactory;

import runtime.Composables;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;

import units.DistanceHelpers;

public final class AuthScreens implements Function2 {
    /**
     * Each constant fixes one variant, so invoke always takes the same branch for it.
     * ACCOUNT_CREATED takes case 0, and CODE_LABEL, with 5, takes the default branch.
     */
    public static final AuthScreens ACCOUNT_CREATED = new AuthScreens(0);
    public static final AuthScreens RESET_LINK_SENT = new AuthScreens(1);
    public static final AuthScreens TINTED_BACK_ICON = new AuthScreens(2);
    public static final AuthScreens VERIFY_EMAIL_TITLE = new AuthScreens(3);
    public static final AuthScreens BACK_ICON = new AuthScreens(4);
    public static final AuthScreens CODE_LABEL = new AuthScreens(5);
    /**
     * Read only by the switch in invoke. Values 0 to 4 have their own cases, and anything else
     * falls to the default label branch.
     */
    public final int variant;

    public AuthScreens(int i2) {
        this.variant = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // In every case the low two bits of the changed flags equal 2 when the inputs are unchanged,
        // so the group is skipped if the composer allows it.
        switch (this.variant) {
            // Variant 0 is a column padded by 12 on all sides with its children centred
            // horizontally. It holds a 20-size email-read icon tinted with the primary colour, an
            // 8-high spacer, and the account-created message in bold 13 sp primary text.
            case 0:
                {
                    Composer composer = (Composer) obj;
                    Composer skippingComposer;
                    // Because the && short-circuits, the Composer cast and the getSkipping check
                    // happen only when the low bits equal 2; otherwise the content is always
                    // emitted.
                    if ((((Number) obj2).intValue() & 3) == 2 && (skippingComposer = (Composer) composer).getSkipping()) {
                        skippingComposer.skipToGroupEnd();
                    } else {
                        float padding = 12;
                        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                        Modifier modifierPadding = ColumnLayouts.padding(modifierCompanion, padding);
                        HorizontalAlignment horizontalAlignment = Alignments.centerHorizontally;
                        ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangement.top, horizontalAlignment, composer, 48);
                        Composer composerImpl = (Composer) composer;
                        // The compound key hash is a long; Long.hashCode folds it to an int, which
                        // is then written to the node through updateCompositeKeyHash.
                        int currentCompositeKeyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
                        CompositionLocalMap compositionLocalMap = composerImpl.getCurrentCompositionLocalMap();
                        Modifier modifierMaterializeModifier = ModifierFactory.materialize(modifierPadding, composer);
                        NodeFactory nodeConstructor = NodeFactories.constructor;
                        // The layout node is opened before any of its properties are set. On the
                        // first composition createNode builds it with the factory, and later
                        // passes reuse the existing node through useNode.
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(nodeConstructor);
                        } else {
                            composerImpl.useNode();
                        }
                        // Measure policy, local map, key hash and modifier are written in this
                        // order onto the node just opened, and reconcile runs before the modifier
                        // write.
                        Composables.set(NodeFactories.setMeasurePolicy, columnPolicy, composer);
                        Composables.set(NodeFactories.setCompositionLocalMap, compositionLocalMap, composer);
                        Composables.updateCompositeKeyHash(composer, currentCompositeKeyHash, NodeFactories.setCompositeKeyHash);
                        Composables.reconcile(composer, NodeFactories.nodeCheck);
                        Composables.set(NodeFactories.setModifier, modifierMaterializeModifier, composer);
                        // The icon and spacer are emitted before the message, so the top-arranged
                        // column stacks icon, gap and text from the top.
                        t0.m4_2.b(ProgressScreensKt.getMarkEmailReadIcon(), null, SizeModifiers.size(modifierCompanion, 20), ThemeColors.getPrimary(composer), composer, 432, 0);
                        ColumnLayouts.spacer(SizeModifiers.height(modifierCompanion, 8), composer);
                        // Only text, colour, size and weight are set here; every argument after
                        // FontWeights.Bold is left at a null, 0L, 0 or false default.
                        t0.la_2.b("Account created! You're all set.", null, ThemeColors.getPrimary(composer), DistanceHelpers.sp(13), null, FontWeights.Bold, null,
                                0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597446, 0, 262058);
                        // Closes the node opened by startReusableNode above; the icon, spacer and
                        // text emitted between the two calls become its children.
                        composerImpl.endNode();
                    }
                    return Unit.INSTANCE;
                }
            // Variant 1 repeats the case 0 layout step for step and differs only in the message
            // text, so layout changes must be made in both branches to keep them alike.
            case 1:
                {
                    Composer composer2 = (Composer) obj;
                    Composer skippingComposer2;
                    if ((((Number) obj2).intValue() & 3) == 2 && (skippingComposer2 = (Composer) composer2).getSkipping()) {
                        skippingComposer2.skipToGroupEnd();
                    } else {
                        float padding2 = 12;
                        ModifierCompanion modifierCompanion2 = ModifierCompanion.INSTANCE;
                        Modifier modifierPadding2 = ColumnLayouts.padding(modifierCompanion2, padding2);
                        HorizontalAlignment horizontalAlignment2 = Alignments.centerHorizontally;
                        ColumnMeasurePolicy columnPolicy2 = ColumnPolicies.columnMeasurePolicy(Arrangement.top, horizontalAlignment2, composer2, 48);
                        Composer composerImpl2 = (Composer) composer2;
                        int currentCompositeKeyHash2 = Long.hashCode(composerImpl2.getCompoundKeyHash());
                        CompositionLocalMap compositionLocalMap2 = composerImpl2.getCurrentCompositionLocalMap();
                        Modifier modifierMaterializeModifier2 = ModifierFactory.materialize(modifierPadding2, composer2);
                        NodeFactory nodeConstructor2 = NodeFactories.constructor;
                        composerImpl2.startReusableNode();
                        if (composerImpl2.getInserting()) {
                            composerImpl2.createNode(nodeConstructor2);
                        } else {
                            composerImpl2.useNode();
                        }
                        Composables.set(NodeFactories.setMeasurePolicy, columnPolicy2, composer2);
                        Composables.set(NodeFactories.setCompositionLocalMap, compositionLocalMap2, composer2);
                        Composables.updateCompositeKeyHash(composer2, currentCompositeKeyHash2, NodeFactories.setCompositeKeyHash);
                        Composables.reconcile(composer2, NodeFactories.nodeCheck);
                        Composables.set(NodeFactories.setModifier, modifierMaterializeModifier2, composer2);
                        t0.m4_2.b(ProgressScreensKt.getMarkEmailReadIcon(), null, SizeModifiers.size(modifierCompanion2, 20), ThemeColors.getPrimary(composer2), composer2, 432, 0);
                        ColumnLayouts.spacer(SizeModifiers.height(modifierCompanion2, 8), composer2);
                        t0.la_2.b("Reset link sent! Check your email.", null, ThemeColors.getPrimary(composer2), DistanceHelpers.sp(13), null, FontWeights.Bold,
                                null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 1597446, 0, 262058);
                        composerImpl2.endNode();
                    }
                    return Unit.INSTANCE;
                }
            // Variant 2 is an arrow-back icon with the content description Back, tinted with the
            // current content colour and given no modifier.
            case 2:
                {
                    Composer composer3 = (Composer) obj;
                    Composer skippingComposer3;
                    if ((((Number) obj2).intValue() & 3) == 2 && (skippingComposer3 = (Composer) composer3).getSkipping()) {
                        skippingComposer3.skipToGroupEnd();
                    } else {
                        t0.m4_2.b(UiHelpers.getArrowBackIcon(), "Back", null, ThemeColors.getContentColor(composer3), composer3, 48, 4);
                    }
                    return Unit.INSTANCE;
                }
            // Variant 3 is the Verify email label with every style argument left at its default
            // value.
            case 3:
                {
                    Composer composer4 = (Composer) obj;
                    Composer skippingComposer4;
                    if ((((Number) obj2).intValue() & 3) == 2 && (skippingComposer4 = (Composer) composer4).getSkipping()) {
                        skippingComposer4.skipToGroupEnd();
                    } else {
                        t0.la_2.b("Verify email", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                composer4, 6, 0, 262142);
                    }
                    return Unit.INSTANCE;
                }
            // Variant 4 is the same arrow-back icon as variant 2, but it passes 0L instead of a
            // looked-up colour, so no explicit tint is computed here.
            case 4:
                {
                    Composer composer5 = (Composer) obj;
                    Composer skippingComposer5;
                    if ((((Number) obj2).intValue() & 3) == 2 && (skippingComposer5 = (Composer) composer5).getSkipping()) {
                        skippingComposer5.skipToGroupEnd();
                    } else {
                        t0.m4_2.b(UiHelpers.getArrowBackIcon(), "Back", null, 0L, composer5, 48, 12);
                    }
                    return Unit.INSTANCE;
                }
            // Variant 5, and any other value, draws the 6-digit code label with default styling.
            default:
                {
                    Composer composer6 = (Composer) obj;
                    Composer skippingComposer6;
                    if ((((Number) obj2).intValue() & 3) == 2 && (skippingComposer6 = (Composer) composer6).getSkipping()) {
                        skippingComposer6.skipToGroupEnd();
                    } else {
                        t0.la_2.b("6-digit code", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                composer6, 6, 0, 262142);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
