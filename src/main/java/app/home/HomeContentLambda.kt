/*
 * Three plain functions each return a composable lambda rather than drawing anything themselves,
 * so a caller can hand the result to a scaffold body or card slot. questionsContent reads its
 * MutableState arguments inside the lambda and shows exactly one of loading, error, empty or the
 * question list, checked in that order. questionPaletteContent lays out a header row, a legend and
 * a six-column grid whose items come from QuestionGridContent. homeContent stacks one labeled card
 * per feature in a scrolling column. On first composition it builds two ImageVectors and stores
 * them in shared fields so later compositions reuse them.
 */
package app.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.assessment.ui.LegendItem
import app.assessment.ui2.PaletteLambdas
import app.assessment.ui2.TogglePaletteAction
import app.audio.callback.OutlinedIcons
import app.audio.callback.PermissionChecker
import app.grid.QuestionGridContent
import app.header.HomeHeaderLambdas
import app.questions.QuestionListContent
import app.repo.BelteDexRepo
import app.subscription.ui.SubscriptionUi
import app.theme.ThemeColors
import app.ui.compose2.ScreenComposables
import app.ui.states.EmptyContent
import app.ui.states.ErrorContent
import app.ui.states.LoadingContent
import kotlinx.coroutines.CoroutineScope

/** Scaffold body of the question list: loading, error, empty or the list itself. */
fun questionsContent(
    repo: BelteDexRepo,
    scope: CoroutineScope,
    onQuestionClick: (Any?) -> Unit,
    isLoading: MutableState<Boolean>,
    error: MutableState<String?>,
    questions: MutableState<List<*>>,
): @Composable (PaddingValues) -> Unit = { padding ->
    if (isLoading.value) {
        // Loading is checked first, so a stale error or an empty list is hidden while isLoading is
        // true.
        LoadingContent(Modifier.padding(padding))
    } else if (error.value != null) {
        // The branch condition has already checked error.value for null, and message keeps that
        // one value for the ErrorContent call.
        val message = error.value!!
        // The retry action is rebuilt only when repo or scope changes, so the isLoading, error and
        // questions states it captures are the ones from that first build.
        val onRetry = remember(repo, scope) {
            RetryLoadAction(repo, isLoading, error, scope, questions, 0)
        }
        ErrorContent(onRetry, message, Modifier.padding(padding))
    } else if (questions.value.isEmpty()) {
        // Reached only when not loading and error is null, so an empty list after a failed load
        // shows the error instead.
        EmptyContent(Modifier.padding(padding))
    } else {
        // The item content is reused while repo, scope and onQuestionClick stay equal, so passing
        // a new click lambda on each recomposition rebuilds it every time.
        val listContent = remember(repo, scope, onQuestionClick) {
            QuestionListContent(7, repo, scope, onQuestionClick, questions)
        }
        // The scaffold padding is applied outside the list, while contentPadding (20dp start and
        // end, 12dp top and bottom) scrolls with the items, and consecutive items are 8dp apart.
        LazyColumn(
            modifier = Modifier.padding(padding).fillMaxSize(),
            contentPadding = PaddingValues(20.dp, 12.dp, 20.dp, 12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            content = listContent,
        )
    }
}

/** Card body of the question palette: header, legend and the grid of question numbers. */
fun questionPaletteContent(
    questions: List<*>,
    currentIndex: MutableIntState,
    showPalette: MutableState<Boolean>,
    answers: MutableState<*>,
    reviewMarks: MutableState<*>,
    visited: MutableState<*>,
): @Composable ColumnScope.() -> Unit = {
    Column(modifier = Modifier.padding(20.dp)) {
        // SpaceBetween pushes the title to the start and the toggle button to the end of the
        // full-width row.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = "Questions",
                color = ThemeColors.textPrimary,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
            )
            // remember has no keys, so the action keeps the showPalette instance from its first
            // composition even if a different state object is passed later.
            val onToggle = remember { TogglePaletteAction(showPalette, 5) }
            IconButton(onClick = onToggle, content = PaletteLambdas.iconButtonContent)
        }
        Spacer(Modifier.height(8.dp))
        // Legend entries are laid out 16dp apart and are not tied to the grid's state.
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            LegendItem(ThemeColors.primary, "Current")
            LegendItem(ThemeColors.secondary, "Answered")
            LegendItem(ThemeColors.textMuted, "Unanswered")
        }
        Spacer(Modifier.height(16.dp))
        // Only questions is a key, so a new answers, currentIndex, reviewMarks or visited state
        // object is not picked up until the questions list changes.
        val gridContent = remember(questions) {
            QuestionGridContent(questions, answers, currentIndex, reviewMarks, visited, showPalette, 1)
        }
        // Fixed(6) gives six equal columns, so for example 20 questions fill rows of 6, 6, 6 and
        // 2.
        LazyVerticalGrid(
            columns = GridCells.Fixed(6),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            content = gridContent,
        )
    }
}

