/*
 * Bundles nineteen small composable bodies for the results, assessment, custom quiz, practice and
 * mock exam screens into one Function2 class, where each instance runs the switch arm chosen by
 * its fixed index. Each arm first honours the Compose skip check, then emits one thing: a title or
 * dialog string through Text.text, an icon vector passed to t0.m4_2.b, or a horizontal divider.
 * Two arms build their vector icons on first use and store them in static fields of OutlinedIcons
 * and ProgressScreensKt, so later calls reuse the stored vectors. The static block creates one
 * shared instance per index from 0 to 18.
 */
package app.assessment.ui2;

import kotlin.Unit;
import font.FontWeights;
import kotlin.jvm.functions.Function2;
import graphics.Colors;
import graphics.SolidBrush;
import icons.OutlinedIcons;
import material.Dividers;
import app.ui4.Icon2;
import material.Text;
import path.PathBuilder;
import app.progress2.ProgressScreensKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import app.assessment.ui.UiHelpers;
import shape.CornerShape;
import app.theme.ThemeColors;
import androidx.compose.ui.graphics.vector.ImageVector;
import vector.ImageVectorBuilderInstance;
import vector.VectorDefaults;

/** Composable lambda bodies of the practice screens; {@code index} selects which one runs. */
public final class PracticeScreenLambda implements Function2 {

    /**
     * There is one instance per index, and the field name says which arm of invoke it runs. For
     * example, closeButton has index 7 and so takes case 7.
     */
    public static final PracticeScreenLambda resultsTopBar;
    public static final PracticeScreenLambda backIcon;
    public static final PracticeScreenLambda backButton;
    public static final PracticeScreenLambda leaveAssessmentDialog;
    public static final PracticeScreenLambda saveProgressDialog;
    public static final PracticeScreenLambda submitAssessmentDialog;
    public static final PracticeScreenLambda questionsIcon;
    public static final PracticeScreenLambda closeButton;
    public static final PracticeScreenLambda customQuizTopBar;
    public static final PracticeScreenLambda backNavigation;
    public static final PracticeScreenLambda exitIcon;
    public static final PracticeScreenLambda endPracticeDialog;
    public static final PracticeScreenLambda endEarlyDialog;
    public static final PracticeScreenLambda backPracticeButton;
    public static final PracticeScreenLambda endSessionButton;
    public static final PracticeScreenLambda mockExamTopBar;
    public static final PracticeScreenLambda backMockExam;
    public static final PracticeScreenLambda backFromScreen;
    public static final PracticeScreenLambda divider;

    static {
        // Indices run from 0 to 18 in field order. Index 18 has no case of its own and lands in
        // the default arm, which holds the divider body.
        resultsTopBar = new PracticeScreenLambda(0);
        backIcon = new PracticeScreenLambda(1);
        backButton = new PracticeScreenLambda(2);
        leaveAssessmentDialog = new PracticeScreenLambda(3);
        saveProgressDialog = new PracticeScreenLambda(4);
        submitAssessmentDialog = new PracticeScreenLambda(5);
        questionsIcon = new PracticeScreenLambda(6);
        closeButton = new PracticeScreenLambda(7);
        customQuizTopBar = new PracticeScreenLambda(8);
        backNavigation = new PracticeScreenLambda(9);
        exitIcon = new PracticeScreenLambda(10);
        endPracticeDialog = new PracticeScreenLambda(11);
        endEarlyDialog = new PracticeScreenLambda(12);
        backPracticeButton = new PracticeScreenLambda(13);
        endSessionButton = new PracticeScreenLambda(14);
        mockExamTopBar = new PracticeScreenLambda(15);
        backMockExam = new PracticeScreenLambda(16);
        backFromScreen = new PracticeScreenLambda(17);
        divider = new PracticeScreenLambda(18);
    }

    /** The default case's instance under the name that ThemeStyles reads. */
    public static final PracticeScreenLambda defaultIcon = divider;

    /**
     * Chooses the arm of invoke. Because the field is final, an instance always renders the same
     * body, and any value outside 0 to 17 reaches the default arm, not only 18.
     */
    public final int index;

