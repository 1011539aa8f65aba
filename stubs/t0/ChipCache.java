// ColorScheme's cached default suggestion-chip colours (defaultSuggestionChipColorsCached), internal to material3, whose
// accessors Kotlin cannot name; for t0.q0_2's ColorScheme.b0.
package t0;

import androidx.compose.material3.ChipColors;
import androidx.compose.material3.ColorScheme;

final class ChipCache {
    private ChipCache() {}

    static ChipColors get(ColorScheme scheme) {
        return scheme.getDefaultSuggestionChipColorsCached$material3();
    }

    static void set(ColorScheme scheme, ChipColors colors) {
        scheme.setDefaultSuggestionChipColorsCached$material3(colors);
    }
}
