/*
 * Replays one of two list composables with a title, an item list and a Modifier. The string-first
 * constructor sets classId 0, which calls ReviewComponents.TopicList with changed flags from 7.
 * The list-first constructor sets classId 1, which calls AssignmentUiHelpers.TutorBulletList with
 * flags from 1.
 */
package app.session2;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.practice.ui.AssignmentUiHelpers;
import app.review.ReviewComponents;
import app.runtime.Composables;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.util.List;

public final class ListInvoker implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final List items;
    /**
     * Only 0 or 1; any nonzero value takes the TutorBulletList branch.
     */
    public final int classId;

    public ListInvoker(String str, List list, Modifier modifier, int unused) {
        this.classId = 0;
        this.title = str;
        this.items = list;
        this.modifier = modifier;
    }

    public ListInvoker(List list, String str, Modifier modifier, int unused) {
        this.classId = 1;
        this.items = list;
        this.title = str;
        this.modifier = modifier;
    }

    public final Object invoke(Object obj, Object obj2) {
        Unit unit;
        int i = this.classId;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        if (i == 0) {
            // getClass on the boxed Integer throws NullPointerException when the second argument
            // is null, so a missing int fails before anything is drawn.
            num.getClass();
            String str = this.title;
            List list = this.items;
            ReviewComponents.TopicList(Composables.updateChangedFlags(7), str, list, this.modifier, composer);
            unit = Unit.INSTANCE;
        } else {
            num.getClass();
            AssignmentUiHelpers.TutorBulletList(Composables.updateChangedFlags(1), this.title, this.items, this.modifier, composer);
            unit = Unit.INSTANCE;
        }
        return unit;
    }
}