    /**
     * Any int is accepted, since an unmatched index falls through to the divider arm rather than
     * failing.
     */
    public PracticeScreenLambda(int index) {
        this.index = index;
    }

    /**
     * Compose passes the Composer and the changed bit mask as boxed objects. Each arm casts them
     * to Composer and reads the mask through Number.intValue, so arguments of other types throw
     * ClassCastException, and every arm returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.index) {
            case 0: {
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                // The body is skipped when the low two bits of changed equal 2 and the composer is
                // in skipping mode, which leaves the earlier output in place. For example, changed
                // 6 gives 6 & 3 = 2, so the body is skipped if getSkipping() is true, while
                // changed 1 gives 1, so the body always runs. Every arm below repeats this check
                // before doing anything else.
                if ((changed & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // A top-bar title uses the shared title weight and the top-bar content colour.
                androidx.compose.ui.text.font.FontWeight weight = FontWeights.titleWeight;
                CornerShape shape = ResultsScreen.shape;
                // The colour goes in the slot that the dialog texts leave at 0L, and the weight
                // goes in the slot they leave null.
                Text.text(
                        "Results",
                        null, ThemeColors.topBarContent(composer), 0L, null, weight, null, 0L, null, null, 0L, 0,
                        false, 0, 0,
                        null,
                        composer,
                        1572870,
                        0,
                        262074
                );
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                if ((changed & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Passes the shared arrow-back vector with the label "Back" and the top-bar
                // content colour. Cases 2, 9, 13, 16 and 17 make the same call.
                ImageVector imageVector = UiHelpers.getArrowBackIcon();
                CornerShape shape = ResultsScreen.shape;
                t0.m4_2.b(
                        imageVector,
                        "Back",
                        null,
                        ThemeColors.topBarContent(composer),
                        composer,
                        48,
                        4
                );
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                if ((changed & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Same back-arrow call as case 1.
                ImageVector imageVector = UiHelpers.getArrowBackIcon();
                CornerShape shape = AssessmentScreen.shape;
                t0.m4_2.b(
                        imageVector,
                        "Back",
                        null,
                        ThemeColors.topBarContent(composer),
                        composer,
                        48,
                        4
                );
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                if ((changed & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Dialog texts pass only the string and the composer, with no colour or weight,
                // unlike the top-bar titles. Cases 4, 5 and 12 follow the same pattern.
                Text.text(
                        "Leave Assessment?",
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null,
                        composer,
                        6,
                        0,
                        262142
                );
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                if ((changed & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                Text.text(
                        "Your progress is saved. You can resume later or submit now.",
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null,
                        composer,
                        6,
                        0,
                        262142
                );
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                if ((changed & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                Text.text(
                        "Submit Assessment?",
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null,
                        composer,
                        6,
                        0,
                        262142
                );
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                if ((changed & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                ImageVector gridViewIcon;
                // Uses the stored grid-view vector when there is one. Otherwise the vector is
                // built here and written back to OutlinedIcons.gridView, so later renders of this
                // arm reuse it.
                if (OutlinedIcons.gridView != null) {
                    gridViewIcon = OutlinedIcons.gridView;
                } else {
                    // The builder receives the name "Outlined.GridView" and 24.0f for each of its
                    // four size arguments.
                    ImageVectorBuilderInstance instance = new ImageVectorBuilderInstance(
                            "Outlined.GridView",
                            24.0f,
                            24.0f,
                            24.0f,
                            24.0f,
                            0L,
                            0,
                            false,
                            96
                    );
                    int fillType = VectorDefaults.defaultFillType;
                    SolidBrush brush = new SolidBrush(Colors.black);
                    // The vector is drawn as eight closed subpaths: an outer and an inner square
                    // in each of four cells.
                    PathBuilder pathBuilder = new PathBuilder(2);
                    // Top-left cell: going from (3,3) down 8 to (3,11), right 8 to (11,11), up to
                    // y 3 and back to x 3 traces an 8 by 8 square.
                    pathBuilder.moveTo(3.0f, 3.0f);
                    pathBuilder.verticalLineToRelative(8.0f);
                    pathBuilder.horizontalLineToRelative(8.0f);
                    pathBuilder.verticalLineTo(3.0f);
                    pathBuilder.horizontalLineTo(3.0f);
                    pathBuilder.close();
                    // The inner square runs from (9,9) to (5,9), (5,5), (9,5) and back. It sits 2
                    // units inside the outer square and is traced in the opposite turning order.
                    pathBuilder.moveTo(9.0f, 9.0f);
                    pathBuilder.horizontalLineTo(5.0f);
                    pathBuilder.verticalLineTo(5.0f);
                    pathBuilder.horizontalLineToRelative(4.0f);
                    pathBuilder.verticalLineTo(9.0f);
                    pathBuilder.close();
                    // The bottom-left cell repeats the top-left pair shifted 10 down, spanning y
                    // 13 to 21 with its inner square at 15 to 19.
                    pathBuilder.moveTo(3.0f, 13.0f);
                    pathBuilder.verticalLineToRelative(8.0f);
                    pathBuilder.horizontalLineToRelative(8.0f);
                    pathBuilder.verticalLineToRelative(-8.0f);
                    pathBuilder.horizontalLineTo(3.0f);
                    pathBuilder.close();
                    pathBuilder.moveTo(9.0f, 19.0f);
                    pathBuilder.horizontalLineTo(5.0f);
                    pathBuilder.verticalLineToRelative(-4.0f);
                    pathBuilder.horizontalLineToRelative(4.0f);
                    pathBuilder.verticalLineTo(19.0f);
                    pathBuilder.close();
                    // The top-right cell is the top-left pair shifted 10 right, and the last pair
                    // at 437 is shifted 10 in both directions.
                    pathBuilder.moveTo(13.0f, 3.0f);
                    pathBuilder.verticalLineToRelative(8.0f);
                    pathBuilder.horizontalLineToRelative(8.0f);
                    pathBuilder.verticalLineTo(3.0f);
                    pathBuilder.horizontalLineTo(13.0f);
                    pathBuilder.close();
                    pathBuilder.moveTo(19.0f, 9.0f);
                    pathBuilder.horizontalLineToRelative(-4.0f);
                    pathBuilder.verticalLineTo(5.0f);
                    pathBuilder.horizontalLineToRelative(4.0f);
                    pathBuilder.verticalLineTo(9.0f);
                    pathBuilder.close();
                    pathBuilder.moveTo(13.0f, 13.0f);
                    pathBuilder.verticalLineToRelative(8.0f);
                    pathBuilder.horizontalLineToRelative(8.0f);
                    pathBuilder.verticalLineToRelative(-8.0f);
                    pathBuilder.horizontalLineTo(13.0f);
                    pathBuilder.close();
                    pathBuilder.moveTo(19.0f, 19.0f);
                    pathBuilder.horizontalLineToRelative(-4.0f);
                    pathBuilder.verticalLineToRelative(-4.0f);
                    pathBuilder.horizontalLineToRelative(4.0f);
                    pathBuilder.verticalLineTo(19.0f);
                    pathBuilder.close();
                    // All eight subpaths are added as a single path with the solid black brush,
                    // and build() then produces the vector that is cached.
                    ImageVectorBuilderInstance.addPath(
                            instance,
                            pathBuilder.nodes,
                            0,
                            brush
                    );
                    gridViewIcon = instance.build();
                    OutlinedIcons.gridView = gridViewIcon;
                }
                CornerShape shape = AssessmentScreen.shape;
                // The grid icon carries the label "Questions" and uses the accent colour rather
                // than the top-bar colour.
                t0.m4_2.b(
                        gridViewIcon,
                        "Questions",
                        null,
                        ThemeColors.accent(composer),
                        composer,
                        48,
                        4
                );
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                if ((changed & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // The close vector comes from ProgressScreensKt.closeIcon() with the label "Close"
                // and the secondary icon colour. Case 14 makes the same call with the label "End
                // session".
                ImageVector imageVector = ProgressScreensKt.closeIcon();
                CornerShape shape = AssessmentScreen.shape;
                t0.m4_2.b(
                        imageVector,
                        "Close",
                        null,
                        ThemeColors.secondaryIcon(composer),
                        composer,
                        48,
                        4
                );
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                if ((changed & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                androidx.compose.ui.text.font.FontWeight weight = FontWeights.titleWeight;
                CornerShape shape = CustomQuizScreen.shape;
                // Same title layout as case 0 with the text "Custom Quiz". Case 15 repeats it for
                // "Mock Exam".
                Text.text(
                        "Custom Quiz",
                        null, ThemeColors.topBarContent(composer), 0L, null, weight, null, 0L, null, null, 0L, 0,
                        false, 0, 0,
                        null,
                        composer,
                        1572870,
                        0,
                        262074
                );
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                if ((changed & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Same back-arrow call as case 1.
                ImageVector imageVector = UiHelpers.getArrowBackIcon();
                CornerShape shape = CustomQuizScreen.shape;
                t0.m4_2.b(
                        imageVector,
                        "Back",
                        null,
                        ThemeColors.topBarContent(composer),
                        composer,
                        48,
                        4
                );
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                if ((changed & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                ImageVector exitToAppIcon;
                // Uses the same lazy build as case 6, but the vector is stored in
                // ProgressScreensKt.exitToAppIcon. A vector already stored there is reused, and
                // one built here is kept there for later calls.
                if (ProgressScreensKt.exitToAppIcon != null) {
                    exitToAppIcon = ProgressScreensKt.exitToAppIcon;
                } else {
                    ImageVectorBuilderInstance instance = new ImageVectorBuilderInstance(
                            "Filled.ExitToApp",
                            24.0f,
                            24.0f,
                            24.0f,
                            24.0f,
                            0L,
                            0,
                            false,
                            96
                    );
                    int fillType = VectorDefaults.defaultFillType;
                    SolidBrush brush = new SolidBrush(Colors.black);
                    PathBuilder pathBuilder = new PathBuilder(2);
                    // The first subpath is a right-pointing arrow. From (10.09,15.59) it goes to
                    // (11.5,17); a step of +5,-5 then reaches the tip at (16.5,12), -5,-5 reaches
                    // (11.5,7), and -1.41,+1.41 reaches (10.09,8.41). The shaft runs from
                    // (12.67,11) left to x 3, down 2, and right 9.67 to (12.67,13) before
                    // returning to the start.
                    pathBuilder.moveTo(10.09f, 15.59f);
                    pathBuilder.lineTo(11.5f, 17.0f);
                    pathBuilder.lineToRelative(5.0f, -5.0f);
                    pathBuilder.lineToRelative(-5.0f, -5.0f);
                    pathBuilder.lineToRelative(-1.41f, 1.41f);
                    pathBuilder.lineTo(12.67f, 11.0f);
                    pathBuilder.horizontalLineTo(3.0f);
                    pathBuilder.verticalLineToRelative(2.0f);
                    pathBuilder.horizontalLineToRelative(9.67f);
                    pathBuilder.lineToRelative(-2.58f, 2.59f);
                    pathBuilder.close();
                    // The second subpath is a square frame from 3 to 21 with rounded corners of 2
                    // units; for example, the first relative curve ends 2 left and 2 down, at
                    // (3,5). The left side is open between y 9 and 15. The path goes down to
                    // (3,9), in to (5,9), around the inner edge to (5,15), back out to (3,15) and
                    // on down, leaving the gap that the arrow's shaft crosses.
                    pathBuilder.moveTo(19.0f, 3.0f);
                    pathBuilder.horizontalLineTo(5.0f);
                    pathBuilder.curveToRelative(-1.11f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                    pathBuilder.verticalLineToRelative(4.0f);
                    pathBuilder.horizontalLineToRelative(2.0f);
                    pathBuilder.verticalLineTo(5.0f);
                    pathBuilder.horizontalLineToRelative(14.0f);
                    pathBuilder.verticalLineToRelative(14.0f);
                    pathBuilder.horizontalLineTo(5.0f);
                    pathBuilder.verticalLineToRelative(-4.0f);
                    pathBuilder.horizontalLineTo(3.0f);
                    pathBuilder.verticalLineToRelative(4.0f);
                    pathBuilder.curveToRelative(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f);
                    pathBuilder.horizontalLineToRelative(14.0f);
                    pathBuilder.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                    pathBuilder.verticalLineTo(5.0f);
                    pathBuilder.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                    pathBuilder.close();
                    ImageVectorBuilderInstance.addPath(
                            instance,
                            pathBuilder.nodes,
                            0,
                            brush
                    );
                    exitToAppIcon = instance.build();
                    ProgressScreensKt.exitToAppIcon = exitToAppIcon;
                }
                CornerShape shape = PracticeSessionScreen.shape;
                ImageVector imageVector = exitToAppIcon;
                // Unlike the other icon arms, this one passes null as the label argument, and it
                // uses the secondary icon colour.
                t0.m4_2.b(
                        imageVector,
                        null,
                        null,
                        ThemeColors.secondaryIcon(composer),
                        composer,
                        48,
                        4
                );
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                if ((changed & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // The only dialog text that sets the title weight, in the same slot the top-bar
                // titles use, while its colour stays at 0L.
                Text.text(
                        "End Practice?",
                        null, 0L, 0L, null, FontWeights.titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null,
                        composer,
                        1572870,
                        0,
                        262078
                );
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                if ((changed & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // A plain dialog body string, built like cases 3 to 5.
                Text.text(
                        "End practice early? Your progress will be saved.",
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null,
                        composer,
                        6,
                        0,
                        262142
                );
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                if ((changed & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Same back-arrow call as case 1.
                ImageVector imageVector = UiHelpers.getArrowBackIcon();
                CornerShape shape = PracticeSessionScreen.shape;
                t0.m4_2.b(
                        imageVector,
                        "Back",
                        null,
                        ThemeColors.topBarContent(composer),
                        composer,
                        48,
                        4
                );
                return Unit.INSTANCE;
            }
            case 14: {
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                if ((changed & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Same close-vector call as case 7, with the label "End session".
                ImageVector imageVector = ProgressScreensKt.closeIcon();
                CornerShape shape = PracticeSessionScreen.shape;
                t0.m4_2.b(
                        imageVector,
                        "End session",
                        null,
                        ThemeColors.secondaryIcon(composer),
                        composer,
                        48,
                        4
                );
                return Unit.INSTANCE;
            }
            case 15: {
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                if ((changed & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                androidx.compose.ui.text.font.FontWeight weight = FontWeights.titleWeight;
                CornerShape shape = MockExamScreen.shape;
                // Same title layout as case 0 with the text "Mock Exam".
                Text.text(
                        "Mock Exam",
                        null, ThemeColors.topBarContent(composer), 0L, null, weight, null, 0L, null, null, 0L, 0,
                        false, 0, 0,
                        null,
                        composer,
                        1572870,
                        0,
                        262074
                );
                return Unit.INSTANCE;
            }
            case 16: {
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                if ((changed & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Same back-arrow call as case 1.
                ImageVector imageVector = UiHelpers.getArrowBackIcon();
                CornerShape shape = MockExamScreen.shape;
                t0.m4_2.b(
                        imageVector,
                        "Back",
                        null,
                        ThemeColors.topBarContent(composer),
                        composer,
                        48,
                        4
                );
                return Unit.INSTANCE;
            }
            case 17: {
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                if ((changed & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Same back-arrow call as case 1.
                ImageVector imageVector = UiHelpers.getArrowBackIcon();
                CornerShape shape = DetailScreen.shape;
                t0.m4_2.b(
                        imageVector,
                        "Back",
                        null,
                        ThemeColors.topBarContent(composer),
                        composer,
                        48,
                        4
                );
                return Unit.INSTANCE;
            }
            default: {
                // Reached by index 18, which belongs to both the divider and defaultIcon fields,
                // and by any other index not matched above.
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                if ((changed & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                CornerShape shape = DetailScreen.shape;
                // The divider takes the theme divider colour, with null and 0.0f passed in the
                // first two slots.
                Dividers.horizontalDivider(
                        null,
                        0.0f,
                        ThemeColors.divider(composer),
                        composer,
                        0,
                        3
                );
                return Unit.INSTANCE;
            }
        }
    }
}
