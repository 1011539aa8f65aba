/*
 * A CharMatcher that matches exactly one stored char; its text form shows that char as a
 * four-digit hex escape.
 */
package util.functional;

public final class SingleCharMatcher extends CharMatcher {
    public final char matchedChar;

    public SingleCharMatcher(char matchedChar) {
        this.matchedChar = matchedChar;
    }

    @Override public boolean matches(char c) {
        return c == matchedChar;
    }

    @Override public String toString() {
        StringBuilder description = new StringBuilder("CharMatcher.is('");

        char[] array = new char[6];
        array[0] = '\\';
        array[1] = 'u';
        // Hex Unicode: u+FFFF is the largest char
        array[2] = 0;
        array[3] = 0;
        array[4] = 0;
        array[5] = 0;

        char c = matchedChar;
        for (int k = 3; k >= 0; --k) {
            array[k + 2] = "0123456789ABCDEF".charAt(c & 0xF);
            c >>= 4;
        }
        description.append(String.copyValueOf(array));

        return description.append("')").toString();
    }
}
