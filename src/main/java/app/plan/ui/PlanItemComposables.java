/*
 * Builds six ComposableLambdaHolder constants at class initialization, each pairing a fixed
 * integer key with one shared PlanComposables instance.
 */
package app.plan.ui;

import e1.ComposableLambdaHolder;

public abstract class PlanItemComposables {

    public static final ComposableLambdaHolder ITEM_BADGE;
    public static final ComposableLambdaHolder ITEM_DIVIDER;
    public static final ComposableLambdaHolder ITEM_FOOTER;
    public static final ComposableLambdaHolder ITEM_HEADER;
    public static final ComposableLambdaHolder ITEM_MENU;
    public static final ComposableLambdaHolder ITEM_ROW;

    static {
        // Pairings as written: ITEM_HEADER with retryButton, ITEM_ROW with examsHeader,
        // ITEM_FOOTER with noExamsText, ITEM_BADGE with subjectsHeader, ITEM_MENU with
        // noSubjectsText and ITEM_DIVIDER with spacer, each with false as the third argument.
        PlanComposables componentHeader = PlanComposables.retryButton;
        ITEM_HEADER = new ComposableLambdaHolder(1604335972, componentHeader, false);
        PlanComposables componentBadge = PlanComposables.examsHeader;
        ITEM_ROW = new ComposableLambdaHolder(40656435, componentBadge, false);
        PlanComposables componentFooter = PlanComposables.noExamsText;
        ITEM_FOOTER = new ComposableLambdaHolder(996647301, componentFooter, false);
        PlanComposables componentRow = PlanComposables.subjectsHeader;
        ITEM_BADGE = new ComposableLambdaHolder(-1459737942, componentRow, false);
        PlanComposables componentDivider = PlanComposables.noSubjectsText;
        ITEM_MENU = new ComposableLambdaHolder(-2080040378, componentDivider, false);
        PlanComposables componentMenu = PlanComposables.spacer;
        ITEM_DIVIDER = new ComposableLambdaHolder(-241458325, componentMenu, false);
    }
}
