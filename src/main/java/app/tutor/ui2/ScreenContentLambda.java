/*
 * Builds one of two Compose screen pieces, chosen by which constructor ran. Case 0 lays out an
 * input bar: a padded column holding a row with take-photo and pick-photo buttons, a weighted
 * prompt text field and a send button. Case 1 (the default branch) lays out a full-width column
 * with a quick-check card header, toggled through a remembered callback, above a weighted,
 * background-filled box that centres the supplied content. Both branches open layout nodes with
 * startNode and must close each with endNode, innermost first.
 */
package app.tutor.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.chapter.SheetState;
import app.practice.ui.ComposeHelpers;
import app.progress2.ActionCallback;
import app.theme.ThemeColors;
import app.ui.session.DragState;
import app.ui.session.Orientation;
import app.ui.session.SessionModifiers;
import app.ui4.AppBarKt;
import app.ui4.ColorAlpha;
import app.ui4.TextField;
import app.ui4.TextStyleSet;
import app.ui4.TypographyDefaults;

import checks.PreconditionCheck;

import kotlin.Unit;

import effects.BackgroundModifier;

import graphics.ColorFactory;

import e1.ComposableLambdaHolder;

import layout.Arrangement;
import layout.Box;
import layout.BoxMeasurePolicy;
import layout.ColumnLayout;
import layout.ColumnLayouts;
import layout.ColumnMeasurePolicy;
import layout.MeasurePolicy;
import layout.SizeModifiers;
import layout.WeightModifier;

import logging.Logger2;

import measure.MeasurePolicy2;

import modifiers.Alignments;
import modifiers.Modifier;
import modifiers.ModifierCompanion;
import modifiers.ModifierFactory;
import modifiers.VerticalAlignment2;

import node.ComposeConstants;
import node.ComposeSetterBlock;
import node.ComposeSetterKey;
import node.NodeFactories;
import node.NodeFactory;

import runtime.ComposeKeys;
import runtime.Composables;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;

import text.StringUtils;

public final class ScreenContentLambda implements Function2 {
    /**
     * Set only by the constructors: 1 for the sheet layout and 0 for the input bar. invoke treats
     * any value other than 0 as the sheet layout.
     */
    public final int caseIndex;
    /**
     * The object slots mean different things per constructor, so each branch of invoke casts them
     * back to the types its constructor stored.
     */
    public final Object primary;
    /**
     * Case 0 passes this flag to the photo buttons, the text field and the send button; case 1
     * passes it to the card and its negation to the drag modifier.
     */
    public final boolean enabled;
    public final Object secondary;
    public final Object options;
    public final Function1 onAction;
    public final Object label;

    /**
     * Sheet constructor: primary is the current sheet state, secondary the target state used with
     * onAction, options the drag state, and label the content lambda.
     */
    public ScreenContentLambda(SheetState sheetState, boolean z, Function1 function1, SheetState sheetState2, DragState dragState, ComposableLambdaHolder composableLambdaHolder) {
        this.caseIndex = 1;
        this.primary = sheetState;
        this.enabled = z;
        this.onAction = function1;
        this.secondary = sheetState2;
        this.options = dragState;
        this.label = composableLambdaHolder;
    }

