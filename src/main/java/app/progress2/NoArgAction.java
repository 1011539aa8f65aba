/*
 * Wraps a MisconceptionsViewModel as a no-argument ea.a_2 whose invoke calls refresh on it and
 * returns z_2.a; the case 0 branch and every other classId do the same.
 */
package app.progress2;

import r9.z_2;

public final class NoArgAction implements ea.a_2 {

    public final int classId;
    public final MisconceptionsViewModel target;

    public NoArgAction(MisconceptionsViewModel misconceptionsViewModel, int i) {
        this.classId = i;
        this.target = misconceptionsViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                this.target.refresh();
                return z_2.a;
            default:
                this.target.refresh();
                return z_2.a;
        }
    }
}
