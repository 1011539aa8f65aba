/*
 * Opens the quiz or mock exam configuration route for a goal id: mode 0 uses quiz_config/ and any
 * other mode uses mock_exam_config/. The id comes from the MutableIntState when it holds a
 * positive number. Otherwise it comes from the resolved id of the Goal that s9.m_2.f0 returns for
 * the list held in the MutableState. Nothing happens if neither source yields an id.
 */
package app.navigation.routes;

import androidx.compose.runtime.MutableState;
import app.audio.task.LogFormat;
import com.beltedex.shared.model.Goal;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.List;
import androidx.compose.runtime.MutableIntState;
import androidx.navigation.NavController;

public final class OpenConfigAction implements Function0 {

    public final int mode;

    public final NavController navigator;
    public final MutableState goalsState;
    public final MutableIntState configState;

    public OpenConfigAction(NavController navigator, MutableIntState configState, MutableState goalsState, int mode) {

        this.mode = mode;
        this.navigator = navigator;
        this.goalsState = goalsState;
        this.configState = configState;

    }

    @Override
    public final Object invoke() {
        final Integer id;
        final int id1;
        final Goal goal;
        final int selected;

        switch (this.mode) {
            case 0:

                selected = ((MutableIntState) this.configState).getIntValue();
                // A positive selection wins over the goals list. For example, 7 goes straight to
                // quiz_config/ with id 7, while 0 or a negative value falls back to the list.
                if (selected > 0) {
                    id1 = selected;
                } else {
                    // goalsState must hold a List or the cast throws ClassCastException. A null
                    // Goal or a null resolved id ends invoke without navigating.
                    goal = (Goal) s9.m_2.f0((List) this.goalsState.getValue());
                    if (goal != null) {
                        id = (Integer) goal.getResolvedId();
                    } else {
                        id = null;
                    }

                    if (id == null) return Unit.INSTANCE;

                    id1 = id;
                }

                LogFormat.navigateWithId("quiz_config/", id1, this.navigator, null, 6);
                return Unit.INSTANCE;

            default:

                // The id is chosen the same way as in mode 0; only the route prefix differs.
                selected = ((MutableIntState) this.configState).getIntValue();
                if (selected > 0) {
                    id1 = selected;
                } else {
                    goal = (Goal) s9.m_2.f0((List) this.goalsState.getValue());
                    if (goal != null) {
                        id = (Integer) goal.getResolvedId();
                    } else {
                        id = null;
                    }

                    if (id == null) return Unit.INSTANCE;

                    id1 = id;
                }

                LogFormat.navigateWithId("mock_exam_config/", id1, this.navigator, null, 6);
                return Unit.INSTANCE;
        }

    }

}
