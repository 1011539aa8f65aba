/*
 * Builds threads whose name is chosen by mode: 0 gives a priority-10 writer thread, 1 a plain
 * thread, and any other value a daemon thread.
 */
package app.tutor.ui2;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final int mode;

    public NamedThreadFactory(int mode) {
        this.mode = mode;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (mode) {
            case 0:
                Thread thread = new Thread(runnable, "tts-audio-writer");
                thread.setPriority(10);
                return thread;
            case 1:
                return new Thread(runnable, "ExoPlayer:AudioTrackReleaseThread");
            default:
                Thread thread2 = new Thread(runnable, "pg-earcons");
                // Daemon status lets the JVM exit while this thread is still running.
                thread2.setDaemon(true);
                return thread2;
        }
    }
}
