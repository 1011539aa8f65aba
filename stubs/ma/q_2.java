// Stands in for ma.q_2, the R8-merged statics of kotlin.text.StringsKt: each member hands on to the
// real kotlin.text function (argument order as R8 left it).
package ma;

import java.util.List;
import kotlin.text.StringsKt;

public final class q_2 {
    private q_2() {
    }

    /** isBlank */
    public static boolean a1(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** take(text, n) */
    public static String t1(int n, String text) {
        return StringsKt.take(text, n);
    }

    /** takeLast(text, n) */
    public static String u1(int n, String text) {
        return StringsKt.takeLast(text, n);
    }

    /** trim */
    public static CharSequence v1(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** contains(text, char) */
    public static boolean P0(CharSequence text, char c) {
        return StringsKt.contains(text, c, false);
    }

    /** drop(text, n) */
    public static String Q0(int n, String text) {
        return StringsKt.drop(text, n);
    }

    /** firstOrNull */
    public static Character T0(CharSequence text) {
        return StringsKt.firstOrNull(text);
    }

    /** lastIndex */
    public static int U0(CharSequence text) {
        return StringsKt.getLastIndex(text);
    }

    /** padStart(text, length, '0') */
    public static String e1(int length, String text) {
        return StringsKt.padStart(text, length, '0');
    }

    /** split(text, delimiters) */
    public static List l1(CharSequence text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    /** split(text, delimiters) with the $default mask */
    public static List k1(CharSequence text, String[] delimiters, int mask) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    /** substringBefore(text, delimiter) */
    public static String q1(String text, char delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }
}
