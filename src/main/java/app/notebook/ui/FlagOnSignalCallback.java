package app.notebook.ui;

import androidx.compose.runtime.MutableState;

/** Sets the flag when the callback reports source 1; consumes nothing. */
public final class FlagOnSignalCallback implements d2.a_2 {
    public final MutableState $askAnswer;

    public FlagOnSignalCallback(MutableState askAnswer) {
        this.$askAnswer = askAnswer;
    }

    @Override
    public final long E(int source, long available) {
        // Only source 1 sets the flag, and nothing here clears it. Returns 0 for every source.
        if (source == 1) {
            this.$askAnswer.setValue(Boolean.TRUE);
        }
        return 0L;
    }

}
