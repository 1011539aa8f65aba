/*
 * An EnterCompetitionContinuation value with no fields: all instances are equal, share one fixed
 * hash code and print the same error message.
 */
package app.session2;

public final class ReplayLoadError implements EnterCompetitionContinuation {
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof ReplayLoadError);
    }

    public int hashCode() {
        return 835143758;
    }

    public String toString() {
        return "Error(message=Couldn't load this session's replay. Check your connection and try again.)";
    }
}
