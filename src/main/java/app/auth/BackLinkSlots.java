/*
 * Builds one static holder, once, around the shared tinted back-arrow AuthScreens instance.
 */
package app.auth;

import e1.ComposableLambdaHolder;

public abstract class BackLinkSlots {
    public static final ComposableLambdaHolder backIcon;

    static {
        backIcon = new ComposableLambdaHolder(-358111965, AuthScreens.TINTED_BACK_ICON, false);
    }
}
