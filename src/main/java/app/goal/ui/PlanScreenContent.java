/*
 * Supplies a two-argument composable body whose content classId picks from thirteen numbered cases
 * and a default, all driven by the single onUpgrade action. Cases 1, 3, 5, 7, 9 and 12 pass
 * onUpgrade with a shared icon lambda to i7_2.h. Cases 2, 6, 8, 10 and the default nest one of
 * those by building a new PlanScreenContent as a slot of t0.q_2.b beside a title lambda, and cases
 * 0 and 4 fill that slot from other classes. Case 11 emits the plan card itself as a column node.
 * Every branch applies Compose's skip check first, and invoke returns z_2.a.
 */
package app.goal.ui;

import app.assessment.ui2.ScreenSlotContent;
import app.auth.OtpSlots;
import app.challenge2.ChallengeComposables;
import app.screen.ScreenLambdas;
import app.session.ui.SessionComposables;
import app.session.ui.SessionStyleKeys;
import app.theme.AppTypography;
import app.tutor.ui.RoiAnnotation2;
import app.ui.compose.ComposeContentLambda;
import app.ui.compose2.ScreenComposables;
import app.ui.showcase.ShowcaseComponents;

import classroom.ClassroomComposables;

import r1.u_2;

import r9.z_2;

import t0.i7_2;
import t0.la_2;
import t0.xa_2;

import v.a2_2;
import v.t_2;
import v.v1_2;
import v.w1_2;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;

/**
 * Composable lambda bodies selected by classId: screen scaffolds, back icon buttons and the
 * free-plan card.
 */
public final class PlanScreenContent implements ea.e_2 {
    /**
     * Selects the branch in invoke: 11 gives the plan card, and 13 or any value outside 0–12
     * reaches the default classroom branch.
     */
    public final int classId;
    /**
     * Action handed to the i7_2.h calls and to nested instances; it may be null, which case 11
     * treats as having no upgrade path and shows only the plain free-plan heading.
     */
    public final ea.a_2 onUpgrade;

