/*
 * Draws one of two parts of a mode switch as a two-argument function that takes a Composer and an
 * int of change flags. The kind fixed by the constructor picks the work. Kind 0 draws a text label
 * whose color depends on whether a shared float state matches this instance's variant. Kind 1
 * draws an icon toggle button with an edit or date-range icon, whose description comes from the
 * date picker's switch-mode string resources. Icons are built on first use and cached in static
 * fields of ModeIcons, and the click wrapper is remembered in the composer.
 */
package app.assessment.ui2;

import com.beltedex.app.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.challenge.ModeIcons;
import app.theme.ThemeColors;
import app.tutor.ui2.ExplainChipAction;
import app.ui4.IconToggleButton;
import app.ui4.Text;
import graphics.ColorValue;
import graphics.SolidBrush;
import kotlin.Unit;
import pathdata.PathBuilder;
import pathutil.PathSegments;
import runtime.ComposeKeys;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import vector.ImageVectorBuilder;
import vector.VectorDefaults;

public final class DatePickerModeToggle implements Function2 {

    /**
     * A String label for kind 0, or a one-argument click callback for kind 1.
     */
    public final Object content;
    /**
     * Set to 0 by the label constructor and to 1 by the button constructor; any value other than 0
     * would take the button branch.
     */
    public final int kind;
    /**
     * A MutableFloatState holding the selected mode for kind 0, or the Modifier given to the
     * button for kind 1.
     */
    public final Object state;
    /**
     * For kind 0, the mode this label stands for. For kind 1, 0 picks the edit icon and any other
     * value picks the date-range icon.
     */
    public final int variant;

    public DatePickerModeToggle(String str, int i, MutableFloatState mutableFloatState) {
        this.kind = 0;
        this.content = str;
        this.variant = i;
        this.state = mutableFloatState;
    }

    public DatePickerModeToggle(int i, Function1 function1, Modifier modifier) {
        this.kind = 1;
        this.variant = i;
        this.content = function1;
        this.state = modifier;
    }

