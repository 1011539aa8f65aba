/*
 * Builds six shared e1.h_2 instances once, when the class is first initialized. Each pairs a fixed
 * int key with one CardActions singleton and false. The fields are static and final, so every
 * caller reads the same six objects.
 */
package app.progress2;

public abstract class CardContent {

    public static final e1.h_2 headerContent;
    public static final e1.h_2 bodyContent;
    public static final e1.h_2 footerContent;
    public static final e1.h_2 emptyContent;
    public static final e1.h_2 errorContent;
    public static final e1.h_2 loadingContent;

    static {
        // Header, body, footer, empty, error and loading each take the CardActions constant of the
        // matching name, in declaration order.
        CardActions cardActions = CardActions.headerAction;
        headerContent = new e1.h_2(245415734, cardActions, false);
        CardActions cardActions2 = CardActions.bodyAction;
        bodyContent = new e1.h_2(1776891513, cardActions2, false);
        CardActions cardActions3 = CardActions.footerAction;
        footerContent = new e1.h_2(1540273688, cardActions3, false);
        CardActions cardActions4 = CardActions.emptyAction;
        emptyContent = new e1.h_2(1860257717, cardActions4, false);
        CardActions cardActions5 = CardActions.errorAction;
        errorContent = new e1.h_2(-1686277026, cardActions5, false);
        CardActions cardActions6 = CardActions.loadingAction;
        loadingContent = new e1.h_2(1821288671, cardActions6, false);
    }
}
