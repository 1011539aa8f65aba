// Stands in for t0.f3, R8's name for androidx.compose.material3.DatePickerKt: DatePicker in the form that its own restart
// lambda calls it (every argument given, so no $default word); hands on to the real DatePicker.
package t0;

import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerFormatter;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DatePickerState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function2;

public final class f3 {
    private f3() {}

    /** DatePicker(state, modifier, dateFormatter, colors, title, headline, showModeToggle, focusRequester) */
    public static void b(DatePickerState state, Modifier modifier, DatePickerFormatter dateFormatter, DatePickerColors colors,
            Function2 title, Function2 headline, boolean showModeToggle, FocusRequester focusRequester, Composer composer,
            int changed) {
        DatePickerKt.DatePicker(state, modifier, dateFormatter, colors, title, headline, showModeToggle, focusRequester,
                composer, changed, 0);
    }
}
