/*
 * Holds one e1.h_2 per composable lambda as a static final field. Each is built from an integer
 * key, a lambda from SessionComposableSlot or ComposableSingletons, and false. They are created
 * once, when the class initializes, and shared by every reader; CreditsExhaustedContent, for
 * instance, reads the credits, plans and outlined back-home entries, and RememberedActionButton
 * reads endProgressTextButton. styleKeyH, styleKeyN and styleKeyO refer to the same instances as
 * three earlier fields. Static initialization runs in declaration order, so those aliases must
 * stay below their targets or they would read null.
 */
package app.session.ui;

/**
 * Composable lambda holders used by the lesson screen, each named after the
 * lambda it wraps.
 */
public abstract class LessonStyleKeys {
    public static final e1.h_2 backButtonAlt = new e1.h_2(-1858038022, SessionComposableSlot.backButtonAlt, false);
    public static final e1.h_2 teachingPlanIcon = new e1.h_2(-237431275, SessionComposableSlot.teachingPlanIcon, false);
    public static final e1.h_2 endButton = new e1.h_2(-2000750105, SessionComposableSlot.endButton, false);
    public static final e1.h_2 animatedVisibilityEnter = new e1.h_2(660214561, ComposableSingletons.animatedVisibilityEnter, false);
    public static final e1.h_2 animatedVisibilityExit = new e1.h_2(-329514792, ComposableSingletons.animatedVisibilityExit, false);
    public static final e1.h_2 hideConceptsButton = new e1.h_2(-1070368879, SessionComposableSlot.hideConceptsButton, false);
    public static final e1.h_2 closeButtonAlt = new e1.h_2(-544037934, SessionComposableSlot.closeButtonAlt, false);
    public static final e1.h_2 keepGoingTextButton = new e1.h_2(-1459985739, ComposableSingletons.keepGoingTextButton, false);
    public static final e1.h_2 endProgressTextButton = new e1.h_2(565161860, ComposableSingletons.endProgressTextButton, false);
    public static final e1.h_2 endSessionPrompt = new e1.h_2(1920081353, SessionComposableSlot.endSessionPrompt, false);
    /**
     * CreditsExhaustedContent reads this as the label of the top-up action, shown only when
     * credits are exhausted.
     */
    public static final e1.h_2 getMoreCreditsButton = new e1.h_2(731543452, ComposableSingletons.getMoreCreditsButton, false);
    /**
     * CreditsExhaustedContent reads this for the plans action, shown when credits are not
     * exhausted and errorMessage is non-null.
     */
    public static final e1.h_2 seePlansButton = new e1.h_2(1846791557, ComposableSingletons.seePlansButton, false);
    /**
     * CreditsExhaustedContent uses this for the onRetry action, which is composed in every state.
     */
    public static final e1.h_2 backToHomeOutlinedButton = new e1.h_2(1263451432, ComposableSingletons.backToHomeOutlinedButton, false);
    public static final e1.h_2 keepGoingButton = new e1.h_2(-1871272363, ComposableSingletons.keepGoingButton, false);
    public static final e1.h_2 endProgressButton = new e1.h_2(2081328998, ComposableSingletons.endProgressButton, false);
    public static final e1.h_2 endSessionPromptAlt = new e1.h_2(-194830911, SessionComposableSlot.endSessionPromptAlt, false);
    public static final e1.h_2 closeButton = new e1.h_2(338677779, SessionComposableSlot.closeButton, false);
    public static final e1.h_2 masteredButton = new e1.h_2(-1876492177, SessionComposableSlot.masteredButton, false);
    public static final e1.h_2 continueNextButton = new e1.h_2(1586228270, ComposableSingletons.continueNextButton, false);
    public static final e1.h_2 finishSessionButton = new e1.h_2(-965935291, ComposableSingletons.finishSessionButton, false);
    public static final e1.h_2 backToHomeButton = new e1.h_2(-1105042777, ComposableSingletons.backToHomeButton, false);
    public static final e1.h_2 rejoinLessonButton = new e1.h_2(860256880, ComposableSingletons.rejoinLessonButton, false);
    /**
     * Distinct from backToHomeOutlinedButton: it has a different key and a different lambda, so
     * the two cannot be swapped for one another.
     */
    public static final e1.h_2 backToHomeOutlinedButton2 = new e1.h_2(1695074290, ComposableSingletons.backToHomeOutlinedButton2, false);
    /** The holders under the letters R8 gave them (h, n, o), as the button contents read them. */
    public static final e1.h_2 styleKeyH = keepGoingTextButton;
    /**
     * Refers to the same object as keepGoingButton; it is not a copy.
     */
    public static final e1.h_2 styleKeyN = keepGoingButton;
    /**
     * Refers to the same object as endProgressButton and therefore depends on that field being
     * initialized first.
     */
    public static final e1.h_2 styleKeyO = endProgressButton;
}
