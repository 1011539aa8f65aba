/*
 * A CharMatcher whose matches returns false for every char; one shared instance is kept in the
 * static field.
 */
package util.functional;

public final class NoneMatcher extends CharMatcher {
    public final static NoneMatcher instance = new NoneMatcher();

    public NoneMatcher() {}

    @Override public boolean matches(char c) {
        return false;
    }

    @Override
    public String toString() {
        return "CharMatcher.none()";
    }
}