/** Scaffold body of the home screen with one card per feature. */
fun homeContent(
    onChatClick: () -> Unit,
    onDoubtsClick: () -> Unit,
    onAssignmentsClick: () -> Unit,
    onDiscussionClick: () -> Unit,
    onAnnouncementsClick: () -> Unit,
    onLibraryClick: () -> Unit,
): @Composable (PaddingValues) -> Unit = { p ->
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(p)
            .background(ThemeColors.background, RectangleShape)
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        // In the Column's modifier chain above, scaffold padding comes before the background, so
        // the background stops at the insets. Scrolling comes before the inner 16dp padding, so
        // that padding moves with the content. The transparent container color means the card
        // draws no fill of its own behind its content.
        Card(
            shape = RoundedCornerShape(20.dp),
            colors = CardDefaults.cardColors(containerColor = Color.Transparent),
            content = HomeHeaderLambdas.cardContent,
        )

        // Icon vectors are built once and cached
        var photoCamera = ScreenComposables.photoCameraIcon
        // The vector is built during composition only while the shared field is null, and every
        // later pass reads the stored instance.
        if (photoCamera == null) {
            // The default size of 24dp matches the 24 by 24 viewport, so one path unit draws as
            // 1dp at default size.
            val builder = ImageVector.Builder(
                name = "Outlined.PhotoCamera",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
                autoMirror = false,
            )
            // Under NonZero fill, a hole forms only where the contours around a point wind in
            // opposite directions, so the direction of each contour below decides what is filled,
            // not just its shape.
            val path = PathBuilder()
            path.moveTo(14.12f, 4f)
            path.lineToRelative(1.83f, 2f)
            path.lineTo(20f, 6f)
            path.verticalLineToRelative(12f)
            path.lineTo(4f, 18f)
            path.lineTo(4f, 6f)
            path.horizontalLineToRelative(4.05f)
            path.lineToRelative(1.83f, -2f)
            path.horizontalLineToRelative(4.24f)
            // moveTo starts a new contour without closing the previous one, and filling treats
            // that open contour as closed.
            path.moveTo(15f, 2f)
            path.lineTo(9f, 2f)
            path.lineTo(7.17f, 4f)
            path.lineTo(4f, 4f)
            path.curveToRelative(-1.1f, 0f, -2f, 0.9f, -2f, 2f)
            path.verticalLineToRelative(12f)
            path.curveToRelative(0f, 1.1f, 0.9f, 2f, 2f, 2f)
            path.horizontalLineToRelative(16f)
            path.curveToRelative(1.1f, 0f, 2f, -0.9f, 2f, -2f)
            path.lineTo(22f, 6f)
            path.curveToRelative(0f, -1.1f, -0.9f, -2f, -2f, -2f)
            path.horizontalLineToRelative(-3.17f)
            path.lineTo(15f, 2f)
            path.close()
            path.moveTo(12f, 9f)
            // A reflective curve mirrors the previous control point, so from (12,9) the four
            // quarter curves pass (15,12), (12,15) and (9,12) and return to (12,9).
            path.curveToRelative(1.65f, 0f, 3f, 1.35f, 3f, 3f)
            path.reflectiveCurveToRelative(-1.35f, 3f, -3f, 3f)
            path.reflectiveCurveToRelative(-3f, -1.35f, -3f, -3f)
            path.reflectiveCurveToRelative(1.35f, -3f, 3f, -3f)
            // This move is relative to the end of the loop at (12,9), so the next contour starts
            // at (12,7) and traces a loop of radius 5 in the opposite direction from the radius-3
            // loop.
            path.moveToRelative(0f, -2f)
            path.curveToRelative(-2.76f, 0f, -5f, 2.24f, -5f, 5f)
            path.reflectiveCurveToRelative(2.24f, 5f, 5f, 5f)
            path.reflectiveCurveToRelative(5f, -2.24f, 5f, -5f)
            path.reflectiveCurveToRelative(-2.24f, -5f, -5f, -5f)
            path.close()
            // All contours go into one path, so their windings combine under the NonZero rule.
            builder.addPath(
                pathData = path.nodes,
                pathFillType = PathFillType.NonZero,
                fill = SolidColor(Color.Black),
            )
            photoCamera = builder.build()
            // Storing the built vector means the builder above runs only until this field is first
            // set.
            ScreenComposables.photoCameraIcon = photoCamera
        }
        // The cards appear in call order, 14dp apart, with arguments in the order icon, title,
        // subtitle, color and click handler.
        SubscriptionUi.labeled(
            photoCamera,
            "Ask a Question",
            "Snap a question and get a voice explanation",
            ThemeColors.BrandPrimary,
            onChatClick,
        )
        // These icons come from helper calls on other objects instead of inline builders like the
        // two in this function.
        SubscriptionUi.labeled(
            ScreenComposables.doubtsIcon(),
            "Doubts",
            "Ask questions and get answers from tutors",
            ThemeColors.BrandSecondary,
            onDoubtsClick,
        )
        SubscriptionUi.labeled(
            OutlinedIcons.assignmentsIcon(),
            "Assignments",
            "View and submit your assignments",
            ThemeColors.primary,
            onAssignmentsClick,
        )
        SubscriptionUi.labeled(
            PermissionChecker.discussionsIcon(),
            "Discussions",
            "Join conversations with peers",
            ThemeColors.secondary,
            onDiscussionClick,
        )

        // This follows the same build-once pattern as the camera icon, with the cache held in
        // PermissionChecker.campaignIcon.
        var campaign = PermissionChecker.campaignIcon
        if (campaign == null) {
            val builder = ImageVector.Builder(
                name = "Outlined.Campaign",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
                autoMirror = false,
            )
            val black = Color.Black
            // The explicit PathNode lists and PathBuilder.nodes at 314 both yield a list of
            // PathNode, so either form can be passed to addPath.
            builder.addPath(
                pathData = listOf(
                    PathNode.MoveTo(18f, 11f),
                    PathNode.RelativeCurveTo(0f, 0.67f, 0f, 1.33f, 0f, 2f),
                    PathNode.RelativeCurveTo(1.2f, 0f, 2.76f, 0f, 4f, 0f),
                    PathNode.RelativeCurveTo(0f, -0.67f, 0f, -1.33f, 0f, -2f),
                    PathNode.CurveTo(20.76f, 11f, 19.2f, 11f, 18f, 11f),
                    PathNode.Close,
                ),
                pathFillType = PathFillType.NonZero,
                fill = SolidColor(black),
            )
            // Each addPath makes a separate path drawn in order, and fill windings are counted
            // only within a single path, not across paths.
            builder.addPath(
                pathData = listOf(
                    PathNode.MoveTo(16f, 17.61f),
                    PathNode.RelativeCurveTo(0.96f, 0.71f, 2.21f, 1.65f, 3.2f, 2.39f),
                    PathNode.RelativeCurveTo(0.4f, -0.53f, 0.8f, -1.07f, 1.2f, -1.6f),
                    PathNode.RelativeCurveTo(-0.99f, -0.74f, -2.24f, -1.68f, -3.2f, -2.4f),
                    PathNode.CurveTo(16.8f, 16.54f, 16.4f, 17.08f, 16f, 17.61f),
                    PathNode.Close,
                ),
                pathFillType = PathFillType.NonZero,
                fill = SolidColor(black),
            )
            builder.addPath(
                pathData = listOf(
                    PathNode.MoveTo(20.4f, 5.6f),
                    PathNode.CurveTo(20f, 5.07f, 19.6f, 4.53f, 19.2f, 4f),
                    PathNode.RelativeCurveTo(-0.99f, 0.74f, -2.24f, 1.68f, -3.2f, 2.4f),
                    PathNode.RelativeCurveTo(0.4f, 0.53f, 0.8f, 1.07f, 1.2f, 1.6f),
                    PathNode.CurveTo(18.16f, 7.28f, 19.41f, 6.35f, 20.4f, 5.6f),
                    PathNode.Close,
                ),
                pathFillType = PathFillType.NonZero,
                fill = SolidColor(black),
            )
            // This path holds two contours, the second lying inside the first, so which areas fill
            // depends on their relative winding under NonZero.
            val path = PathBuilder()
            path.moveTo(4f, 9f)
            path.curveToRelative(-1.1f, 0f, -2f, 0.9f, -2f, 2f)
            path.verticalLineToRelative(2f)
            path.curveToRelative(0f, 1.1f, 0.9f, 2f, 2f, 2f)
            path.horizontalLineToRelative(1f)
            path.verticalLineToRelative(4f)
            path.horizontalLineToRelative(2f)
            path.verticalLineToRelative(-4f)
            path.horizontalLineToRelative(1f)
            path.lineToRelative(5f, 3f)
            path.verticalLineTo(6f)
            path.lineTo(8f, 9f)
            path.horizontalLineTo(4f)
            path.close()
            path.moveTo(9.03f, 10.71f)
            path.lineTo(11f, 9.53f)
            path.verticalLineToRelative(4.94f)
            path.lineToRelative(-1.97f, -1.18f)
            path.lineTo(8.55f, 13f)
            path.horizontalLineTo(8f)
            path.horizontalLineTo(4f)
            path.verticalLineToRelative(-2f)
            path.horizontalLineToRelative(4f)
            path.horizontalLineToRelative(0.55f)
            path.lineTo(9.03f, 10.71f)
            path.close()
            builder.addPath(
                pathData = path.nodes,
                pathFillType = PathFillType.NonZero,
                fill = SolidColor(black),
            )
            builder.addPath(
                pathData = listOf(
                    PathNode.MoveTo(15.5f, 12f),
                    PathNode.RelativeCurveTo(0f, -1.33f, -0.58f, -2.53f, -1.5f, -3.35f),
                    PathNode.RelativeVerticalTo(6.69f),
                    PathNode.CurveTo(14.92f, 14.53f, 15.5f, 13.33f, 15.5f, 12f),
                    PathNode.Close,
                ),
                pathFillType = PathFillType.NonZero,
                fill = SolidColor(black),
            )
            // Build happens after all five addPath calls, and the drawing order of those paths is
            // the order they were added.
            campaign = builder.build()
            PermissionChecker.campaignIcon = campaign
        }
        SubscriptionUi.labeled(
            campaign,
            "Announcements",
            "Stay updated with latest news",
            ThemeColors.accent,
            onAnnouncementsClick,
        )
        SubscriptionUi.labeled(
            ScreenComposables.libraryIcon(),
            "Library",
            "Browse NCERT chapters and reference material",
            ThemeColors.highlight,
            onLibraryClick,
        )
        // Below the Library card there are 14dp of arrangement spacing, this 24dp spacer and the
        // 16dp inner padding, which makes 54dp before the scroll content ends.
        Spacer(Modifier.height(24.dp))
    }
}
