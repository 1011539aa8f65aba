/*
 * Emits composable content around one stored no-argument action, with variant choosing among cases
 * 0 to 28 and a default branch. Each invoke takes the Composer from the first argument and a bit
 * mask from the second, then either emits content or calls skipToGroupEnd. Icon branches hand the
 * action and a fixed e1.h_2 lambda to i7_2.h. Bar branches build a nested ComposeContentLambda of
 * a paired icon variant holding the same action, wrap it with e1.i_2.c and pass it beside another
 * fixed lambda to t0.q_2.b. Variants 19 to 21 draw labelled action buttons instead.
 */
package app.ui.compose;

import app.assessment.ui2.HeadingComposables;
import app.assessment.ui2.HeadingTokens;
import app.assessment.ui2.LabelComposables;
import app.assessment.ui2.LabelTokens;
import app.assessment.ui2.PracticeComposables;
import app.assessment.ui2.PracticeTokens;
import app.assessment.ui2.TitleComposables;
import app.dashboard.DashboardComposables;
import app.doubts.ui.LibraryComposables;
import app.goal.ui.ComposableSingletons;
import app.home.HomeComposables;
import app.plan.ui.ScheduleComposables;
import app.profile.ui.ProfileLambdaCache;
import app.progress2.NavBarContent;
import app.results.BackButtonLambdas;
import app.session2.PlaybackLambdas;
import app.session2.ReviewLambdas;
import app.session2.SessionLambdas;
import app.theme.ThemeColors;
import app.ui.AbstractBinaryEncoder;
import app.ui3.ButtonLambdas;

import r1.u_2;

import r9.z_2;