    public PlanScreenContent(ea.a_2 onUpgrade, int classId) {
        this.classId = classId;
        this.onUpgrade = onUpgrade;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer it = (Composer) composerArg;
        switch (this.classId) {
            case 0:
                int i = ((Number) changedArg).intValue();
                // Skips only when the low two bits of the flags equal 2 and the composer reports
                // skipping: flags 2 with skipping true jump to the group end, while flags 0 or 3,
                // or skipping false, emit the content.
                if ((i & 3) != 2 || !((Composer) it).getSkipping()) {
                    e1.h_2 function2 = ComposableSingletons.planTopBar;
                    // This slot is built from ComposeContentLambda with id 29 rather than from a
                    // nested PlanScreenContent, and is wrapped by e1.i_2.c with a constant integer
                    // and the composer.
                    e1.h_2 function22 = e1.i_2.c(783732939, new ComposeContentLambda(this.onUpgrade, 29), it);
                    t0.q_2.b(function2, null, function22, null, 0.0f, null, xa_2.b(u_2.l, 0L, it, 62), it, 390, 186);
                    break;
                } else {
                    ((Composer) it).skipToGroupEnd();
                    break;
                }
            case 1:
                int i2 = ((Number) changedArg).intValue();
                if ((i2 & 3) != 2 || !((Composer) it).getSkipping()) {
                    e1.h_2 obj2 = ComposableSingletons.backIcon;
                    // Emits the icon control that calls onUpgrade; this case is reached as the
                    // nested slot of case 2.
                    i7_2.h(this.onUpgrade, null, false, null, null, obj2, it, 1572864, 62);
                    break;
                } else {
                    ((Composer) it).skipToGroupEnd();
                    break;
                }
            case 2:
                int i3 = ((Number) changedArg).intValue();
                if ((i3 & 3) != 2 || !((Composer) it).getSkipping()) {
                    e1.h_2 function23 = ComposableSingletons.planDetailTopBar;
                    // Nests classId 1 so the slot gets the icon that calls onUpgrade; the pairs
                    // 6→5, 8→7, 10→9 and default→12 follow the same pattern.
                    e1.h_2 function24 = e1.i_2.c(-1670042184, new PlanScreenContent(this.onUpgrade, 1), it);
                    t0.q_2.b(function23, null, function24, null, 0.0f, null, xa_2.b(u_2.l, 0L, it, 62), it, 390, 186);
                    break;
                } else {
                    ((Composer) it).skipToGroupEnd();
                    break;
                }
            case 3:
                int i4 = ((Number) changedArg).intValue();
                if ((i4 & 3) != 2 || !((Composer) it).getSkipping()) {
                    e1.h_2 function2Rememberedbox = SessionComposables.backButtonComposable;
                    // Uses the session module's icon lambda; no case in this class nests classId
                    // 3.
                    i7_2.h(this.onUpgrade, null, false, null, null, function2Rememberedbox, it, 1572864, 62);
                    break;
                } else {
                    ((Composer) it).skipToGroupEnd();
                    break;
                }
            case 4:
                int i5 = ((Number) changedArg).intValue();
                if ((i5 & 3) != 2 || !((Composer) it).getSkipping()) {
                    e1.h_2 objSessionStyleKeyA = SessionStyleKeys.sessionStyleKeyA;
                    // The slot comes from ScreenSlotContent with id 8 and goes in the fourth
                    // position, not the third as in the other bar cases, with different trailing
                    // ints.
                    e1.h_2 objSessionStyleKeyB = e1.i_2.c(2105269371, new ScreenSlotContent(this.onUpgrade, 8), it);
                    t0.q_2.b(objSessionStyleKeyA, null, null, objSessionStyleKeyB, 0.0f, null, xa_2.b(u_2.l, 0L, it, 62), it, 3078, 182);
                    break;
                } else {
                    ((Composer) it).skipToGroupEnd();
                    break;
                }
            case 5:
                int i6 = ((Number) changedArg).intValue();
                if ((i6 & 3) != 2 || !((Composer) it).getSkipping()) {
                    e1.h_2 objScreenTopBar = ScreenLambdas.screenTopBar;
                    i7_2.h(this.onUpgrade, null, false, null, null, objScreenTopBar, it, 1572864, 62);
                    break;
                } else {
                    ((Composer) it).skipToGroupEnd();
                    break;
                }
            case 6:
                int i7 = ((Number) changedArg).intValue();
                if ((i7 & 3) != 2 || !((Composer) it).getSkipping()) {
                    e1.h_2 function25 = ScreenLambdas.screenContent;
                    e1.h_2 function26 = e1.i_2.c(1726145024, new PlanScreenContent(this.onUpgrade, 5), it);
                    t0.q_2.b(function25, null, function26, null, 0.0f, null, xa_2.b(u_2.l, 0L, it, 62), it, 390, 186);
                    break;
                } else {
                    ((Composer) it).skipToGroupEnd();
                    break;
                }
            case 7:
                int i8 = ((Number) changedArg).intValue();
                if ((i8 & 3) != 2 || !((Composer) it).getSkipping()) {
                    e1.h_2 obj3 = OtpSlots.otpDigitSlot;
                    i7_2.h(this.onUpgrade, null, false, null, null, obj3, it, 1572864, 62);
                    break;
                } else {
                    ((Composer) it).skipToGroupEnd();
                    break;
                }
            case 8:
                int i9 = ((Number) changedArg).intValue();
                if ((i9 & 3) != 2 || !((Composer) it).getSkipping()) {
                    e1.h_2 function27 = OtpSlots.otpFieldSlot;
                    e1.h_2 function28 = e1.i_2.c(331307549, new PlanScreenContent(this.onUpgrade, 7), it);
                    // Unlike the other bar cases, this one passes null where they pass
                    // xa_2.b(u_2.l, ...), along with different trailing ints.
                    t0.q_2.b(function27, null, function28, null, 0.0f, null, null, it, 390, 250);
                    break;
                } else {
                    ((Composer) it).skipToGroupEnd();
                    break;
                }
            case 9:
                int i10 = ((Number) changedArg).intValue();
                if ((i10 & 3) != 2 || !((Composer) it).getSkipping()) {
                    e1.h_2 backLambda = ChallengeComposables.backLambda;
                    i7_2.h(this.onUpgrade, null, false, null, null, backLambda, it, 1572864, 62);
                    break;
                } else {
                    ((Composer) it).skipToGroupEnd();
                    break;
                }
            case 10:
                int i11 = ((Number) changedArg).intValue();
                if ((i11 & 3) != 2 || !((Composer) it).getSkipping()) {
                    e1.h_2 challengesLambda = ChallengeComposables.challengesLambda;
                    e1.h_2 objRememberComposableLambda = e1.i_2.c(1623609051, new PlanScreenContent(this.onUpgrade, 9), it);
                    t0.q_2.b(challengesLambda, null, objRememberComposableLambda, null, 0.0f, null, xa_2.b(u_2.l, 0L, it, 62), it, 390, 186);
                    break;
                } else {
                    ((Composer) it).skipToGroupEnd();
                    break;
                }
            case 11:
                int i12 = ((Number) changedArg).intValue();
                if ((i12 & 3) != 2 || !((Composer) it).getSkipping()) {
                    // The same 8 serves as the column's vertical gap and, further down, as the gap
                    // between the two pills.
                    float spacing = 8;
                    // Column node holding the plan card, children spaced by 8
                    v.u_2 measurePolicyColumnMeasurePolicy = t_2.a(v.i_2.h(spacing), k1.c_2.u, it, 6);
                    Composer composerImpl = (Composer) it;
                    // The composite key hash and current locals are read before the node starts,
                    // then written onto the node just after it is created or reused.
                    int iHashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap compositionLocalMapCurrentCompositionLocalMap = composerImpl.getCurrentCompositionLocalMap();
                    k1.o_2 companion = k1.o_2.a;
                    androidx.compose.ui.Modifier modifierMaterialize = k1.a_2.c(companion, it);
                    k2.h_2.e.getClass();
                    k2.f_2 nodeFactory = k2.g_2.b;
                    // startReusableNode must be balanced by the endNode at the bottom of this
                    // branch; a new node is created only while inserting, otherwise the existing
                    // one is reused.
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    // Node setters run in the order measure policy, locals, key hash, block,
                    // modifier, and the row node below repeats that order.
                    k2.e_2 setMeasurePolicy = k2.g_2.f;
                    w0.r_2.I(setMeasurePolicy, measurePolicyColumnMeasurePolicy, it);
                    k2.e_2 setCompositionLocalMap = k2.g_2.e;
                    w0.r_2.I(setCompositionLocalMap, compositionLocalMapCurrentCompositionLocalMap, it);
                    Integer compositeKeyHash = iHashCode;
                    k2.e_2 composeSetterKey = k2.g_2.g;
                    w0.r_2.y(it, compositeKeyHash, composeSetterKey);
                    k2.d_2 composeSetterBlock = k2.g_2.h;
                    w0.r_2.E(it, composeSetterBlock);
                    k2.e_2 setModifier = k2.g_2.d;
                    w0.r_2.I(setModifier, modifierMaterialize, it);
                    long j = u_2.e;
                    // The caption colour is u_2.e at 85% alpha and size 12, smaller than the 24
                    // headline that follows in full u_2.e.
                    long jWithAlpha = u_2.c(j, 0.85f);
                    long jPackIntAsFixed = ScreenComposables.packIntAsFixed(12);
                    androidx.compose.ui.text.font.FontWeight fontWeight = z2.u_2.r;
                    la_2.b("Currently on Free", null, jWithAlpha, jPackIntAsFixed, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, it, 1597830, 0, 262058);
                    // The headline depends on onUpgrade: non-null shows the upgrade pitch, while
                    // null shows the plain plan name and the card ends after it.
                    la_2.b(this.onUpgrade != null ? "Upgrade for unlimited learning" : "Free plan", null, j, ScreenComposables.packIntAsFixed(24), null, fontWeight, AppTypography.frauncesFamily, 0L, null, null, 0L, 0, false, 0, 0, null, it, 1597824, 0, 261930);
                    // The replace group brackets the conditional block so its presence can change
                    // between compositions; endReplaceGroup must run in both cases, which is why
                    // it sits outside the if.
                    composerImpl.startReplaceGroup(-1630514872);
                    if (this.onUpgrade != null) {
                        la_2.b("Unlimited sessions, advanced analytics, full mock exams, priority tutor.", null, u_2.c(j, 0.88f), ScreenComposables.packIntAsFixed(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, it, 24966, 0, 262122);
                        v.c_2.h(a2_2.g(companion, 4), it);
                        // Row node with the two status pills
                        androidx.compose.ui.Alignment.Vertical verticalAlignment2 = k1.c_2.s;
                        // The second node is a row holding the pills, built with the same node
                        // factory and setter sequence as the column; q0.b_2.t receives the key
                        // hash, key setter and block setter that the column passed in two separate
                        // calls.
                        w1_2 measurePolicyRememberMeasurePolicy = v1_2.a(v.i_2.a, verticalAlignment2, it, 48);
                        int iHashCode2 = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                        CompositionLocalMap compositionLocalMapCurrentCompositionLocalMap2 = composerImpl.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier modifierMaterialize2 = k1.a_2.c(companion, it);
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(nodeFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        w0.r_2.I(setMeasurePolicy, measurePolicyRememberMeasurePolicy, it);
                        w0.r_2.I(setCompositionLocalMap, compositionLocalMapCurrentCompositionLocalMap2, it);
                        q0.b_2.t(iHashCode2, it, composeSetterKey, it, composeSetterBlock);
                        w0.r_2.I(setModifier, modifierMaterialize2, it);
                        ShowcaseComponents.StatusPill("See plans", null, RoiAnnotation2.Accent, null, false, it, 390, 58);
                        // The gap between the pills reuses spacing, so the pills sit 8 apart.
                        v.c_2.h(a2_2.s(companion, spacing), it);
                        ShowcaseComponents.StatusPill("Opens web", null, RoiAnnotation2.Neutral, null, false, it, 390, 58);
                        // Closes the row; the column stays open until after endReplaceGroup.
                        composerImpl.endNode();
                    }
                    composerImpl.endReplaceGroup();
                    // Closes the column opened by startReusableNode; dropping either endNode would
                    // leave the node tree unbalanced.
                    composerImpl.endNode();
                    break;
                } else {
                    ((Composer) it).skipToGroupEnd();
                    break;
                }
            case 12:
                int i13 = ((Number) changedArg).intValue();
                if ((i13 & 3) != 2 || !((Composer) it).getSkipping()) {
                    e1.h_2 objRememberedClassroomBackLambda = ClassroomComposables.backLambda;
                    // Reached as the nested slot of the default branch.
                    i7_2.h(this.onUpgrade, null, false, null, null, objRememberedClassroomBackLambda, it, 1572864, 62);
                    break;
                } else {
                    ((Composer) it).skipToGroupEnd();
                    break;
                }
            default:
                // The default covers classId 13 and any other value outside 0–12; it reads
                // changedArg inline but follows the same skip rule.
                if ((((Number) changedArg).intValue() & 3) != 2 || !((Composer) it).getSkipping()) {
                    e1.h_2 classroomLambda = ClassroomComposables.classroomLambda;
                    e1.h_2 objRememberComposableLambda2 = e1.i_2.c(-1151295370, new PlanScreenContent(this.onUpgrade, 12), it);
                    t0.q_2.b(classroomLambda, null, objRememberComposableLambda2, null, 0.0f, null, xa_2.b(u_2.l, 0L, it, 62), it, 390, 186);
                    break;
                } else {
                    ((Composer) it).skipToGroupEnd();
                    break;
                }
        }
        return z_2.a;
    }
}
