/*
 * Holds three shared e1.h_2 wrappers, one per ContentLambda variant 0, 1 and 2, each built once at
 * class load from a fixed integer, its variant instance and false.
 */
package app.session;

public abstract class ContentLambdas {
    public static final e1.h_2 FIRST_CONTENT;
    public static final e1.h_2 SECOND_CONTENT;
    public static final e1.h_2 THIRD_CONTENT;

    static {
        FIRST_CONTENT = new e1.h_2(-1284880043, ContentLambda.VARIANT_0, false);
        SECOND_CONTENT = new e1.h_2(1492852986, ContentLambda.VARIANT_1, false);
        THIRD_CONTENT = new e1.h_2(1962369548, ContentLambda.VARIANT_2, false);
    }
}
