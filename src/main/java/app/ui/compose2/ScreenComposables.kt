package app.ui.compose2

import androidx.compose.material.icons.outlined.LocalLibrary
import androidx.compose.material.icons.outlined.QuestionAnswer
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import app.ui.showcase.angleBetween
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavController
import app.navigation.routes.DeepLinkCoroutine
import app.navigation.routes.ValueCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

object ScreenComposables {

    /** A notification's row: its title (bold while unread), message and time; a tap runs onClick. */
    @JvmStatic
    fun notificationItem(notification: com.beltedex.shared.model.AppNotification, onClick: Function0<*>, composer: androidx.compose.runtime.Composer, changed: Int) =
        app.session.ui.runComposable(composer, changed) { NotificationRow(notification) { onClick() } }

    @Composable
    private fun NotificationRow(notification: com.beltedex.shared.model.AppNotification, onClick: () -> Unit) {
        // Its type's look (the first commit's NotificationStyle): a result's check in the success colours, else a bell.
        val colors = app.theme.AppColors.current
        val style = if (notification.type == "assessment_result") {
            app.home.NotificationStyle(app.progress2.checkCircleIcon(), colors.success, colors.successSoft)
        } else app.home.NotificationStyle(androidx.compose.material.icons.Icons.Filled.Notifications, colors.primary, colors.primarySoft)
        androidx.compose.foundation.layout.Row(
            Modifier.fillMaxWidth().clickable { onClick() }.padding(horizontal = 16.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                Modifier.padding(end = 12.dp).size(36.dp).background(style.bg, androidx.compose.foundation.shape.CircleShape),
                contentAlignment = Alignment.Center,
            ) { androidx.compose.material3.Icon(style.icon, null, tint = style.color) }
            androidx.compose.foundation.layout.Column {
                androidx.compose.material3.Text(notification.title, fontWeight = if (notification.isRead) FontWeight.Normal else FontWeight.Bold)
                androidx.compose.material3.Text(notification.message, fontSize = 13.sp)
                androidx.compose.material3.Text(notification.createdAt.take(10), fontSize = 11.sp)
            }
        }
    }

    /** A ghost (or other variant) button showing text: app.ui.AppButton. */
    @Composable
    fun ghostButton(text: String, variant: app.tutor.ui.ButtonVariant, size: app.tutor.ui.ButtonSize, onClick: () -> Unit) =
        app.ui.AppButton(text, variant = variant, size = size, onClick = onClick)

    /** A centred empty state (app.ui.EmptyState): icon, title, message and an action. */
    @Composable
    fun emptyState(title: String, message: String, icon: @Composable () -> Unit, action: @Composable () -> Unit) =
        app.ui.EmptyState(title, message, icon = icon, action = action)

    /** A graded answer's badge in compiled form (GradeResultBadge). */
    @JvmStatic
    fun GradeResultBadge(result: com.beltedex.shared.model.GradeResult, expanded: Boolean, onToggle: ea.a_2, onDismiss: ea.a_2,
        composer: androidx.compose.runtime.Composer, changed: Int) =
        app.ui.compose2.GradeResultBadge(result, expanded, { onToggle.invoke() }, { onDismiss.invoke() }, composer, changed)

    /** A choice's button in compiled form: in the accent colour while selected, the default button colours otherwise. */
    @JvmStatic
    fun ChoiceButton(label: String, selected: Boolean, modifier: Modifier?, onClick: ea.a_2, composer: androidx.compose.runtime.Composer, changed: Int) =
        app.session.ui.runComposable(composer, changed) {
            androidx.compose.material3.Button(
                onClick = { onClick.invoke() },
                modifier = modifier ?: Modifier,
                colors = if (selected) androidx.compose.material3.ButtonDefaults.buttonColors(containerColor = app.theme.AppColors.current.accent)
                else androidx.compose.material3.ButtonDefaults.buttonColors(),
            ) { androidx.compose.material3.Text(label) }
        }

    /** The heading over a list of concept gaps, in compiled form; the rows below it come weakest first. */
    @JvmStatic
    fun sectionHeader(modifier: Modifier, composer: androidx.compose.runtime.Composer, changed: Int) =
        app.session.ui.runComposable(composer, changed) {
            androidx.compose.material3.Text(
                "Concept gaps, weakest first",
                modifier,
                color = app.theme.AppColors.current.textSecondary,
                fontSize = androidx.compose.ui.unit.TextUnit(13f, androidx.compose.ui.unit.TextUnitType.Sp),
                fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold,
            )
        }
    /** A date field (app.ui.compose.DateField). */
    @JvmStatic @Composable fun DateFieldPicker(date: String, onDateChange: ea.c_2) = app.ui.compose.DateField(date) { onDateChange.invoke(it) }

