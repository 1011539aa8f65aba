/*
 * Path token holding one command character. equals, hashCode and toString depend only on that
 * character, so two Command tokens with the same letter are interchangeable in comparisons and as
 * hash keys.
 */
package app.ui.whiteboard;

public final class Command extends PathToken {
    public final char cmd;

    public Command(char cmd) {
        this.cmd = cmd;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Command)) return false;
        Command command = (Command) other;
        return this.cmd == command.cmd;
    }

    @Override
    public final int hashCode() {
        return Character.hashCode((char)this.cmd);
    }

    @Override
    public final java.lang.String toString() {
        return "Command(cmd=" + (char)this.cmd + ")";
    }
}
