/*
 * Calls store.enter with the competition's id when invoked with no arguments. Case 0 and the
 * default make the identical call, so variant has no effect on the outcome, and both return z_2.a.
 */
package app.ui.compose;

import com.beltedex.shared.repository.Competition;
import com.beltedex.shared.store.CompeteStore;

import r9.z_2;

public final class EnterCompetitionAction implements ea.a_2 {
    public final int variant;
    public final Competition competition;
    public final CompeteStore store;

    public EnterCompetitionAction(CompeteStore competeStore, Competition competition, int i) {
        this.variant = i;
        this.store = competeStore;
        this.competition = competition;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.store.enter(this.competition.getId());
                return z_2.a;
            default:
                this.store.enter(this.competition.getId());
                return z_2.a;
        }
    }
}
