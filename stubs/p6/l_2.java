// Stands in for p6.l_2 = androidx.navigation.NavBackStackEntry as R8 left its arguments getter f(): the
// decompiled callers read the arguments as an android.os.Bundle, the multiplatform navigation keeps them
// in a SavedState map; f(entry) hands the same values on in a Bundle.
package p6;

import android.os.Bundle;
import androidx.navigation.NavBackStackEntry;
import androidx.savedstate.SavedState;
import java.util.Map;

public final class l_2 {
    private l_2() {
    }

    public static Bundle f(NavBackStackEntry entry) {
        SavedState arguments = entry.getArguments();
        if (arguments == null) {
            return null;
        }
        Bundle bundle = new Bundle();
        for (Map.Entry<String, Object> e : arguments.getMap().entrySet()) {
            Object value = e.getValue();
            if (value == null || value instanceof String) {
                bundle.putString(e.getKey(), (String) value);
            } else if (value instanceof Integer) {
                bundle.putInt(e.getKey(), (Integer) value);
            } else if (value instanceof Long) {
                bundle.putLong(e.getKey(), (Long) value);
            } else if (value instanceof Float) {
                bundle.putFloat(e.getKey(), (Float) value);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(e.getKey(), (Boolean) value);
            } else {
                bundle.putString(e.getKey(), value.toString());
            }
        }
        return bundle;
    }
}
