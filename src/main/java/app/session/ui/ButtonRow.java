/*
 * Compose content lambda that forwards a title, three integer settings, four click callbacks and
 * the composer to ComposeHelpers.ConceptMasterySheet, with the value from w0.r_2.L(1) as the final
 * argument, and then returns Unit.
 */
package app.session.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.practice.ui.ComposeHelpers;
import androidx.compose.runtime.Composer;

public final class ButtonRow implements Function2 {
    public final String title;
    public final int columns;
    public final int rows;
    public final int maxItems;
    public final Function0 onEdit;
    public final Function0 onDelete;
    public final Function0 onShare;
    public final Function0 onCopy;

    /**
     * Arguments map in order onto title, columns, rows, maxItems, onEdit, onDelete, onShare and
     * onCopy; the four callbacks share one type, so a swapped call site still compiles but wires
     * the wrong action to a button.
     */
    public ButtonRow(String str, int i, int i2, int i3, Function0 function0, Function0 function02, Function0 function03, Function0 function04, int i4) {
        this.title = str;
        this.columns = i;
        this.rows = i2;
        this.maxItems = i3;
        this.onEdit = function0;
        this.onDelete = function02;
        this.onShare = function03;
        this.onCopy = function04;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedFlags).getClass();
        int changed = w0.r_2.L(1);
        ComposeHelpers.ConceptMasterySheet(this.title, this.columns, this.rows, this.maxItems, this.onEdit, this.onDelete, this.onShare, this.onCopy, composer, changed);
        return Unit.INSTANCE;
    }
}
