package app.session.ui;

import android.content.SharedPreferences;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public abstract class TutorGlobals {
    public static final sa.z_2 sheetVisibleFlow;
    /**
     * prefs starts null, so any reader has to handle null.
     */
    public static SharedPreferences prefs = null;
    /**
     * The sheet starts visible. sheetVisibleFlow wraps this same flow, so it sees every value set
     * here.
     */
    public static final MutableStateFlow sheetVisible = StateFlowKt.MutableStateFlow(Boolean.TRUE);

    static {
        sa.z_2 readOnlyStateFlow = new sa.z_2(sheetVisible);
        sheetVisibleFlow = readOnlyStateFlow;
    }
}
