/*
 * Draws one of four Compose UI bodies through a single Function2 entry point, and the integer kind
 * fixed at construction picks which one. Kind 0 is an exam progress card, kind 1 is a surface
 * built from title and navigation-icon lambdas, and kind 2 is a centered lesson notice with close
 * or rejoin actions. Any other kind gives a settings row with a switch. The two Object fields hold
 * the inputs for the chosen case and are cast to the types that case expects, and the boolean
 * field changes colors, wording or the switch state. Each node is opened with startReusableNode,
 * created or reused, given its measure policy, locals, key hash and modifier, and closed with
 * endNode in reverse nesting order.
 */
package app.ui3;

import app.theme.Dimens;
import app.theme.Palette;
import app.theme.ThemeColors;
import app.ui4.Icon2;
import app.ui4.LocalTypography;
import app.ui4.ProgressIndicator;
import app.ui4.Surface;
import app.ui4.Switch;
import androidx.compose.material3.SwitchColors;
import app.ui4.Text;
import background.BackgroundModifier;
import checks.PreconditionCheck;
import kotlin.Unit;
import draw.ClipModifier;
import emoji.EmojiBadge;
import exam.ExamProgress;
import fonts.FontWeights;
import format.TextFormat;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import graphics.ColorFactory;
import graphics.ColorValue;
import app.practice.ui.ComposeHelpers;
import helpers.OutlinedIcons;
import lambdas.ComposableLambda;
import e1.ComposableLambdaHolder;
import layout.Arrangements;
import layout.BoxLayout;
import layout.ColumnLayout;
import layout.ColumnLayouts;
import layout.ColumnMeasurePolicy;
import layout.RowLayout;
import layout.RowMeasurePolicy;
import layout.SizeModifiers;
import layout.VerticalArrangement;
import app.ui.foundation.layout.WeightModifier;
import lessons.LessonLabels;
import measure.MeasurePolicy;
import navigation.NavigationIconLambda;
import node.ComposeSetterBlock;
import node.ComposeSetterKey;
import node.NodeFactory;
import node.NodeSetter;
import runtime.ComposerEmpty;
import runtime.Composables;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import strings.StringConcat;
import title.TitleLambda;
import ui.Alignments;
import ui.HorizontalAlignment;
import androidx.compose.ui.Modifier;
import ui.ModifierCompanion;
import ui.ModifierFactory;
import ui.VerticalAlignment;
import units.TextUnits;

public final class AnnotationItem implements Function2 {
    /**
     * Selects the case in invoke: 0, 1 and 2 each have their own case, and every other value falls
     * to the default settings-row case.
     */
    public final int kind;
    /**
     * Per case: in 0 it picks white summary text and fixed track and caption colors over theme
     * colors; in 1 it is handed to TitleLambda; in 2 it picks the ended-lesson wording with a
     * single Close action; in the default case it is the switch's checked state.
     */
    public final boolean debug;
    /**
     * First input, cast per case: Dimens for 0, the title String for 1, the close Function0 for 2,
     * and the checked-change Function1 otherwise.
     */
    public final Object snapshot;
    /**
     * Second input, cast per case: ExamProgress for 0, the navigation Function0 for 1, the rejoin
     * Function0 for 2, and the Palette otherwise.
     */
    public final Object composableLambda;

    /**
     * General constructor. The caller must pair kind with inputs of the types the matching case
     * casts to, because a mismatch surfaces as a ClassCastException only when invoke runs.
     */
    public AnnotationItem(int kind, Object snapshot, Object composableLambda, boolean debug) {
        this.kind = kind;
        this.debug = debug;
        this.snapshot = snapshot;
        this.composableLambda = composableLambda;
    }

