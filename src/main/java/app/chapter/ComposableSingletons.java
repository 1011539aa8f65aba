/*
 * Builds two shared e1.h_2 values once, when the class loads, each wrapping one PauseIndicator
 * constant with its own fixed number and false.
 */
package app.chapter;

public abstract class ComposableSingletons {
    public static final e1.h_2 dotsContent;
    public static final e1.h_2 pausedContent;

    static {
        PauseIndicator dots = PauseIndicator.dotsContent;
        dotsContent = new e1.h_2(-1500003677, dots, false);
        PauseIndicator paused = PauseIndicator.pausedContent;
        pausedContent = new e1.h_2(-69461973, paused, false);
    }
}
