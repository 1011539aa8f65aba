/*
 * Holds one shared default state, built once at class load by SessionScreens.createStrategy.
 */
package app.state;

import app.core.StartMode;
import app.review.SessionScreens;

public abstract class AppDefaults {
    public static final Object defaultState = SessionScreens.createStrategy(StartMode.NONE, LessonTextStyle.DEFAULT);
}