    /** The home screen's feature-card icons: the camera's cache (built once by its first reader), doubts and library. */
    @JvmStatic var photoCameraIcon: androidx.compose.ui.graphics.vector.ImageVector? = null
    @JvmStatic fun doubtsIcon() = androidx.compose.material.icons.Icons.Outlined.QuestionAnswer
    @JvmStatic fun libraryIcon() = androidx.compose.material.icons.Icons.Outlined.LocalLibrary

    /** Route library (ModeActionHandler 0; graph B's M16): the document library (app.doubts.ui.LibraryScaffold). */
    @JvmStatic fun ScaffoldWithBackNav(changed: Int, onBack: () -> Unit, repository: app.repo.BelteDexRepo, composer: androidx.compose.runtime.Composer) =
        app.session.ui.runComposable(composer, changed) { app.doubts.ui.LibraryScaffold(onBack, repository) }

    /** A centred progress spinner over the whole area (the progress overlay while it loads). */
    @JvmStatic fun LoadingContent(changed: Int, composer: androidx.compose.runtime.Composer) =
        app.session.ui.runComposable(composer, changed) {
            Box(androidx.compose.ui.Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        }

    /** The learner card of the progress overlay: the name over the summary line. */
    @JvmStatic fun ProfileCard(card: app.profile.ProgressProfileCard, composer: androidx.compose.runtime.Composer, changed: Int) =
        app.session.ui.runComposable(composer, changed) {
            androidx.compose.material3.Card(androidx.compose.ui.Modifier.padding(24.dp)) {
                androidx.compose.foundation.layout.Column(androidx.compose.ui.Modifier.padding(16.dp)) {
                    androidx.compose.material3.Text(card.name, fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold)
                    androidx.compose.material3.Text(card.summary, color = app.theme.ThemeColors.textSecondary())
                }
            }
        }

    /** Text with math (app.math.MathText) in modifier's box; a 0 colour is the theme's text colour, a 0 line height 1.4 times the size. */
    @JvmStatic fun MathText(text: String, modifier: androidx.compose.ui.Modifier, fontSize: Float, color: Long, lineHeight: Float,
                            @Suppress("UNUSED_PARAMETER") selectable: Boolean, @Suppress("UNUSED_PARAMETER") letterSpacing: Float,
                            composer: androidx.compose.runtime.Composer, changed: Int, @Suppress("UNUSED_PARAMETER") defaults: Int) =
        app.session.ui.runComposable(composer, changed) {
            Box(modifier) {
                app.math.MathText(
                    text, fontSize,
                    if (color == 0L) app.theme.ThemeColors.textPrimary() else androidx.compose.ui.graphics.Color(color.toULong()),
                    if (lineHeight > 0f) lineHeight else fontSize * 1.4f,
                )
            }
        }

    /** The value at fraction between start and stop (Compose's lerp). */
    @JvmStatic fun lerpFloat(start: Float, stop: Float, fraction: Float): Float = androidx.compose.ui.util.lerp(start, stop, fraction)

    /** The signed angle in radians that turns (ux, uy) onto (vx, vy) (ShowcaseComponents.angleBetween). */
    @JvmStatic fun signedAngleBetween(ux: Float, uy: Float, vx: Float, vy: Float): Float =
        app.ui.showcase.ShowcaseComponents.angleBetween(ux, uy, vx, vy)

    /** A font size of [value] sp, packed as the compiled Text calls take it (TextUnit's bits). */
    @JvmStatic
    fun packIntAsFixed(value: Int): Long = f2.f_2.T(value)

    /** Reset-password token from the last deep link, until the reset screen is opened. */
    @JvmField
    var cachedSubtitle: String? = null

    /** Email to verify from the last deep link, until the verify screen is opened. */
    @JvmField
    var cachedLabel: String? = null

    /** Challenge slug from the last deep link, until the challenge is opened. */
    var cachedTitle: String? by mutableStateOf(null)

    /** The learner's past tutoring sessions. */
    @Composable
    fun sessionList(
        sessions: List<Map<String, Any>>,
        loading: Boolean,
        error: String?,
        onBack: () -> Unit,
        onRefresh: () -> Unit,
    ) {
        ListScreen("Sessions", loading, error, onBack, onRefresh) {
            if (!loading && sessions.isEmpty()) item { EmptyNote("No sessions yet.") }
            items(sessions.size) { RecordCard(sessions[it]) }
        }
    }

    /** Shown while the start destination is not known yet. */
    @Composable
    fun loadingIndicator(modifier: Modifier = Modifier) {
        Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    }

    /**
     * Opens the screens that deep links ask for: the reset and verify links each time the app
     * comes to the front (a link delivered while it runs arrives just before a resume), the
     * challenge link as soon as its slug is cached.
     */
    @Composable
    fun startupEffects(navController: NavController) {
        val lifecycleOwner = LocalLifecycleOwner.current
        val scope = rememberCoroutineScope()
        DisposableEffect(lifecycleOwner, navController) {
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME) {
                    @Suppress("UNCHECKED_CAST")
                    scope.launch(block = DeepLinkCoroutine(navController, null, 2) as suspend CoroutineScope.() -> Unit)
                }
            }
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
        }
        LaunchedEffect(navController) {
            snapshotFlow { cachedTitle }.filterNotNull().collect(ValueCollector(navController, 0))
        }
    }

    /** The session's question with its grading, remediation and mastery (app.session.ui.SessionHelpersSessui). */
    @JvmStatic
    @Composable
    fun QuestionProgressContent(
        progress: app.learn.MasteryProgress, question: com.beltedex.shared.model.MCQQuestion?,
        gradeResult: com.beltedex.shared.model.GradeResult?, isGrading: Boolean,
        remediation: com.beltedex.shared.model.RemediationContent?, onAnswer: (String) -> Any?, onContinue: () -> Any?,
        modifier: Modifier?,
    ) = app.session.ui.QuestionProgressView(progress, question, gradeResult, isGrading, remediation, onAnswer, onContinue, modifier ?: Modifier)

    /** The stage's pulsing rings around anchors (app.chart.overlay.PulseRingsLayer). */
    @JvmStatic
    @Composable
    fun PulseHighlightOverlay(
        pulsesByAnchor: Map<String, List<peltetro.model.HighlightStyle>>, anchors: Map<String, peltetro.model.AnchorDefinition>,
        offsetX: Float, offsetY: Float, width: Float, height: Float,
    ) = app.chart.overlay.PulseRingsLayer(pulsesByAnchor, anchors, offsetX, offsetY, width, height)

    /** The stage's hand-drawn annotations (app.chart.overlay.AnnotationsLayer). */
    @JvmStatic
    @Composable
    fun SacActionsList(
        items: List<app.chart.overlay.AnnotationItem>, anchors: Map<String, peltetro.model.AnchorDefinition>,
        offsetX: Float, offsetY: Float, width: Float, height: Float, modifier: Modifier,
    ) = app.chart.overlay.AnnotationsLayer(items, anchors, offsetX, offsetY, width, height, modifier)

    /** An annotation's pen colour (packed) from its anchor's role when that names a colour, else the default red pen. */
    @JvmStatic
    fun parseColorIntent(anchor: peltetro.model.AnchorDefinition): Long =
        try { r1.c0_2.c(android.graphics.Color.parseColor(anchor.role)) } catch (e: Exception) { r1.c0_2.e(0xFFE53935L) }

    /** A hand-drawn wobble within ±amplitude px for point i of a mark, the same for the same seed on every frame. */
    @JvmStatic
    fun jitter(i: Int, seed: Int, amplitude: Int): Float = f.a_2.n0(amplitude.toFloat(), i.toFloat(), seed)

    /** Eased drawing progress, slow at both ends. */
    @JvmStatic
    fun easeProgress(t: Float): Float = f.a_2.V(t)

    /** A font size of [value] sp, packed (as [packIntAsFixed]). */
    @JvmStatic
    fun textSizeSp(value: Int): Long = packIntAsFixed(value)

    /**
     * The stage's highlight layer: spotlight and highlight styles (app.chart.overlay.SpotlightLayer), in compiled
     * form for its explicit-composer callers.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun drawHighlightOverlay(
        stylesByAnchor: Map<*, *>, spotlight: Set<*>, anchors: Map<*, *>,
        offsetX: Float, offsetY: Float, width: Float, height: Float, composer: androidx.compose.runtime.Composer, changed: Int,
    ) = app.session.ui.runComposable(composer, changed) {
        app.chart.overlay.SpotlightLayer(
            stylesByAnchor as Map<String, List<peltetro.model.HighlightStyle>>, spotlight as Set<String>,
            anchors as Map<String, peltetro.model.AnchorDefinition>, offsetX, offsetY, width, height,
        )
    }

    /** A loading placeholder: a rounded block in the surface-variant colour where a card will show. */
    @JvmStatic
    @Composable
    fun ShimmerPlaceholder(modifier: Modifier) = app.ui.AbstractBinaryEncoder.showShimmerBar(v.a2_2.e(modifier, 1f), 96f)

    /** The notifications list with nothing in it. */
    @JvmStatic
    @Composable
    fun EmptyNotificationsState(modifier: Modifier) {
        Box(v.a2_2.e(modifier, 1f), contentAlignment = Alignment.Center) { EmptyNote("You're all caught up") }
    }

    /** The note under a practice question that hints are counted with the answer. */
    @JvmStatic
    @Composable
    fun UsingHintsNote(modifier: Modifier) {
        androidx.compose.material3.Text(
            "Hints you use are counted with your answer.",
            modifier,
            color = app.theme.AppColors.current.textSecondary,
            style = androidx.compose.material3.MaterialTheme.typography.bodySmall,
        )
    }
}
