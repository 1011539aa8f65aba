// Stands in for app.practice.ui.g_2, androidx.core.os.BundleKt under the decompiler's package: Y = bundleOf.
package app.practice.ui;

import android.os.Bundle;
import android.os.Parcelable;
import java.io.Serializable;
import kotlin.Pair;

public final class g_2 {
    private g_2() {
    }

    /** bundleOf(pairs): each value under its key, by its type. */
    public static Bundle Y(Pair... pairs) {
        Bundle bundle = new Bundle(pairs.length);
        for (Pair pair : pairs) {
            String key = (String) pair.getFirst();
            Object value = pair.getSecond();
            // Unlike androidx.core's bundleOf, which uses putDouble, putFloat, putChar, putShort,
            // putByte and typed array puts, this chain sends those values to putSerializable.
            if (value == null) bundle.putString(key, null);
            else if (value instanceof String) bundle.putString(key, (String) value);
            else if (value instanceof Integer) bundle.putInt(key, (Integer) value);
            else if (value instanceof Long) bundle.putLong(key, (Long) value);
            else if (value instanceof Boolean) bundle.putBoolean(key, (Boolean) value);
            else if (value instanceof Bundle) bundle.putBundle(key, (Bundle) value);
            else if (value instanceof Parcelable) bundle.putParcelable(key, (Parcelable) value);
            else if (value instanceof Serializable) bundle.putSerializable(key, (Serializable) value);
            else throw new IllegalArgumentException("Illegal value type " + value.getClass().getCanonicalName() + " for key \"" + key + "\"");
        }
        return bundle;
    }
}
