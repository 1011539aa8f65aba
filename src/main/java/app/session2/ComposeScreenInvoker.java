/*
 * Captures the arguments of one of two composable calls and replays them when invoked with a
 * Composer and an int. The constructor used fixes classId: the list-and-strings constructor sets 0
 * and later calls ReviewComponents.ReviewSummary, while the Modifier-and-arrangement constructor
 * sets 1 and later calls ColumnLayouts.Column. The shared Object fields are cast back to each
 * branch's parameter types, so they only line up because each constructor fills them for its own
 * branch.
 */
package app.session2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import e1.ComposableLambdaHolder;
import kotlin.Function;
import kotlin.Unit;
import androidx.compose.foundation.layout.Arrangement;
import app.layout.ColumnLayouts;
import androidx.compose.ui.Alignment;
import app.review.ReviewComponents;
import app.runtime.Composables;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.util.List;

public final class ComposeScreenInvoker implements Function2 {
    /**
     * Set to 0 or 1 only by the constructors; invoke treats any value other than 0 as the Column
     * case.
     */
    public final int classId;
    // Holds the summary arguments for classId 0 and the column arguments for classId 1.
    public final Object itemsOrModifier;
    public final int $index;
    public final int $upOrLeft;
    public final int $flags;
    public final Object titleOrArrangement;
    public final Object firstOrHorizontal;
    public final Object secondOrVertical;
    public final Function thirdOrContent;
    /**
     * Changed mask for ReviewSummary in case 0; in case 1 it is passed unmodified as Column's last
     * argument, and $flags supplies the changed mask instead.
     */
    public final int changedOrDefault;

    public ComposeScreenInvoker(List list, int i, int i2, int i3, String str, Function0 function0, Function0 function02, Function0 function03, int i4) {
        this.classId = 0;
        this.itemsOrModifier = list;
        this.$index = i;
        this.$upOrLeft = i2;
        this.$flags = i3;
        this.titleOrArrangement = str;
        this.firstOrHorizontal = function0;
        this.secondOrVertical = function02;
        this.thirdOrContent = function03;
        this.changedOrDefault = i4;
    }

    public ComposeScreenInvoker(Modifier modifier, Arrangement.Vertical arrangement, Arrangement.Horizontal horizontalAlignment, Alignment.Horizontal verticalAlignment, int i, int i2, ComposableLambdaHolder composableLambdaHolder, int i3, int i4) {
        this.classId = 1;
        this.itemsOrModifier = modifier;
        this.titleOrArrangement = arrangement;
        this.firstOrHorizontal = horizontalAlignment;
        this.secondOrVertical = verticalAlignment;
        this.$index = i;
        this.$upOrLeft = i2;
        this.thirdOrContent = composableLambdaHolder;
        this.$flags = i3;
        this.changedOrDefault = i4;
    }

    /**
     * Each branch ORs 1 into its stored mask before updateChangedFlags, so a stored 6 is passed as
     * 7. The second argument must be a Number, since each branch casts it.
     */
    public final Object invoke(Object obj, Object obj2) {
        Unit unit;
        if (this.classId == 0) {
            Composer composer = (Composer) obj;
            ((Number) obj2).intValue();
            ReviewComponents.ReviewSummary((List) this.itemsOrModifier, this.$index, this.$upOrLeft, this.$flags, (String) this.titleOrArrangement, (Function0) this.firstOrHorizontal, (Function0) this.secondOrVertical, (Function0) this.thirdOrContent, composer, Composables.updateChangedFlags(this.changedOrDefault | 1));
            unit = Unit.INSTANCE;
        } else {
            Composer composer2 = (Composer) obj;
            ((Number) obj2).intValue();
            ColumnLayouts.Column((Modifier) this.itemsOrModifier, (Arrangement.Vertical) this.titleOrArrangement, (Arrangement.Horizontal) this.firstOrHorizontal, (Alignment.Horizontal) this.secondOrVertical, this.$index, this.$upOrLeft, (ComposableLambdaHolder) this.thirdOrContent, composer2, Composables.updateChangedFlags(this.$flags | 1), this.changedOrDefault);
            unit = Unit.INSTANCE;
        }
        return unit;
    }
}
