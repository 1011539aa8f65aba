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

    /** The private YearPickerMenuButton(onClick, expanded, modifier, content); see DatePickerYearParts. */
    public static void o(ea.a_2 onClick, boolean expanded, Modifier modifier, e1.h_2 content, Composer composer, int changed) {
        DatePickerYearParts.menuButton(onClick, expanded, modifier, content, composer, changed);
    }

    /** The private Year(text, modifier, selected, currentYear, onClick, description, colors); see DatePickerYearParts. */
    public static void m(String text, Modifier modifier, boolean selected, boolean currentYear, ea.a_2 onClick,
            String description, DatePickerColors colors, Composer composer, int changed) {
        DatePickerYearParts.year(text, modifier, selected, currentYear, onClick, description, colors, composer, changed);
    }

    /** DatePicker(state, modifier, dateFormatter, colors, title, headline, showModeToggle, focusRequester) */
    public static void b(DatePickerState state, Modifier modifier, DatePickerFormatter dateFormatter, DatePickerColors colors,
            Function2 title, Function2 headline, boolean showModeToggle, FocusRequester focusRequester, Composer composer,
            int changed) {
        DatePickerKt.DatePicker(state, modifier, dateFormatter, colors, title, headline, showModeToggle, focusRequester,
                composer, changed, 0);
    }
}
