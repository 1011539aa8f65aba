/*
 * Holds display strings and a duration for one label, together with an Animatable of its own that
 * starts at 0.
 */
package app.chart.overlay;

import androidx.compose.animation.core.Animatable;
import animation.AnimatableFactory;

public final class LabelConfig {
    public final String name;
    public final String label;
    public final String hint;
    public final String tag;
    public final String extra;
    public final int durationMs;
    public final String color;
    public final Animatable state;

    // bits of defaultsMask replace the matching argument with its default value
    public LabelConfig(String name, String label, String extra, String color, int durationMs, int defaultsMask) {
        // hint and tag are always null on this path; bit 16 nulls extra, bit 32 sets durationMs to
        // 1500 and bit 64 nulls color. For example, mask 48 gives a null extra and 1500 ms but
        // keeps color.
        this(name, label, null, null, (defaultsMask & 16) != 0 ? null : extra, (defaultsMask & 32) != 0 ? 1500 : durationMs, (defaultsMask & 64) != 0 ? null : color);
    }

    public LabelConfig(String name, String label, String hint, String tag, String extra, int durationMs, String color) {
        this.name = name;
        this.label = label;
        this.hint = hint;
        this.tag = tag;
        this.extra = extra;
        this.durationMs = durationMs;
        this.color = color;
        // A new Animatable is created per config, so no two labels share animation state.
        this.state = AnimatableFactory.create(0.0f);
    }
}
