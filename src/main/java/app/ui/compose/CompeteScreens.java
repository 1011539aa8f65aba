package app.ui.compose;

import androidx.compose.runtime.Composer;
import com.beltedex.shared.repository.Competition;
import com.beltedex.shared.repository.CompetitionEnterResult;
import com.beltedex.shared.repository.PublicLeaderboard;
import com.beltedex.shared.store.CompeteStore;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The compete screen in the compiled form that the full graph's route builder calls. */
public final class CompeteScreens {
    private CompeteScreens() {
    }

    public static void CompeteScreen(CompeteStore store, Function0 onBack, Composer composer, int changed) {
        CompetitionsPartsKt.CompeteScreen(store, onBack, composer, 0);
    }

    /** A competition's card; entering while it is the one being entered (ScreenComposables.CompetitionCard). */
    public static void competitionCard(Competition competition, boolean entering, CompetitionEnterResult result,
            Function0 onClick, Composer composer, int changed) {
        ScreenComposables.CompetitionCard(competition, entering, result, onClick, composer, changed);
    }

    /** The ranked exams' tabs (ScreenComposables.ExamSelector). */
    public static void examTabs(String examCode, Function1 onSelect, Composer composer, int changed) {
        ScreenComposables.ExamSelector(examCode, onSelect, composer, changed);
    }

    /** A status line in its colour, as LabelLambda recomposes it (ScreenComposables.StatusLine). */
    public static void statusLine(int changed, long color, String text, Composer composer) {
        ScreenComposables.StatusLine(text, color, composer, changed);
    }

    public static void leaderboardSection(PublicLeaderboard board, Composer composer, int changed) {
        CompeteContentKt.LeaderboardSection(board, composer, 0);
    }
}