    @Override
    public final Object invoke(Object kind, Object i) {
        int kindValue = this.kind;
        boolean debugFlag = debug;
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        Unit unit = Unit.INSTANCE;
        Object second = this.composableLambda;
        Object first = this.snapshot;
        switch (kindValue) {
            case 0:
                {
                    Composer composer = (Composer) kind;
                    int changed = ((Number) i).intValue();
                    Dimens dimens = (Dimens) first;
                    // Nothing changed: skip this group
                    if ((changed & 3) == 2) {
                        Composer skipping = (Composer) composer;
                        if (skipping.getSkipping()) {
                            skipping.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // The padding from Dimens wraps the whole card column, so the header row, bar
                    // and projection all sit inside it.
                    Modifier paddedModifier = ColumnLayouts.padding(modifier, dimens.cardPadding);
                    ExamProgress progress = (ExamProgress) second;
                    ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.TOP, Alignments.START, composer, 0);
                    Composer composerImpl = (Composer) composer;
                    // The composite key hash and the current composition locals are captured
                    // before the node opens, then written into it by the setters below.
                    int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                    Modifier columnModifier = ModifierFactory.composed(paddedModifier, composer);
                    NodeFactory constructor = ComposeSetterKey.CONSTRUCTOR;
                    // Emit the column layout node
                    composerImpl.startReusableNode();
                    // Inserting is true on first composition at this position, so a fresh node is
                    // built from the constructor; on recomposition the existing node is reused and
                    // only the setters update it.
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeSetter setMeasurePolicy = ComposeSetterKey.SET_MEASURE_POLICY;
                    // Setters run in the order measure policy, locals, key hash, block, then
                    // modifier; every node emitted in this method follows the same order.
                    Composables.set(setMeasurePolicy, columnPolicy, composer);
                    NodeSetter setLocals = ComposeSetterKey.SET_LOCALS;
                    Composables.set(setLocals, localMap, composer);
                    Integer hashKey = hashCode;
                    NodeSetter setKey = ComposeSetterKey.SET_KEY;
                    Composables.setHash(composer, hashKey, setKey);
                    ComposeSetterBlock setBlock = ComposeSetterKey.SET_BLOCK;
                    Composables.applyBlock(composer, setBlock);
                    NodeSetter setModifier = ComposeSetterKey.SET_MODIFIER;
                    Composables.set(setModifier, columnModifier, composer);
                    int daysUntilExam = progress.daysLeft;
                    float targetScore = progress.targetScore;
                    // A positive count reads like "5 days". Zero or any negative count collapses
                    // to "Today", so an exam date already past also shows "Today".
                    String daysText = daysUntilExam > 0 ? StringConcat.concat(daysUntilExam, " days") : "Today";
                    VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
                    RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(Arrangements.START, centerVertically, composer, 48);
                    int rowHashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap rowLocalMap = composerImpl.getCurrentCompositionLocalMap();
                    Modifier rowModifier = ModifierFactory.composed(modifier, composer);
                    // Emit the header row node
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    Composables.set(setMeasurePolicy, rowPolicy, composer);
                    Composables.set(setLocals, rowLocalMap, composer);
                    // This helper receives both the key setter and the block setter that the outer
                    // column applied in two separate calls.
                    ComposeHelpers.setCompositeKeyHash(rowHashCode, composer, setKey, composer, setBlock);
                    Composables.set(setModifier, rowModifier, composer);
                    t0.la_2.b("\u23f3", null, 0L, TextUnits.sp(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, composer, 24582, 0, 262126);
                    float spacing = 8;
                    ColumnLayouts.spacer(SizeModifiers.width(modifier, spacing), composer);
                    String summary = "Exam in " + daysText;
                    // The replace group wraps the conditional theme read, so the slot layout stays
                    // consistent whether or not debug skips the composable color lookup.
                    composerImpl.startReplaceGroup(-1415828050);
                    // With debug set the summary uses plain white; otherwise it uses the theme
                    // text color.
                    long color = debugFlag ? ColorValue.WHITE : ThemeColors.txt(composer);
                    composerImpl.endReplaceGroup();
                    androidx.compose.ui.text.font.FontWeight semiBold = FontWeights.SEMI_BOLD;
                    t0.la_2.b(summary, null, color, dimens.bodySize, null, semiBold, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, composer, 1572864, 0, 262058);
                    if (!(1.0F > 0.0)) {
                        PreconditionCheck.throwIllegalArgument("invalid weight; must be greater than zero");
                    }
                    // A weight of 1 with fill set makes this spacer take all remaining row width,
                    // which pushes the percent text to the right edge.
                    ColumnLayouts.spacer(new WeightModifier(1.0F, true), composer);
                    int percent = progress.percent;
                    // Any negative percent shows a dash instead of a number. For example, 72 gives
                    // "72%", while -1 gives the dash.
                    t0.la_2.b(percent >= 0 ? StringConcat.concat(percent, "%") : "\u2014", null,
                            ThemeColors.accent(composer), dimens.bodySize, null, semiBold, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, composer, 1572864, 0, 262058);
                    // Closes only the header row; the card column stays open for the spacing, bar
                    // and projection that follow.
                    composerImpl.endNode();
                    ColumnLayouts.spacer(SizeModifiers.height(modifier, spacing), composer);
                    composerImpl.startReplaceGroup(342058256);
                    // The provider is rebuilt only on first composition or when progress compares
                    // as changed. Otherwise the same remembered instance is passed on, keeping its
                    // identity stable across recompositions.
                    boolean progressChanged = composerImpl.changed(progress);
                    Object remembered = composerImpl.rememberedValue();
                    if (progressChanged || remembered == ComposerEmpty.EMPTY) {
                        remembered = new ProgressFraction(progress, 0);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    Function0 progressProvider = (Function0) remembered;
                    composerImpl.endReplaceGroup();
                    // The bar spans the full width and is 6 units tall before clipping.
                    Modifier fullWidth = SizeModifiers.fillMaxWidth(modifier, 1.0F);
                    float barHeight = 6;
                    Modifier barModifier = ClipModifier.clip(SizeModifiers.height(fullWidth, barHeight), c0.e_2.b(3));
                    long barColor = ThemeColors.accent(composer);
                    composerImpl.startReplaceGroup(342065144);
                    // Debug swaps in a fixed color for the track; the replace group again isolates
                    // the conditional composable read.
                    long trackColor = debugFlag ? ColorFactory.fromArgb(4280232247L) : ThemeColors.track(composer);
                    composerImpl.endReplaceGroup();
                    ProgressIndicator.linear(progressProvider, barModifier, barColor, trackColor, 0, 0.0F, null, composer,
                            0, 112);
                    composerImpl.startReplaceGroup(342068221);
                    // The projection line and its spacer appear only for a positive target. Both
                    // scores are cast to int, which drops the fraction, so a projected 71.9
                    // against a target of 80 prints 71 and 80.
                    if (targetScore > 0.0F) {
                        ColumnLayouts.spacer(SizeModifiers.height(modifier, barHeight), composer);
                        String projection = TextFormat.join("Projected ", " \u2192 target ", (int) progress.projectedScore,
                                (int) targetScore);
                        // This nested group around the caption color keeps the debug and theme
                        // paths apart inside the outer conditional group.
                        composerImpl.startReplaceGroup(342075671);
                        long projectionColor = debugFlag ? ColorFactory.fromArgb(4291548641L) : ThemeColors.muted(composer);
                        composerImpl.endReplaceGroup();
                        t0.la_2.b(projection, null, projectionColor, dimens.captionSize, null, null, null, 0L, null, null,
                                0L, 0, false, 0, 0, null, composer, 0, 0, 262122);
                    }
                    // Ends the conditional projection group before closing the card column, which
                    // mirrors the order in which they were opened.
                    composerImpl.endReplaceGroup();
                    composerImpl.endNode();
                    return unit;
                }
            case 1:
                {
                    Composer composer = (Composer) kind;
                    // Same skip rule as the card: when the mask's low bits equal 2 and the
                    // composer is skipping, the whole case is skipped.
                    if ((((Number) i).intValue() & 3) == 2) {
                        Composer skipping = (Composer) composer;
                        if (skipping.getSkipping()) {
                            skipping.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // The title and navigation content are wrapped as composable lambdas under
                    // fixed keys, so the composer tracks them across recompositions. The title
                    // gets the first field as a String along with debug, and the navigation lambda
                    // gets the second field cast to Function0.
                    ComposableLambdaHolder title = ComposableLambda.composableLambda(-1351147314,
                            new TitleLambda((String) first, debugFlag), composer);
                    ComposableLambdaHolder navigationIcon = ComposableLambda.composableLambda(-1194905136,
                            new NavigationIconLambda((Function0) second, 3), composer);
                    float defaultHeight = t0.xa_2.a;
                    // Passes the title and navigation lambdas to the surface, with colors built
                    // from a transparent base.
                    Surface.surface(title, null, navigationIcon, null, 0.0F, null,
                            t0.xa_2.b(ColorValue.TRANSPARENT, 0L, composer, 62), composer, 390, 186);
                    return unit;
                }
            case 2:
                {
                    Composer composer = (Composer) kind;
                    if ((((Number) i).intValue() & 3) == 2) {
                        Composer skipping = (Composer) composer;
                        if (skipping.getSkipping()) {
                            skipping.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // Fills the available size with 32 units of padding; the column centers its
                    // children both vertically and horizontally.
                    Modifier paddedModifier = ColumnLayouts.padding(SizeModifiers.FILL_MAX_SIZE, 32);
                    HorizontalAlignment centerHorizontally = Alignments.CENTER_HORIZONTALLY;
                    VerticalArrangement centerArrangement = Arrangements.CENTER;
                    // closeAction and rejoinAction come from the two Object fields; a null or
                    // mismatched value only fails when a button uses it or the cast runs.
                    Function0 closeAction = (Function0) first;
                    Function0 rejoinAction = (Function0) second;
                    ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(centerArrangement, centerHorizontally,
                            composer, 54);
                    Composer composerImpl = (Composer) composer;
                    int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                    Modifier columnModifier = ModifierFactory.composed(paddedModifier, composer);
                    NodeFactory constructor = ComposeSetterKey.CONSTRUCTOR;
                    // Emit the column layout node
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeSetter setMeasurePolicy = ComposeSetterKey.SET_MEASURE_POLICY;
                    Composables.set(setMeasurePolicy, columnPolicy, composer);
                    NodeSetter setLocals = ComposeSetterKey.SET_LOCALS;
                    Composables.set(setLocals, localMap, composer);
                    Integer hashKey = hashCode;
                    NodeSetter setKey = ComposeSetterKey.SET_KEY;
                    Composables.setHash(composer, hashKey, setKey);
                    ComposeSetterBlock setBlock = ComposeSetterKey.SET_BLOCK;
                    Composables.applyBlock(composer, setBlock);
                    NodeSetter setModifier = ComposeSetterKey.SET_MODIFIER;
                    Composables.set(setModifier, columnModifier, composer);
                    // A 72-unit box is painted with the primary color copied with 0.12. It holds a
                    // 34-unit icon tinted with the full primary color, centered by the box policy.
                    Modifier iconBackground = BackgroundModifier.background(SizeModifiers.size(modifier, 72),
                            ColorValue.copy(ThemeColors.primary(composer), 0.12F), c0.e_2.a);
                    MeasurePolicy boxPolicy = BoxLayout.measurePolicy(Alignments.CENTER, false);
                    int boxHashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap boxLocalMap = composerImpl.getCurrentCompositionLocalMap();
                    Modifier boxModifier = ModifierFactory.composed(iconBackground, composer);
                    // Emit the icon box node
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    Composables.set(setMeasurePolicy, boxPolicy, composer);
                    Composables.set(setLocals, boxLocalMap, composer);
                    ComposeHelpers.setCompositeKeyHash(boxHashCode, composer, setKey, composer, setBlock);
                    Composables.set(setModifier, boxModifier, composer);
                    t0.m4_2.b(OutlinedIcons.lessonIcon(), null, SizeModifiers.size(modifier, 34),
                            ThemeColors.primary(composer), composer, 432, 0);
                    composerImpl.endNode();
                    ColumnLayouts.spacer(SizeModifiers.height(modifier, 20), composer);
                    // Debug selects the ended-lesson heading and explanation; otherwise the
                    // reconnect wording is shown.
                    String heading = debugFlag ? "Lesson ended" : "Lost connection";
                    androidx.compose.runtime.CompositionLocal typographyKey = t0.bb_2.a;
                    // Typography comes from a composition local; consume records the read, so a
                    // theme change recomposes the heading.
                    androidx.compose.ui.text.TextStyle headlineStyle = ((androidx.compose.material3.Typography) composerImpl.consume(typographyKey)).getHeadlineSmall();
                    androidx.compose.ui.text.font.FontWeight semiBold = FontWeights.SEMI_BOLD;
                    t0.la_2.b(heading, null, ThemeColors.txt(composer), 0L, null, semiBold, null, 0L, null,
                            style.TextAligns.of(3), 0L, 0, false, 0, 0, headlineStyle, composer, 1572864, 0, 129978);
                    float spacing = 8;
                    ColumnLayouts.spacer(SizeModifiers.height(modifier, spacing), composer);
                    String message = debugFlag
                            ? "This lesson continued on another device or tab, or was closed by the server. Your progress is saved."
                            : "Your progress is saved. Rejoin to pick up right where you left off.";
                    // The body text uses the same typography local as the heading but a smaller
                    // style and the muted theme color.
                    androidx.compose.ui.text.TextStyle bodyStyle = ((androidx.compose.material3.Typography) composerImpl.consume(typographyKey)).getBodyMedium();
                    t0.la_2.b(message, null, ThemeColors.muted(composer), 0L, null, null, null, 0L, null,
                            style.TextAligns.of(3), 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 130042);
                    ColumnLayouts.spacer(SizeModifiers.height(modifier, 24), composer);
                    // Each branch has its own replace group key, so flipping debug swaps the
                    // button slots instead of reusing them. Debug shows only Close at full width.
                    // Otherwise Rejoin comes first, then Leave sits below it after an 8-unit gap,
                    // also at full width, and Leave is bound to the same closeAction as Close.
                    if (debugFlag) {
                        composerImpl.startReplaceGroup(1574938404);
                        t0.i7_2.b(closeAction, SizeModifiers.fillMaxWidth(modifier, 1.0F), false, null, null, null,
                                null, null, LessonLabels.CLOSE, composer, 805306416, 508);
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.startReplaceGroup(1575102177);
                        t0.i7_2.b(rejoinAction, SizeModifiers.fillMaxWidth(modifier, 1.0F), false, null, null, null,
                                null, null, LessonLabels.REJOIN, composer, 805306416, 508);
                        t0.i7_2.k(closeAction,
                                ComposeHelpers.spacerThenFillWidth(modifier, spacing, composer, modifier, 1.0F), false,
                                null, null, null, null, LessonLabels.LEAVE, composer, 805306416, 508);
                        composerImpl.endReplaceGroup();
                    }
                    // Closes the centered column that holds the icon box, texts and actions.
                    composerImpl.endNode();
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) kind;
                    // Same skip rule as the other cases before any node is emitted.
                    if ((((Number) i).intValue() & 3) == 2) {
                        Composer skipping = (Composer) composer;
                        if (skipping.getSkipping()) {
                            skipping.skipToGroupEnd();
                            return unit;
                        }
                    }
                    VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
                    // The checked-change callback and the Palette come from the two Object fields;
                    // all row colors are read from the Palette rather than the theme.
                    Function1 onCheckedChange = (Function1) first;
                    Palette palette = (Palette) second;
                    RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(Arrangements.START, centerVertically, composer, 48);
                    Composer composerImpl = (Composer) composer;
                    int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                    Modifier rowModifier = ModifierFactory.composed(modifier, composer);
                    NodeFactory constructor = ComposeSetterKey.CONSTRUCTOR;
                    // Emit the row layout node
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeSetter setMeasurePolicy = ComposeSetterKey.SET_MEASURE_POLICY;
                    Composables.set(setMeasurePolicy, rowPolicy, composer);
                    NodeSetter setLocals = ComposeSetterKey.SET_LOCALS;
                    Composables.set(setLocals, localMap, composer);
                    Integer hashKey = hashCode;
                    NodeSetter setKey = ComposeSetterKey.SET_KEY;
                    Composables.setHash(composer, hashKey, setKey);
                    ComposeSetterBlock setBlock = ComposeSetterKey.SET_BLOCK;
                    Composables.applyBlock(composer, setBlock);
                    NodeSetter setModifier = ComposeSetterKey.SET_MODIFIER;
                    Composables.set(setModifier, rowModifier, composer);
                    EmojiBadge.show("\ud83d\udcf1", composer, 0);
                    // A 12-unit gap separates the badge from the text column.
                    ColumnLayouts.spacer(SizeModifiers.width(modifier, 12), composer);
                    if (!(1.0F > 0.0)) {
                        PreconditionCheck.throwIllegalArgument("invalid weight; must be greater than zero");
                    }
                    // The weighted column takes whatever width is left between the badge and the
                    // switch, so long text wraps instead of pushing the switch off the row.
                    WeightModifier weightModifier = new WeightModifier(1.0F, true);
                    ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.TOP, Alignments.START,
                            composer, 0);
                    int columnHashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap columnLocalMap = composerImpl.getCurrentCompositionLocalMap();
                    Modifier columnModifier = ModifierFactory.composed(weightModifier, composer);
                    // Emit the text column node
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    Composables.set(setMeasurePolicy, columnPolicy, composer);
                    Composables.set(setLocals, columnLocalMap, composer);
                    ComposeHelpers.setCompositeKeyHash(columnHashCode, composer, setKey, composer, setBlock);
                    Composables.set(setModifier, columnModifier, composer);
                    // The title and subtitle use fixed sizes of 15 and 12 sp, colored from the
                    // palette's text and muted fields.
                    t0.la_2.b("Stay signed in on this device", null, palette.text, TextUnits.sp(15), null,
                            FontWeights.MEDIUM, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0,
                            262058);
                    t0.la_2.b("Turn off on a shared device \u2014 you'll sign in each time", null, palette.muted,
                            TextUnits.sp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                            24576, 0, 262122);
                    // Closes the inner text column; the outer row stays open for the switch.
                    composerImpl.endNode();
                    long trackColor = palette.track;
                    long thumbColor = ColorValue.WHITE;
                    long accentColor = palette.accent;
                    // The palette supplies the track, muted and accent colors for the switch, and
                    // white is passed as the thumb color.
                    SwitchColors switchColors = t0.i7_2.t(thumbColor, trackColor, palette.muted, accentColor,
                            composer, 65484);
                    // The checked state is the final debug field, and a toggle only calls
                    // onCheckedChange. The item never changes debug itself, so a new state must
                    // come back through a new AnnotationItem.
                    Switch.toggle(debug, onCheckedChange, null, false, switchColors, composer, 0);
                    // Closes the outer row after the inner column, matching the order in which
                    // they were opened.
                    composerImpl.endNode();
                    return unit;
                }
        }
    }

    /**
     * Constructor for the progress card. It fixes kind at 0 so invoke takes the first case, with
     * Dimens and ExamProgress in the slots that case casts.
     */
    public AnnotationItem(Dimens snapshot, ExamProgress composableLambda, boolean debug) {
        kind = 0;
        this.snapshot = snapshot;
        this.composableLambda = composableLambda;
        this.debug = debug;
    }
}
