/*
 * Builds five shared e1.h_2 instances at class initialization, each from a fixed int key, an
 * action singleton and false. Three wrap the ScreenBarActions constants mistakeJournal, backAction
 * and refreshAction, and two wrap CardActions.firstAction and CardActions.secondAction.
 */
package app.progress2;

public abstract class NavBarContent {

    public static final e1.h_2 journalContent;
    public static final e1.h_2 backContent;
    public static final e1.h_2 refreshContent;
    public static final e1.h_2 firstContent;
    public static final e1.h_2 secondContent;

    static {
        ScreenBarActions screenBarActions = ScreenBarActions.mistakeJournal;
        journalContent = new e1.h_2(-436581708, screenBarActions, false);
        ScreenBarActions screenBarActions2 = ScreenBarActions.backAction;
        backContent = new e1.h_2(-893557932, screenBarActions2, false);
        ScreenBarActions screenBarActions3 = ScreenBarActions.refreshAction;
        refreshContent = new e1.h_2(-466943551, screenBarActions3, false);
        // These last two come from CardActions, not ScreenBarActions.
        CardActions cardActions = CardActions.firstAction;
        firstContent = new e1.h_2(1024866002, cardActions, false);
        CardActions cardActions2 = CardActions.secondAction;
        secondContent = new e1.h_2(1583967653, cardActions2, false);
    }
}
