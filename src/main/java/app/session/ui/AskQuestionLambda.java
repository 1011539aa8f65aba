/*
 * Each constructor fixes what target and state hold. The first stores a Segment and a state whose
 * value is read as a Number. The second stores a callback and a writable state, and forces kind to
 * 2. The casts in invoke only match when kind agrees with the constructor that was used.
 */
package app.session.ui;

import app.practice.ui.ComposeHelpers;
import com.beltedex.shared.model.Segment;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

/**
 * Kinds 0 and 1 select the segment's beats at the current time; kind 2 stores
 * the value in the state and passes it to the callback.
 */
public final class AskQuestionLambda implements ea.a_2 {
    public final int kind;
    public final Object target;
    public final State state;
    public final float value;

    /**
     * Kinds other than 0 and 1 reach the default branch, which casts the Segment to ea.c_2.
     */
    public AskQuestionLambda(Segment stateMs, MutableState onAsk, float atMs, int kind) {
        this.target = stateMs;
        this.state = onAsk;
        this.value = atMs;
        this.kind = kind;
    }

    public AskQuestionLambda(float value, ea.c_2 callback, MutableState state) {
        this.kind = 2;
        this.value = value;
        this.target = callback;
        this.state = state;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: return ComposeHelpers.selectBeats(((Segment) target).beats, ((Number) state.getValue()).longValue(), value);
            case 1: return ComposeHelpers.selectBeats(((Segment) target).beats, ((Number) state.getValue()).longValue(), value);
            default: {
                ea.c_2 callback = (ea.c_2) target;
                MutableState state = (MutableState) this.state;
                float value = this.value;
                // The state is written before the callback runs, so a callback that reads it
                // already sees value.
                state.setValue(value);
                callback.invoke(value);
                return r9.z_2.a;
            }
        }
    }
}