import t0.i7_2;
import t0.xa_2;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class ComposeContentLambda implements ea.e_2 {
    /**
     * Selects the switch branch in invoke; any value past 28, or a negative one, takes the default
     * icon branch.
     */
    public final int variant;
    /**
     * The action every branch hands on: it is the first argument of i7_2.h in icon branches and
     * the eighth argument of drawActionButton in button branches. Bar branches pass it into their
     * nested icon lambda, so one action serves both the bar and the icon inside it.
     */
    public final ea.a_2 content;

    /**
     * Takes the action first and the variant second; bar branches call this constructor with a
     * literal variant number to build their nested icon lambda.
     */
    public ComposeContentLambda(ea.a_2 function0, int i) {
        this.variant = i;
        this.content = function0;
    }

    /** The same, for a caller that holds its action as a plain kotlin Function0 (RecommendationsContent's onBack). */
    public ComposeContentLambda(kotlin.jvm.functions.Function0 function0, int i) {
        // The method reference wraps the kotlin Function0 in an ea.a_2 whose invoke forwards to
        // it, then delegates to the main constructor with the same variant.
        this((ea.a_2) function0::invoke, i);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Content is skipped when nothing changed and the composer allows skipping.
        int iIntValue = ((Number) obj2).intValue();
        // Every branch, whether drawn or skipped, ends by returning this Unit value.
        Unit unit = z_2.a;
        ea.a_2 function0 = this.content;
        // Icon shapes are 0, 2, 3, 5, 6, 7, 9, 11, 13, 14, 16, 18, 22, 23, 25, 26, 27 and the
        // default; bar shapes are 1, 4, 8, 10, 12, 15, 17, 24 and 28; and 19, 20 and 21 are action
        // buttons.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // Worked example: a mask of 6 gives 6 & 3 = 2, so the group is skipped only if
                // getSkipping() is true. A mask of 1 or 0 fails the first test and draws even
                // while the composer is skipping.
                if ((iIntValue & 3) != 2 || !((Composer) composer).getSkipping()) {
                    e1.h_2 icon = NavButtonSingletons.navigationIcon;
                    // Icon shape: the action goes first and the fixed lambda sixth, with 1572864
                    // and 62 passed as the last two arguments in every icon branch.
                    i7_2.h(function0, null, false, null, null, icon, composer, 1572864, 62);
                    break;
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((iIntValue & 3) != 2 || !((Composer) composer2).getSkipping()) {
                    e1.h_2 title = NavButtonSingletons.title;
                    // Bar shape: variant 1 nests variant 0 with the same action, so the icon
                    // inside the bar runs case 0. Each bar branch passes its own fixed number to
                    // e1.i_2.c together with the nested lambda.
                    e1.h_2 navigationIcon = e1.i_2.c(1307015130, new ComposeContentLambda(function0, 0), composer2);
                    float f = xa_2.a;
                    // The fixed lambda is the first argument and the nested one the third. xa_2.b
                    // receives u_2.l, 0L and 62 here, and its result is the seventh argument.
                    t0.q_2.b(title, null, navigationIcon, null, 0.0F, null, xa_2.b(u_2.l, 0L, composer2, 62), composer2, 390, 186);
                    break;
                } else {
                    ((Composer) composer2).skipToGroupEnd();
                }
                break;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((iIntValue & 3) != 2 || !((Composer) composer3).getSkipping()) {
                    // Variants 2, 5, 6, 13, 18, 22, 25, 26 and the default are icon shapes that no
                    // bar branch in this switch nests. Each is reached only when a caller
                    // constructs it with that variant.
                    e1.h_2 icon2 = DashboardComposables.navigationIcon;
                    i7_2.h(function0, null, false, null, null, icon2, composer3, 1572864, 62);
                    break;
                } else {
                    ((Composer) composer3).skipToGroupEnd();
                }
                break;
            case 3:
                Composer composer4 = (Composer) obj;
                if ((iIntValue & 3) != 2 || !((Composer) composer4).getSkipping()) {
                    e1.h_2 icon3 = LibraryComposables.navigationIcon;
                    i7_2.h(function0, null, false, null, null, icon3, composer4, 1572864, 62);
                    break;
                } else {
                    ((Composer) composer4).skipToGroupEnd();
                }
                break;
            case 4:
                Composer composer5 = (Composer) obj;
                if ((iIntValue & 3) != 2 || !((Composer) composer5).getSkipping()) {
                    e1.h_2 title2 = LibraryComposables.title;
                    // Same bar shape as variant 1, pairing with icon variant 3 so that both read
                    // from LibraryComposables.
                    e1.h_2 navigationIcon2 = e1.i_2.c(102591765, new ComposeContentLambda(function0, 3), composer5);
                    float f2 = xa_2.a;
                    t0.q_2.b(title2, null, navigationIcon2, null, 0.0F, null, xa_2.b(u_2.l, 0L, composer5, 62), composer5, 390, 186);
                    break;
                } else {
                    ((Composer) composer5).skipToGroupEnd();
                }
                break;
            case 5:
                Composer composer6 = (Composer) obj;
                if ((iIntValue & 3) != 2 || !((Composer) composer6).getSkipping()) {
                    e1.h_2 icon4 = ScheduleComposables.BACK_BAR;
                    i7_2.h(function0, null, false, null, null, icon4, composer6, 1572864, 62);
                    break;
                } else {
                    ((Composer) composer6).skipToGroupEnd();
                }
                break;
            case 6:
                Composer composer7 = (Composer) obj;
                if ((iIntValue & 3) != 2 || !((Composer) composer7).getSkipping()) {
                    e1.h_2 icon5 = HomeComposables.navigationIcon;
                    i7_2.h(function0, null, false, null, null, icon5, composer7, 1572864, 62);
                    break;
                } else {
                    ((Composer) composer7).skipToGroupEnd();
                }
                break;
            case 7:
                Composer composer8 = (Composer) obj;
                if ((iIntValue & 3) != 2 || !((Composer) composer8).getSkipping()) {
                    e1.h_2 icon6 = PracticeComposables.backLambda;
                    i7_2.h(function0, null, false, null, null, icon6, composer8, 1572864, 62);
                    break;
                } else {
                    ((Composer) composer8).skipToGroupEnd();
                }
                break;
            case 8:
                Composer composer9 = (Composer) obj;
                if ((iIntValue & 3) != 2 || !((Composer) composer9).getSkipping()) {
                    e1.h_2 title3 = PracticeComposables.resultsLambda;
                    // Variant 8 pairs with icon variant 7 through a literal here, so renumbering
                    // either case breaks the pairing unless this literal changes too.
                    e1.h_2 navigationIcon3 = e1.i_2.c(1445831358, new ComposeContentLambda(function0, 7), composer9);
                    float f3 = xa_2.a;
                    long color = u_2.l;
                    androidx.compose.foundation.shape.RoundedCornerShape token = PracticeTokens.token;
                    // Like variants 10 and 12, and unlike 1, 4, 15, 17, 24 and 28, this bar passes
                    // ThemeColors.textColor(composer9) as the second argument of xa_2.b and 60
                    // instead of 62.
                    t0.q_2.b(title3, null, navigationIcon3, null, 0.0F, null, xa_2.b(color, ThemeColors.textColor(composer9), composer9, 60), composer9, 390, 186);
                    break;
                } else {
                    ((Composer) composer9).skipToGroupEnd();
                }
                break;
            case 9:
                Composer composer10 = (Composer) obj;
                if ((iIntValue & 3) != 2 || !((Composer) composer10).getSkipping()) {
                    e1.h_2 icon7 = LabelComposables.navigationIcon;
                    i7_2.h(function0, null, false, null, null, icon7, composer10, 1572864, 62);
                    break;
                } else {
                    ((Composer) composer10).skipToGroupEnd();
                }
                break;
            case 10:
                Composer composer11 = (Composer) obj;
                if ((iIntValue & 3) != 2 || !((Composer) composer11).getSkipping()) {
                    e1.h_2 title4 = LabelComposables.title;
                    // Pairs with icon variant 9 and, like variant 8, takes its second xa_2.b
                    // argument from ThemeColors.
                    e1.h_2 navigationIcon4 = e1.i_2.c(1284414315, new ComposeContentLambda(function0, 9), composer11);
                    float f4 = xa_2.a;
                    long color2 = u_2.l;
                    androidx.compose.foundation.shape.RoundedCornerShape token2 = LabelTokens.token;
                    t0.q_2.b(title4, null, navigationIcon4, null, 0.0F, null, xa_2.b(color2, ThemeColors.textColor(composer11), composer11, 60), composer11, 390, 186);
                    break;
                } else {
                    ((Composer) composer11).skipToGroupEnd();
                }
                break;
            case 11:
                Composer composer12 = (Composer) obj;
                if ((iIntValue & 3) != 2 || !((Composer) composer12).getSkipping()) {
                    e1.h_2 icon8 = HeadingComposables.navigationIcon;
                    i7_2.h(function0, null, false, null, null, icon8, composer12, 1572864, 62);
                    break;
                } else {
                    ((Composer) composer12).skipToGroupEnd();
                }
                break;
            case 12:
                Composer composer13 = (Composer) obj;
                if ((iIntValue & 3) != 2 || !((Composer) composer13).getSkipping()) {
                    e1.h_2 title5 = HeadingComposables.title;
                    e1.h_2 navigationIcon5 = e1.i_2.c(1480052491, new ComposeContentLambda(function0, 11), composer13);
                    float f5 = xa_2.a;
                    long color3 = u_2.l;
                    androidx.compose.foundation.shape.RoundedCornerShape token3 = HeadingTokens.token;
                    t0.q_2.b(title5, null, navigationIcon5, null, 0.0F, null, xa_2.b(color3, ThemeColors.textColor(composer13), composer13, 60), composer13, 390, 186);
                    break;
                } else {
                    ((Composer) composer13).skipToGroupEnd();
                }
                break;
            case 13:
                Composer composer14 = (Composer) obj;
                if ((iIntValue & 3) != 2 || !((Composer) composer14).getSkipping()) {
                    e1.h_2 icon9 = TitleComposables.navigationIcon;
                    i7_2.h(function0, null, false, null, null, icon9, composer14, 1572864, 62);
                    break;
                } else {
                    ((Composer) composer14).skipToGroupEnd();
                }
                break;
            case 14:
                Composer composer15 = (Composer) obj;
                if ((iIntValue & 3) != 2 || !((Composer) composer15).getSkipping()) {
                    e1.h_2 icon10 = BackButtonLambdas.backButton;
                    i7_2.h(function0, null, false, null, null, icon10, composer15, 1572864, 62);
                    break;
                } else {
                    ((Composer) composer15).skipToGroupEnd();
                }
                break;
            case 15:
                Composer composer16 = (Composer) obj;
                // Written as 3 & iIntValue, but this is the same skip test as in the other
                // branches.
                if ((3 & iIntValue) != 2 || !((Composer) composer16).getSkipping()) {
                    e1.h_2 title6 = BackButtonLambdas.scorePredictorButton;
                    // Pairs with icon variant 14, whose lambda is BackButtonLambdas.backButton.
                    e1.h_2 navigationIcon6 = e1.i_2.c(-1673155748, new ComposeContentLambda(function0, 14), composer16);
                    float f6 = xa_2.a;
                    t0.q_2.b(title6, null, navigationIcon6, null, 0.0F, null, xa_2.b(u_2.l, 0L, composer16, 62), composer16, 390, 186);
                    break;
                } else {
                    ((Composer) composer16).skipToGroupEnd();
                }
                break;
            case 16:
                Composer composer17 = (Composer) obj;
                if ((iIntValue & 3) != 2 || !((Composer) composer17).getSkipping()) {
                    e1.h_2 icon11 = ProfileLambdaCache.backLambda;
                    i7_2.h(function0, null, false, null, null, icon11, composer17, 1572864, 62);
                    break;
                } else {
                    ((Composer) composer17).skipToGroupEnd();
                }
                break;
            case 17:
                Composer composer18 = (Composer) obj;
                if ((3 & iIntValue) != 2 || !((Composer) composer18).getSkipping()) {
                    e1.h_2 title7 = ProfileLambdaCache.profileLambda;
                    // Pairs with icon variant 16, whose lambda is ProfileLambdaCache.backLambda.
                    e1.h_2 navigationIcon7 = e1.i_2.c(-2043451242, new ComposeContentLambda(function0, 16), composer18);
                    float f7 = xa_2.a;
                    t0.q_2.b(title7, null, navigationIcon7, null, 0.0F, null, xa_2.b(u_2.l, 0L, composer18, 62), composer18, 390, 186);
                    break;
                } else {
                    ((Composer) composer18).skipToGroupEnd();
                }
                break;
            case 18:
                Composer composer19 = (Composer) obj;
                if ((iIntValue & 3) != 2 || !((Composer) composer19).getSkipping()) {
                    e1.h_2 icon12 = NavBarContent.backContent;
                    i7_2.h(function0, null, false, null, null, icon12, composer19, 1572864, 62);
                    break;
                } else {
                    ((Composer) composer19).skipToGroupEnd();
                }
                break;
            case 19:
                Composer composer20 = (Composer) obj;
                if ((iIntValue & 3) != 2 || !((Composer) composer20).getSkipping()) {
                    // Button shape: the label is fixed text and the action is the eighth argument;
                    // variants 19, 20 and 21 differ only in that label.
                    AbstractBinaryEncoder.drawActionButton("Take assessment \u2192", null, null, null, false, false, null, function0, composer20, 6, 254);
                    break;
                } else {
                    ((Composer) composer20).skipToGroupEnd();
                }
                break;
            case 20:
                Composer composer21 = (Composer) obj;
                if ((iIntValue & 3) != 2 || !((Composer) composer21).getSkipping()) {
                    AbstractBinaryEncoder.drawActionButton("Set my goal \u2192", null, null, null, false, false, null, function0, composer21, 6, 254);
                    break;
                } else {
                    ((Composer) composer21).skipToGroupEnd();
                }
                break;
            case 21:
                Composer composer22 = (Composer) obj;
                if ((iIntValue & 3) != 2 || !((Composer) composer22).getSkipping()) {
                    AbstractBinaryEncoder.drawActionButton("Try again", null, null, null, false, false, null, function0, composer22, 6, 254);
                    break;
                } else {
                    ((Composer) composer22).skipToGroupEnd();
                }
                break;
            case 22:
                Composer composer23 = (Composer) obj;
                if ((iIntValue & 3) != 2 || !((Composer) composer23).getSkipping()) {
                    e1.h_2 icon13 = ButtonLambdas.BACK_BUTTON;
                    i7_2.h(function0, null, false, null, null, icon13, composer23, 1572864, 62);
                    break;
                } else {
                    ((Composer) composer23).skipToGroupEnd();
                }
                break;
            case 23:
                Composer composer24 = (Composer) obj;
                if ((iIntValue & 3) != 2 || !((Composer) composer24).getSkipping()) {
                    e1.h_2 icon14 = SessionLambdas.backLambda;
                    i7_2.h(function0, null, false, null, null, icon14, composer24, 1572864, 62);
                    break;
                } else {
                    ((Composer) composer24).skipToGroupEnd();
                }
                break;
            case 24:
                Composer composer25 = (Composer) obj;
                if ((3 & iIntValue) != 2 || !((Composer) composer25).getSkipping()) {
                    e1.h_2 title8 = SessionLambdas.historyLambda;
                    // Pairs with icon variant 23, whose lambda is SessionLambdas.backLambda.
                    e1.h_2 navigationIcon8 = e1.i_2.c(897638063, new ComposeContentLambda(function0, 23), composer25);
                    float f8 = xa_2.a;
                    t0.q_2.b(title8, null, navigationIcon8, null, 0.0F, null, xa_2.b(u_2.l, 0L, composer25, 62), composer25, 390, 186);
                    break;
                } else {
                    ((Composer) composer25).skipToGroupEnd();
                }
                break;
            case 25:
                Composer composer26 = (Composer) obj;
                if ((iIntValue & 3) != 2 || !((Composer) composer26).getSkipping()) {
                    e1.h_2 icon15 = ReviewLambdas.reviewLambdaB;
                    i7_2.h(function0, null, false, null, null, icon15, composer26, 1572864, 62);
                    break;
                } else {
                    ((Composer) composer26).skipToGroupEnd();
                }
                break;
            case 26:
                Composer composer27 = (Composer) obj;
                if ((iIntValue & 3) != 2 || !((Composer) composer27).getSkipping()) {
                    e1.h_2 icon16 = PlaybackLambdas.playbackLambdaB;
                    i7_2.h(function0, null, false, null, null, icon16, composer27, 1572864, 62);
                    break;
                } else {
                    ((Composer) composer27).skipToGroupEnd();
                }
                break;
            case 27:
                Composer composer28 = (Composer) obj;
                if ((iIntValue & 3) != 2 || !((Composer) composer28).getSkipping()) {
                    e1.h_2 icon17 = ComposableSingletons.composable2;
                    i7_2.h(function0, null, false, null, null, icon17, composer28, 1572864, 62);
                    break;
                } else {
                    ((Composer) composer28).skipToGroupEnd();
                }
                break;
            case 28:
                Composer composer29 = (Composer) obj;
                if ((3 & iIntValue) != 2 || !((Composer) composer29).getSkipping()) {
                    e1.h_2 title9 = ComposableSingletons.composable1;
                    // Pairs with icon variant 27, whose lambda is
                    // ComposableSingletons.composable2.
                    e1.h_2 navigationIcon9 = e1.i_2.c(1543745995, new ComposeContentLambda(function0, 27), composer29);
                    float f9 = xa_2.a;
                    t0.q_2.b(title9, null, navigationIcon9, null, 0.0F, null, xa_2.b(u_2.l, 0L, composer29, 62), composer29, 390, 186);
                    break;
                } else {
                    ((Composer) composer29).skipToGroupEnd();
                }
                break;
            // Reached by any variant outside 0 to 28, so an out-of-range value still draws the
            // icon shape with ComposableSingletons.composable3 rather than failing.
            default:
                Composer composer30 = (Composer) obj;
                if ((iIntValue & 3) != 2 || !((Composer) composer30).getSkipping()) {
                    e1.h_2 icon18 = ComposableSingletons.composable3;
                    i7_2.h(function0, null, false, null, null, icon18, composer30, 1572864, 62);
                    break;
                } else {
                    ((Composer) composer30).skipToGroupEnd();
                }
                break;
        }
        // Both the drawn path and the skipped path break to here, so the returned value never
        // depends on which branch ran.
        return unit;
    }
}
