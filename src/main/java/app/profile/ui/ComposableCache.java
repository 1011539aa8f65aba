/*
 * Holds the shared e1.h_2 that ParentShareSection passes to i7_2.b.
 */
package app.profile.ui;

public abstract class ComposableCache {
    public static final e1.h_2 profileLambda = new e1.h_2(746655838, ApiException.profileContent, false);
}
