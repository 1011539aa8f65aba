/*
 * Immutable value holding a label, a background and a foreground color value, and a pulse flag.
 * Equality, hashing and text are all built from these four fields.
 */
package app.session.ui;

import app.navigation.routes.AppHelpers;

public final class PulsingLabelStyle {

    public final String label;

    public final long background;

    public final long foreground;

    public final boolean pulse;

    public PulsingLabelStyle(String label, long bg, long fg, boolean pulse) {
        this.label = label;
        this.background = bg;
        this.foreground = fg;
        this.pulse = pulse;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PulsingLabelStyle)) {
            return false;
        }
        PulsingLabelStyle o = (PulsingLabelStyle) other;
        // label is dereferenced here and in hashCode, so it must not be null.
        if (!this.label.equals(o.label)) {
            return false;
        }
        // Colors are compared through r1.u_2.d on their long values.
        if (!r1.u_2.d(this.background, o.background)) {
            return false;
        }
        if (!r1.u_2.d(this.foreground, o.foreground)) {
            return false;
        }
        if (this.pulse != o.pulse) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash folds in label, background, foreground and pulse in that order, each step
        // multiplied by 31 through AppHelpers.hashWith, so equal values give equal hashes.
        int iHashCode = this.label.hashCode() * 31;
        int i = r1.u_2.n;
        return Boolean.hashCode(this.pulse) + AppHelpers.hashWith(this.foreground, AppHelpers.hashWith(this.background, iHashCode, 31), 31);
    }

    @Override
    public final String toString() {
        String strJ = r1.u_2.j(this.background);
        String strJ2 = r1.u_2.j(this.foreground);
        // The text starts with "Quad(" and renders both colors through r1.u_2.j, ending for
        // example in ", pulse=true)".
        return AppHelpers.newBuilder("Quad(label=", this.label, ", bg=", strJ, ", fg=").append(strJ2).append(", pulse=").append(this.pulse).append(")").toString();
    }
}
