/*
 * Builds the ask_tutor route string from an empty goalId piece and an optional concept id.
 */
package app.navigation.routes;

public final class TutorRoutes {
    public static String askTutorRoute(int defaultsMask, String conceptId) {
        // bit 2 of the mask marks conceptId as left out
        if ((defaultsMask & 2) != 0) {
            conceptId = null;
        }
        String conceptIdstr;
        if (conceptId != null) {
            conceptIdstr = conceptId;
        } else {
            conceptIdstr = "";
        }
        // With mask 3, which NavigationActions passes, the 2 bit is set, so conceptId becomes null
        // and an empty string is passed as the last piece.
        return RouteStrings.concat("ask_tutor?goalId=", "", "&conceptId=", conceptIdstr);
    }
}
