/*
 * Captures the arguments of a MathUtils.composableContent call so that the call can be run later
 * through ea.e_2's two-argument invoke. On invoke the first argument is cast to Composer and the
 * second is ignored. The stored values are then forwarded together with w0.r_2.L(1) and pm, and
 * r9.z_2.a is returned.
 */
package app.quiz;

import util.MathUtils;
import androidx.compose.runtime.Composer;

public final class ComposableContent implements ea.e_2 {
    public final int getCharactersInserted;
    public final int count;
    public final boolean dp;
    public final int get;
    public final int str;
    public final androidx.compose.ui.Modifier setInProgress;
    public final int pm;

    public ComposableContent(int get, int getCharactersInserted, boolean dp, int count, int str, androidx.compose.ui.Modifier setInProgress, int unused, int pm) {
        this.get = get;
        this.getCharactersInserted = getCharactersInserted;
        this.dp = dp;
        this.count = count;
        this.str = str;
        this.setInProgress = setInProgress;
        this.pm = pm;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = w0.r_2.L(1);
        MathUtils.composableContent(get, getCharactersInserted, dp, count, str, setInProgress, composer, changed, pm);
        return r9.z_2.a;
    }
}
