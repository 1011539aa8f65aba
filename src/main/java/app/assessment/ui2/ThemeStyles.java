/*
 * Builds four static h_2 values once, when the class loads. Each is made from an int key, a
 * content instance read from PracticeScreenLambda or MasteryStaticContent, and false. Reading any
 * of these fields first loads those two classes to obtain their static instances.
 */
package app.assessment.ui2;

import e1.h_2;

public abstract class ThemeStyles {

    public static final h_2 bodyStyle;
    public static final h_2 captionStyle;
    public static final h_2 labelStyle;
    public static final h_2 titleStyle;

    static {
        // Each value gets a distinct key, and none of the four depends on another, so the
        // construction order carries no meaning.
        PracticeScreenLambda backFromScreen = PracticeScreenLambda.backFromScreen;
        bodyStyle = new h_2(524622995, backFromScreen, false);
        MasteryStaticContent conceptListItem = MasteryStaticContent.conceptListItem;
        titleStyle = new h_2(-308094860, conceptListItem, false);
        PracticeScreenLambda defaultIcon = PracticeScreenLambda.defaultIcon;
        captionStyle = new h_2(-2119343019, defaultIcon, false);
        MasteryStaticContent emptyWeakTopics = MasteryStaticContent.emptyWeakTopics;
        labelStyle = new h_2(1163860463, emptyWeakTopics, false);
    }
}
