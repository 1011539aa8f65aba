/*
 * Immutable pair linking a BindingSource to a MathUtils target, both stored as given without
 * checks.
 */
package binding;

import source.BindingSource;

import util.MathUtils;

public final class Binding {
    public final BindingSource source;
    public final MathUtils target;

    public Binding(BindingSource bindingSource, MathUtils mathUtils) {
        this.source = bindingSource;
        this.target = mathUtils;
    }
}