    @Override
    public final Object invoke(Object device, Object index) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        int variant = this.variant;
        Object content = this.content;
        Object state = this.state;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) device;
                // The call skips its group and returns only when the low two bits equal 2 and the
                // composer is skipping. Of the values 0 to 3, only index 2 may skip; 0, 1 and 3
                // always draw.
                if ((((Number) index).intValue() & 3) == 2) {
                    Composer skipComposer = (Composer) composer;
                    if (skipComposer.getSkipping()) {
                        skipComposer.skipToGroupEnd();
                        return unit;
                    }
                }
                String label = (String) content;
                Composer composerImpl = (Composer) composer;
                composerImpl.startReplaceGroup(1078079894);
                long color;
                // The selected mode keeps the default color, the other one takes the theme's content color
                if (((MutableFloatState) state).getFloatValue() == variant) {
                    // variant is widened to float for the test. State 1.0 with variant 1 keeps
                    // Unspecified, while 0.0 or a fractional 0.5 takes the content color.
                    color = ColorValue.Unspecified;
                } else {
                    Shape defaultShape = r1.c0_2.b;
                    color = ThemeColors.contentColor(composerImpl);
                }
                composerImpl.endReplaceGroup();
                t0.la_2.b(label, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composerImpl, 0, 0, 262138);
                return unit;
            }
            default: {
                Composer composer = (Composer) device;
                int changed = ((Number) index).intValue();
                Function1 onToggle = (Function1) content;
                // shouldRun is false only when the low two bits are 2, and forceBit is the lowest
                // bit. So changed 2 gives (false, 0) and changed 5 gives (true, 1); the composer
                // combines the two to decide whether to draw.
                boolean shouldRun = (changed & 3) != 2;
                int forceBit = changed & 1;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(shouldRun, forceBit)) {
                    Object empty = ComposeKeys.EMPTY;
                    // Each icon branch opens and closes its own replace group with its own key,
                    // which keeps the two branches as separate groups.
                    if (variant == 0) {
                        composerImpl.startReplaceGroup(-101264927);
                        ImageVector editIcon = ModeIcons.editIcon;
                        // Built only while the cached field is null; every later call, from any
                        // instance, reuses the ImageVector stored back into ModeIcons.editIcon.
                        if (editIcon == null) {
                            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Edit", 24.0F, 24.0F, 24.0F,
                                    24.0F, 0L, 0, false, 224);
                            int fillType = VectorDefaults.defaultFillType;
                            SolidBrush fill = new SolidBrush(ColorValue.Black);
                            PathBuilder path = new PathBuilder(2);
                            // First closed subpath: from (3, 17.25) down to (3, 21), right 3.75,
                            // up to (17.81, 9.94), back 3.75 on each axis, then closed at the
                            // start. A second subpath starts at (20.71, 7.04).
                            path.moveTo(3.0F, 17.25F);
                            path.verticalLineTo(21.0F);
                            path.horizontalLineToRelative(3.75F);
                            path.lineTo(17.81F, 9.94F);
                            path.lineToRelative(-3.75F, -3.75F);
                            path.lineTo(3.0F, 17.25F);
                            path.close();
                            path.moveTo(20.71F, 7.04F);
                            path.curveToRelative(0.39F, -0.39F, 0.39F, -1.02F, 0.0F, -1.41F);
                            path.lineToRelative(-2.34F, -2.34F);
                            path.curveToRelative(-0.39F, -0.39F, -1.02F, -0.39F, -1.41F, 0.0F);
                            path.lineToRelative(-1.83F, 1.83F);
                            path.lineToRelative(3.75F, 3.75F);
                            path.lineToRelative(1.83F, -1.83F);
                            path.close();
                            ImageVectorBuilder.addPath(builder, path.nodes, 0, fill);
                            editIcon = builder.build();
                            ModeIcons.editIcon = editIcon;
                        }
                        String description = ModeIcons.stringResource(R.string.m3c_date_picker_switch_to_input_mode,
                                composerImpl);
                        // The click wrapper is rebuilt only when onToggle changed, or when the
                        // slot still holds ComposeKeys.EMPTY because nothing was remembered yet;
                        // otherwise the stored wrapper is reused.
                        boolean callbackChanged = composerImpl.changed(onToggle);
                        Object onClick = composerImpl.rememberedValue();
                        if (callbackChanged || onClick == empty) {
                            onClick = new ExplainChipAction(onToggle::invoke, 6);
                            composerImpl.updateRememberedValue(onClick);
                        }
                        IconToggleButton.render((Function0) onClick, editIcon, description, (Modifier) state, false,
                                composerImpl, 0, 16);
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.startReplaceGroup(-100967048);
                        ImageVector calendarIcon = ModeIcons.calendarIcon;
                        // Same lazy caching as the edit icon, stored in ModeIcons.calendarIcon.
                        if (calendarIcon == null) {
                            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.DateRange", 24.0F, 24.0F,
                                    24.0F, 24.0F, 0L, 0, false, 224);
                            int fillType = VectorDefaults.defaultFillType;
                            SolidBrush fill = new SolidBrush(ColorValue.Black);
                            PathBuilder path = new PathBuilder(2);
                            // Three 2 by 2 squares along y 11 to 13 come first: one at x 7 to 9,
                            // one at x 11 to 13, and one begun by PathSegments.moveThenStep from x
                            // 17.
                            path.moveTo(9.0F, 11.0F);
                            path.lineTo(7.0F, 11.0F);
                            path.verticalLineToRelative(2.0F);
                            path.horizontalLineToRelative(2.0F);
                            path.verticalLineToRelative(-2.0F);
                            path.close();
                            path.moveTo(13.0F, 11.0F);
                            path.horizontalLineToRelative(-2.0F);
                            path.verticalLineToRelative(2.0F);
                            path.horizontalLineToRelative(2.0F);
                            path.verticalLineToRelative(-2.0F);
                            path.close();
                            PathSegments.moveThenStep(path, 17.0F, 11.0F, -2.0F, 2.0F);
                            path.horizontalLineToRelative(2.0F);
                            path.verticalLineToRelative(-2.0F);
                            path.close();
                            // Outer frame from (19, 4), spanning x 3 to 21 and y 2 to 22, with two
                            // tabs rising to y 2 and corners rounded by relative curves. The
                            // rectangle after it runs from (5, 9) to (19, 20).
                            path.moveTo(19.0F, 4.0F);
                            path.horizontalLineToRelative(-1.0F);
                            path.lineTo(18.0F, 2.0F);
                            path.horizontalLineToRelative(-2.0F);
                            path.verticalLineToRelative(2.0F);
                            path.lineTo(8.0F, 4.0F);
                            path.lineTo(8.0F, 2.0F);
                            path.lineTo(6.0F, 2.0F);
                            path.verticalLineToRelative(2.0F);
                            path.lineTo(5.0F, 4.0F);
                            path.curveToRelative(-1.11F, 0.0F, -1.99F, 0.9F, -1.99F, 2.0F);
                            path.lineTo(3.0F, 20.0F);
                            path.curveToRelative(0.0F, 1.1F, 0.89F, 2.0F, 2.0F, 2.0F);
                            path.horizontalLineToRelative(14.0F);
                            path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                            path.lineTo(21.0F, 6.0F);
                            path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                            path.close();
                            path.moveTo(19.0F, 20.0F);
                            path.lineTo(5.0F, 20.0F);
                            path.lineTo(5.0F, 9.0F);
                            path.horizontalLineToRelative(14.0F);
                            path.verticalLineToRelative(11.0F);
                            path.close();
                            ImageVectorBuilder.addPath(builder, path.nodes, 0, fill);
                            calendarIcon = builder.build();
                            ModeIcons.calendarIcon = calendarIcon;
                        }
                        String description = ModeIcons.stringResource(
                                R.string.m3c_date_picker_switch_to_calendar_mode, composerImpl);
                        boolean callbackChanged = composerImpl.changed(onToggle);
                        Object onClick = composerImpl.rememberedValue();
                        // Same remember rule as the edit branch, with a different integer given to
                        // ExplainChipAction.
                        if (callbackChanged || onClick == empty) {
                            onClick = new ExplainChipAction(onToggle::invoke, 7);
                            composerImpl.updateRememberedValue(onClick);
                        }
                        IconToggleButton.render((Function0) onClick, calendarIcon, description, (Modifier) state,
                                false, composerImpl, 0, 16);
                        composerImpl.endReplaceGroup();
                    }
                } else {
                    // When the composer says not to execute, the group is skipped, so no icon,
                    // string or callback work happens.
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
