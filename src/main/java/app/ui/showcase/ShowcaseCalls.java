package app.ui.showcase;

import androidx.compose.runtime.Composer;

/** Calls the showcase composables with a composer and changed flags that the caller holds. */
final class ShowcaseCalls {

    private ShowcaseCalls() {
    }

    static void keyValueRow(String key, String value, Composer composer, int changed) {
        ShowcaseComponents.KeyValueRow(key, value, composer, changed);
    }
}
