package app.ui.compose2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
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
