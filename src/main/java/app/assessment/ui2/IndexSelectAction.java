/*
 * Callback that hands an index to onSelect and returns r9.z_2.a. Mode 0 sends the index plus one,
 * and every other mode sends the index unchanged.
 */
package app.assessment.ui2;

public final class IndexSelectAction implements ea.a_2 {
    public final int mode;
    public final ea.c_2 onSelect;
    public final int index;

    public IndexSelectAction(ea.c_2 onSelect, int index, int mode) {
        this.mode = mode;
        this.onSelect = onSelect;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                // Passes on the position after this one
                Integer value = this.index + 1;
                this.onSelect.invoke(value);
                break;
            }
            case 1: {
                Integer value = this.index;
                this.onSelect.invoke(value);
                break;
            }
            // Mode 1 and this default branch behave the same, so any mode other than 0 sends the
            // stored index.
            default: {
                Integer value = this.index;
                this.onSelect.invoke(value);
                break;
            }
        }
        return r9.z_2.a;
    }
}
