/*
 * Static holders for a sheet visibility flag that starts true, its read-only StateFlow view and a
 * SharedPreferences slot that starts null.
 */
package app.session.ui;

import android.content.SharedPreferences;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.StateFlow;

public abstract class TutorGlobals {
    public static final StateFlow sheetVisibleFlow;
    public static SharedPreferences prefs = null;
    public static final MutableStateFlow sheetVisible = StateFlowKt.MutableStateFlow(Boolean.TRUE);

    static {
        // sheetVisible is declared above this block, so Java's textual static initialization order
        // sets it before asStateFlow wraps it.
        StateFlow readOnlyStateFlow = kotlinx.coroutines.flow.FlowKt.asStateFlow(sheetVisible);
        sheetVisibleFlow = readOnlyStateFlow;
    }
}
