/*
 * Holds six shared e1.h_2 instances, each built once from a fixed int key, a content object and
 * false. Four of them wrap the ProfileSectionContent singletons, and two wrap ApiException fields.
 */
package app.profile.ui;

public abstract class ProfileLambdaCache {
    public static final e1.h_2 headerLambda = new e1.h_2(1903370188, ApiException.headerContent, false);
    public static final e1.h_2 editProfileLambda = new e1.h_2(87544295, ProfileSectionContent.editProfileInstance, false);
    public static final e1.h_2 displayNameLambda = new e1.h_2(-1885500500, ProfileSectionContent.displayNameInstance, false);
    public static final e1.h_2 profileLambda = new e1.h_2(-1169785640, ProfileSectionContent.profileInstance, false);
    public static final e1.h_2 backLambda = new e1.h_2(291838008, ProfileSectionContent.backInstance, false);
    public static final e1.h_2 footerLambda = new e1.h_2(1985849665, ApiException.footerContent, false);
}
