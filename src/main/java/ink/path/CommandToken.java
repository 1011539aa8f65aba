/*
 * Holds a single path command character as a value. Two tokens are equal exactly when their
 * characters match, the hash is the character's hash, and toString shows the token as
 * Command(cmd=...).
 */
package ink.path;

public final class CommandToken extends PathToken {
    public final char cmd;

    public CommandToken(char c) {
        this.cmd = c;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof CommandToken) && this.cmd == ((CommandToken) obj).cmd;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Character.hashCode(this.cmd);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Command(cmd=" + this.cmd + ")";
    }
}
