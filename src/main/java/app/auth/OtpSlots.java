/*
 * Creates four ComposableLambdaHolder instances for the email verification step once per class
 * load, each with a fixed key, plus two extra names that point at two of them.
 */
package app.auth;

import e1.ComposableLambdaHolder;

public abstract class OtpSlots {
    public static final ComposableLambdaHolder verifyEmailTitle;
    public static final ComposableLambdaHolder backIcon;
    public static final ComposableLambdaHolder codeLabel;
    public static final ComposableLambdaHolder sixthLinkText;

    static {
        verifyEmailTitle = new ComposableLambdaHolder(-155766177, AuthScreens.VERIFY_EMAIL_TITLE, false);
        backIcon = new ComposableLambdaHolder(-835154497, AuthScreens.BACK_ICON, false);
        codeLabel = new ComposableLambdaHolder(2107141982, AuthScreens.CODE_LABEL, false);
        sixthLinkText = new ComposableLambdaHolder(-42505381, AuthLinkTexts.SIXTH_LINK_TEXT, false);
    }

    /** The verify step's top bar title and back icon under the names that app.goal.ui.PlanScreenContent reads. */
    public static final ComposableLambdaHolder otpFieldSlot = verifyEmailTitle;
    /**
     * These aliases are initialized after the static block because Java runs static initializers
     * in textual order; placed above it, they would copy null.
     */
    public static final ComposableLambdaHolder otpDigitSlot = backIcon;
}
