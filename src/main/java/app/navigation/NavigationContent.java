package app.navigation;

import androidx.compose.runtime.Composer;
import app.auth.BackLinkSlots;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * A top bar's navigation slot: the back arrow as an icon button that calls onBack. id is the
 * number the slot was made under; every id draws the same button.
 */
public final class NavigationContent implements Function2<Composer, Integer, Unit> {
    public final Function0 onBack;
    public final int id;

    public NavigationContent(Function0 onBack, int id) {
        this.onBack = onBack;
        this.id = id;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            t0.i7_2.h(onBack, null, false, null, null, BackLinkSlots.backIcon, composer, 1572864, 62);
        }
        return Unit.INSTANCE;
    }
}
