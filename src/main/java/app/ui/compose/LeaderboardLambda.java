/*
 * Draws CompeteScreens.leaderboardSection for the stored leaderboard, using the first invoke
 * argument as the Composer. Both switch branches make the same call, so variant does not change
 * what is drawn.
 */
package app.ui.compose;

import com.beltedex.shared.repository.PublicLeaderboard;

import r9.z_2;

import w0.r_2;
import androidx.compose.runtime.Composer;

public final class LeaderboardLambda implements ea.e_2 {
    public final int variant;
    public final PublicLeaderboard leaderboard;

    /**
     * Variant is the last argument, after the flags value.
     */
    public LeaderboardLambda(PublicLeaderboard publicLeaderboard, int flags, int variant) {
        this.variant = variant;
        this.leaderboard = publicLeaderboard;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                CompeteScreens.leaderboardSection(this.leaderboard, (Composer) obj, r_2.L(1));
                return z_2.a;
            default:
                CompeteScreens.leaderboardSection(this.leaderboard, (Composer) obj, r_2.L(1));
                return z_2.a;
        }
    }
}
