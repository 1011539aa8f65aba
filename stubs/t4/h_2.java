// Stands in for t4.h_2, R8's name of androidx.savedstate's SavedStateRegistry in its Android form (providers that
// save a Bundle), which the desktop savedstate (it saves a SavedState) can't take: providers by key, D registers one.
package t4;

import app.practice.ui.SavedStateProvider;
import java.util.LinkedHashMap;
import java.util.Map;

public final class h_2 {
    private final Map<String, SavedStateProvider> providers = new LinkedHashMap<>();

    /** registerSavedStateProvider: a second provider under one key is refused, as the library does. */
    public void D(String key, SavedStateProvider provider) {
        if (providers.containsKey(key)) {
            throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
        }
        providers.put(key, provider);
    }
}
