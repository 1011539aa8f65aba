/*
 * Creates seven ComposableLambdaHolder instances once, during class initialization. Each wraps a
 * shared AuthLinkTexts or AuthScreens singleton and has its own fixed integer key, with false as
 * the third argument. Because the fields are static and final, every screen that reads a slot
 * receives the same holder object rather than a new lambda each time.
 */
package app.auth;

import e1.ComposableLambdaHolder;

public abstract class AuthScreenSlots {
    public static final ComposableLambdaHolder firstLinkText;
    public static final ComposableLambdaHolder secondLinkText;
    public static final ComposableLambdaHolder thirdLinkText;
    public static final ComposableLambdaHolder accountCreatedMessage;
    public static final ComposableLambdaHolder fourthLinkText;
    public static final ComposableLambdaHolder resetLinkSentMessage;
    public static final ComposableLambdaHolder fifthLinkText;

    static {
        firstLinkText = new ComposableLambdaHolder(1921130788, AuthLinkTexts.FIRST_LINK_TEXT, false);
        secondLinkText = new ComposableLambdaHolder(1675930907, AuthLinkTexts.SECOND_LINK_TEXT, false);
        thirdLinkText = new ComposableLambdaHolder(-1431074113, AuthLinkTexts.THIRD_LINK_TEXT, false);
        accountCreatedMessage = new ComposableLambdaHolder(2109377257, AuthScreens.ACCOUNT_CREATED, false);
        fourthLinkText = new ComposableLambdaHolder(-2030147317, AuthLinkTexts.FOURTH_LINK_TEXT, false);
        resetLinkSentMessage = new ComposableLambdaHolder(1370994375, AuthScreens.RESET_LINK_SENT, false);
        fifthLinkText = new ComposableLambdaHolder(907652558, AuthLinkTexts.FIFTH_LINK_TEXT, false);
    }
}
