/*
 * Holds twelve shared e1.h_2 values, each built once at class load from a fixed integer key, a
 * body and false. The bodies come from SessionComposableSlot constants and from
 * ComposableSingletons.
 */
package app.session.ui;

public abstract class SessionComposables {

    public static final e1.h_2 backButtonComposable =
        new e1.h_2(1085112686, SessionComposableSlot.backButton, false);

    public static final e1.h_2 allButtonComposable =
        new e1.h_2(1845755593, ComposableSingletons.aiPicksHeader, false);

    /**
     * clearButtonComposable wraps kind 3, the search icon, and sessionOpenComposable below wraps
     * kind 4, the Clear icon.
     */
    public static final e1.h_2 clearButtonComposable =
        new e1.h_2(-156396179, SessionComposableSlot.sessionOpenButton, false);

    public static final e1.h_2 sessionOpenComposable =
        new e1.h_2(203457139, SessionComposableSlot.clearButtonSmall, false);

    public static final e1.h_2 clearSmallComposable =
        new e1.h_2(-1187446942, ComposableSingletons.retryButton, false);

    public static final e1.h_2 closeComposable =
        new e1.h_2(-427312703, ComposableSingletons.startAiPicksButton, false);

    public static final e1.h_2 endComposable =
        new e1.h_2(-564008893, ComposableSingletons.retryOutlinedButton, false);

    public static final e1.h_2 allButtonAltComposable =
        new e1.h_2(1148466620, SessionComposableSlot.allButton, false);

    public static final e1.h_2 teachingPlanComposable =
        new e1.h_2(264442617, ComposableSingletons.itemSpacer, false);

    /**
     * endSessionComposable wraps kind 1, which draws All, and debriefComposable below wraps kind
     * 2, the sized Clear icon.
     */
    public static final e1.h_2 endSessionComposable =
        new e1.h_2(-344267617, SessionComposableSlot.allTitleButton, false);

    public static final e1.h_2 hideConceptsComposable =
        new e1.h_2(436118082, ComposableSingletons.aiPicksItem, false);

    public static final e1.h_2 debriefComposable =
        new e1.h_2(-91541410, SessionComposableSlot.clearButton, false);
}