    /**
     * Input-bar constructor: primary takes a photo, secondary picks one, label is the prompt text,
     * onAction goes to the text field, and options sends.
     */
    public ScreenContentLambda(Function0 function0, boolean z, Function0 function02, String str, Function1 function1, Function0 function03) {
        this.caseIndex = 0;
        this.primary = function0;
        this.enabled = z;
        this.secondary = function02;
        this.label = str;
        this.onAction = function1;
        this.options = function03;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        switch (this.caseIndex) {
            case 0:
                Composer composer = (Composer) obj;
                // Skips when the low two flag bits are 2 and the composer is skipping, as with
                // flags 2 or 6. Flags 0 or 1 always recompose the bar.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer skipComposer = (Composer) composer;
                    if (skipComposer.getSkipping()) {
                        skipComposer.skipToGroupEnd();
                        return unit;
                    }
                }
                Modifier padding = ColumnLayouts.padding(companion, 12, 8);
                Function0 takePhoto = (Function0) this.primary;
                Function0 pickPhoto = (Function0) this.secondary;
                String prompt = (String) this.label;
                Function0 send = (Function0) this.options;
                MeasurePolicy columnPolicy = ColumnLayout.rememberColumn$default(Arrangement.top, Alignments.start, composer, 0);
                Composer composerImpl = (Composer) composer;
                // These three values are read before the node is opened, and the setters that
                // follow write them into it.
                int keyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
                CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                Modifier materialize = ModifierFactory.materialize(padding, composer);
                ComposeConstants.INSTANCE.getClass();
                NodeFactory constructor = NodeFactories.constructor;
                composerImpl.startNode();
                // On first composition the node is created from the shared constructor; on
                // recomposition the existing node is reused, and the same setters then update it.
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                ComposeSetterKey setMeasurePolicy = NodeFactories.setMeasurePolicy;
                Composables.set(setMeasurePolicy, columnPolicy, composer);
                ComposeSetterKey setLocals = NodeFactories.setLocals;
                Composables.set(setLocals, localMap, composer);
                Integer boxedKeyHash = keyHash;
                ComposeSetterKey setKeyHash = NodeFactories.setKeyHash;
                Composables.updateKey(composer, boxedKeyHash, setKeyHash);
                ComposeSetterBlock nodeBlock = NodeFactories.nodeBlock;
                Composables.emitBlock(composer, nodeBlock);
                ComposeSetterKey setModifier = NodeFactories.setModifier;
                Composables.set(setModifier, materialize, composer);
                VerticalAlignment2 centerVertically = Alignments.centerVertically;
                // The inner row spaces its children 4 apart and centres them vertically. It opens
                // inside the column and is closed by the first of the two endNode calls.
                ColumnMeasurePolicy rowPolicy = BoxMeasurePolicy.rememberColumn(Arrangement.spacedBy(4), centerVertically, composer, 54);
                int keyHash2 = Long.hashCode(composerImpl.getCompoundKeyHash());
                CompositionLocalMap localMap2 = composerImpl.getCurrentCompositionLocalMap();
                Modifier materialize2 = ModifierFactory.materialize(companion, composer);
                composerImpl.startNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                Composables.set(setMeasurePolicy, rowPolicy, composer);
                Composables.set(setLocals, localMap2, composer);
                Logger2.applyKeyHash(keyHash2, composer, setKeyHash, composer, nodeBlock);
                Composables.set(setModifier, materialize2, composer);
                ComposableLambdaHolder takePhotoIcon = AskComposables.takePhotoIcon;
                boolean isEnabled = this.enabled;
                // Both photo buttons depend only on the enabled flag, so unlike send they stay
                // enabled when the prompt is blank.
                t0.i7_2.h(takePhoto, null, isEnabled, null, null, takePhotoIcon, composer, 1572864, 58);
                t0.i7_2.h(pickPhoto, null, isEnabled, null, null, AskComposables.pickPhotoAction, composer, 1572864, 58);
                // A weight of 1.0 passes the positive-weight check; a weight of 0 or below would
                // reach PreconditionCheck.fail.
                if (!(1.0F > 0.0)) {
                    PreconditionCheck.fail("invalid weight; must be greater than zero");
                }
                WeightModifier weightModifier = new WeightModifier(1.0f, true);
                TypographyDefaults typographyDefaults = TypographyDefaults.INSTANCE;
                long surfaceColor = ThemeColors.surfaceColor(composer);
                long onSurfaceColor = ThemeColors.onSurfaceColor(composer);
                // Both border colours come from the same packed constant and are passed to the
                // style builder alongside the theme colours.
                long borderColor = ColorFactory.colorOf(4294501593L);
                long borderColor2 = ColorFactory.colorOf(4294501593L);
                TextStyleSet create = TypographyDefaults.create(ThemeColors.primaryColor(composer), ThemeColors.primaryColor(composer), 0L, borderColor, borderColor2, 0L, ThemeColors.surfaceColor(composer), surfaceColor, onSurfaceColor, 0L, 0L, 0L, 0L, 0L, 0L, composer, 2147477196);
                ComposableLambdaHolder promptField = AskComposables.promptField;
                TextField.render(prompt, this.onAction, weightModifier, isEnabled, null, null, promptField, null, null, false, null, null, null, false, 4, 0, null, create, composer, 12582912, 113246208, 3800944);
                // Send is enabled only when the bar is enabled and StringUtils.isBlank reports the
                // prompt as not blank. With enabled false it stays disabled whatever the prompt
                // holds.
                AppBarKt.textButton(send, null, isEnabled && !StringUtils.isBlank(prompt), null, ColorAlpha.withAlpha(ThemeColors.surfaceColor(composer), composer), AskComposables.sendButton, composer, 1572864, 42);
                // Closes the row first and then the column, matching the two startNode calls in
                // reverse.
                composerImpl.endNode();
                composerImpl.endNode();
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer skipComposer2 = (Composer) composer2;
                    if (skipComposer2.getSkipping()) {
                        skipComposer2.skipToGroupEnd();
                        return unit;
                    }
                }
                // The default branch covers caseIndex 1 and any other non-zero value; its outer
                // column fills the full width.
                Modifier fillMaxWidth = ColumnLayouts.fillMaxWidth(SizeModifiers.fillFraction(companion, 1.0f));
                SheetState sheetState = (SheetState) this.primary;
                SheetState targetState = (SheetState) this.secondary;
                DragState dragState = (DragState) this.options;
                ComposableLambdaHolder content = (ComposableLambdaHolder) this.label;
                MeasurePolicy columnPolicy2 = ColumnLayout.rememberColumn$default(Arrangement.top, Alignments.start, composer2, 0);
                Composer composerImpl2 = (Composer) composer2;
                int keyHash3 = Long.hashCode(composerImpl2.getCompoundKeyHash());
                CompositionLocalMap localMap3 = composerImpl2.getCurrentCompositionLocalMap();
                Modifier materialize3 = ModifierFactory.materialize(fillMaxWidth, composer2);
                ComposeConstants.INSTANCE.getClass();
                NodeFactory constructor2 = NodeFactories.constructor;
                composerImpl2.startNode();
                if (composerImpl2.getInserting()) {
                    composerImpl2.createNode(constructor2);
                } else {
                    composerImpl2.useNode();
                }
                ComposeSetterKey setMeasurePolicy2 = NodeFactories.setMeasurePolicy;
                Composables.set(setMeasurePolicy2, columnPolicy2, composer2);
                ComposeSetterKey setLocals2 = NodeFactories.setLocals;
                Composables.set(setLocals2, localMap3, composer2);
                Integer boxedKeyHash3 = keyHash3;
                ComposeSetterKey setKeyHash2 = NodeFactories.setKeyHash;
                Composables.updateKey(composer2, boxedKeyHash3, setKeyHash2);
                ComposeSetterBlock nodeBlock2 = NodeFactories.nodeBlock;
                Composables.emitBlock(composer2, nodeBlock2);
                ComposeSetterKey setModifier2 = NodeFactories.setModifier;
                Composables.set(setModifier2, materialize3, composer2);
                // The card is told it is peeking only when the current state is exactly
                // SheetState.PEEK; every other state passes false.
                boolean peeking = sheetState == SheetState.PEEK;
                composerImpl2.startReplaceGroup(1520150288);
                Function1 actionCallback = this.onAction;
                // The non-short-circuit | makes both changed calls run on every recomposition. The
                // callback is rebuilt when either input changed or nothing has been remembered
                // yet; otherwise the same instance is reused.
                boolean changed = composerImpl2.changed(actionCallback) | composerImpl2.changed(targetState);
                Object remembered = composerImpl2.rememberedValue();
                if (changed || remembered == ComposeKeys.EMPTY) {
                    // ActionCallback with case 13 combines onAction and the target sheet state
                    // into the zero-argument toggle that is given to the card.
                    remembered = new ActionCallback(13, actionCallback, targetState);
                    composerImpl2.updateRememberedValue(remembered);
                }
                Function0 onToggle = (Function0) remembered;
                composerImpl2.endReplaceGroup();
                Orientation orientation = Orientation.Vertical;
                boolean isEnabled2 = this.enabled;
                // The card and the drag modifier get opposite flags: enabled true passes true to
                // the card and false to dragModifier.
                ComposeHelpers.QuickCheckCard(peeking, isEnabled2, onToggle, SessionModifiers.dragModifier(dragState, !isEnabled2), composer2, 0);
                if (!(1.0F > 0.0)) {
                    PreconditionCheck.fail("invalid weight; must be greater than zero");
                }
                // The box has weight 1, full width and the theme brush from
                // BackgroundModifier.brushOf, so it fills the space left in the column under the
                // card.
                Modifier backgroundWith = BackgroundModifier.backgroundWith(SizeModifiers.fillFraction(new WeightModifier(1.0f, false), 1.0f), BackgroundModifier.brushOf(composer2), true);
                MeasurePolicy2 boxPolicy = Box.measurePolicy(Alignments.center, false);
                int keyHash4 = Long.hashCode(composerImpl2.getCompoundKeyHash());
                CompositionLocalMap localMap4 = composerImpl2.getCurrentCompositionLocalMap();
                Modifier materialize4 = ModifierFactory.materialize(backgroundWith, composer2);
                composerImpl2.startNode();
                if (composerImpl2.getInserting()) {
                    composerImpl2.createNode(constructor2);
                } else {
                    composerImpl2.useNode();
                }
                Composables.set(setMeasurePolicy2, boxPolicy, composer2);
                Composables.set(setLocals2, localMap4, composer2);
                Logger2.applyKeyHash(keyHash4, composer2, setKeyHash2, composer2, nodeBlock2);
                Composables.set(setModifier2, materialize4, composer2);
                // The content is invoked inside the centred box with change flags 0.
                content.invoke(composer2, Integer.valueOf(0));
                composerImpl2.endNode();
                // The first endNode closes the box and the second closes the outer column.
                composerImpl2.endNode();
                return unit;
        }
    }
}
