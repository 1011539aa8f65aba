package app.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.draw.drawBehind
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.tutor.ui.ButtonSize
import app.tutor.ui.ButtonVariant

/**
 * Shared drawing composables of the learning screens: progress rings and bars, loading bars and text
 * with a given size and colour. Colours are packed (Color.value as a Long); 0 (or an unspecified
 * colour) stands for the theme's own.
 */
object AbstractBinaryEncoder {

    /**
     * A ranked study-plan card's action by its kind: a lesson or practice starts its payload
     * (onStart(action)), a review hands its payload to onChoice, a quiz opens (onOpen(id, title, subject,
     * minutes)), a mock exam runs first and a diagnostic second; the card is selected first
     * (onSelect(id, title, kind)).
     */
    @JvmStatic
    fun dispatchAction(
        rec: app.learn.RankedRecommendation, onSelect: Function3<Any?, Any?, Any?, Any?>,
        onOpen: Function4<Any?, Any?, Any?, Any?, Any?>, onStart: Function1<Any?, Any?>, first: () -> Any?,
        onChoice: Function1<Any?, Any?>, second: () -> Any?,
    ) {
        onSelect(rec.id, rec.title, rec.kind)
        when (rec.kind) {
            app.learn.CardKind.LEARN, app.learn.CardKind.PRACTICE -> onStart(rec.action)
            app.learn.CardKind.REVIEW -> onChoice(rec.action)
            app.learn.CardKind.QUIZ -> onOpen(rec.id, rec.title, rec.subject, rec.estMinutes)
            app.learn.CardKind.MOCK_EXAM -> first()
            app.learn.CardKind.DIAGNOSTIC -> second()
        }
    }

    /**
     * A clickable surface, padding dp inside and the given outer spacing (start, end, top, bottom dp),
     * that runs onClick.
     */
    @JvmStatic
    fun showSurface(padding: Int, start: Float, end: Float, top: Int, bottom: Int, onClick: () -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        app.session.ui.runComposable(composer, changed) {
            androidx.compose.material3.Surface(
                onClick = { onClick() },
                modifier = Modifier.padding(start = start.dp, end = end.dp, top = top.dp, bottom = bottom.dp),
                shape = RoundedCornerShape(12.dp),
                color = AppColors.current.surface,
            ) { Box(Modifier.padding(padding.dp)) }
        }

    /**
     * Where a recommendation's card leads, option [index] chosen: with no concept it is dismissed
     * (onDismiss(rec)); a practice opens practice on its concept (onStart(concept, title, type,
     * index)); any other kind opens the concept's lesson (onSelect(concept, title, index)).
     */
    @JvmStatic
    fun routeRecommendation(
        rec: com.beltedex.shared.model.Recommendation, index: Int,
        onSelect: Function3<Any?, Any?, Any?, Any?>, onStart: Function4<Any?, Any?, Any?, Any?, Any?>,
        onDismiss: Function1<Any?, Any?>,
    ) {
        val concept = rec.conceptId
        when {
            concept.isNullOrBlank() -> onDismiss(rec)
            rec.type == "practice" -> onStart(concept, rec.title, rec.type, index)
            else -> onSelect(concept, rec.title, index)
        }
    }

    /** A ring of the given size in dp filled to fraction, with the label at its centre. */
    @JvmStatic
    @Composable
    fun showTier(fraction: Float, label: String, modifier: Modifier?, size: Float) {
        showRingProgress(fraction, modifier ?: Modifier, size, size / 8f, 0L) {
            Text(label, color = AppColors.current.textPrimary, fontSize = (size / 4f).sp, fontWeight = FontWeight.SemiBold)
        }
    }

    /** A rounded bar filled to fraction, strokeWidth dp high (6 when 0), in color or the theme's primary. */
    @JvmStatic
    @Composable
    fun showBarProgress(fraction: Float, modifier: Modifier = Modifier, strokeWidth: Float = 6f, color: Long = 0L) {
        val colors = AppColors.current
        val height = if (strokeWidth > 0f) strokeWidth else 6f
        val shape = RoundedCornerShape(height.dp / 2)
        if (color == 0L) {
            // In the theme's colours: the track, then the fill's gradient from primary to its hover (app.tutor.ui.MasteryBarDraw).
            val tokens = app.theme.AppTheme.colorTokens.current as app.theme.BelteDexColors
            val filled = rememberUpdatedState(fraction.coerceIn(0f, 1f))
            val draw = remember(tokens) { app.tutor.ui.MasteryBarDraw(tokens.surfaceVariant, tokens, filled) }
            @Suppress("UNCHECKED_CAST")
            Box(modifier.fillMaxWidth().height(height.dp).clip(shape).drawBehind(draw as DrawScope.() -> Unit))
            return
        }
        Box(modifier.fillMaxWidth().height(height.dp).clip(shape).background(colors.surfaceVariant)) {
            Box(
                Modifier.fillMaxWidth(fraction.coerceIn(0f, 1f)).height(height.dp).clip(shape)
                    .background(colorOr(color, colors.primary)),
            )
        }
    }

    /** A ring size dp wide, strokeWidth dp thick, filled clockwise from the top to fraction, with content at its centre. */
    @JvmStatic
    @Composable
    fun showRingProgress(
        fraction: Float,
        modifier: Modifier = Modifier,
        size: Float,
        strokeWidth: Float,
        color: Long = 0L,
        content: @Composable () -> Unit,
    ) {
        val colors = AppColors.current
        val track = colors.surfaceVariant
        val fill = colorOr(color, colors.primary)
        Box(modifier.size(size.dp), contentAlignment = Alignment.Center) {
            // The track circle, then the arc from twelve o'clock (app.tutor.ui.ProgressRing).
            // The fraction, bounded to 0..1, goes into the ring's state (app.tutor.ui.AnimationCoroutine) as it changes.
            val progress = remember { mutableFloatStateOf(0f) }
            LaunchedEffect(fraction, block = app.tutor.ui.AnimationCoroutine(fraction, progress, null, 0) as suspend CoroutineScope.() -> Unit)
            // In the theme's colours the arc is the sweep of primary through accent (app.tutor.ui.ArcProgressDrawer).
            @Suppress("UNCHECKED_CAST")
            Canvas(Modifier.fillMaxSize(), onDraw = remember(strokeWidth, track, fill, colors) {
                if (color == 0L) app.tutor.ui.ArcProgressDrawer(strokeWidth, track.value.toLong(), colors, progress) as DrawScope.() -> Unit
                else app.tutor.ui.ProgressRing(strokeWidth.dp, track, fill, progress)
            })
            content()
        }
    }

    /** A celebration drawn as its emoji, sized to size dp (a null modifier is the plain one). */
    @JvmStatic
    @Composable
    fun drawShadedLabel(animation: app.theme.CelebrationAnimation, size: Int, modifier: Modifier?) {
        Text(animation.emoji, modifier ?: Modifier, fontSize = (size * 0.8f).sp)
    }

    /** A stat ring size dp wide and strokeWidth dp thick, filled to fraction, with "value/total" at its centre. */
    @JvmStatic
    @Composable
    fun drawStatBlock(fraction: Float, value: Int, total: Int, modifier: Modifier, size: Float, strokeWidth: Float) {
        showRingProgress(fraction, modifier, size, strokeWidth, 0L) {
            Text("$value/$total", color = AppColors.current.textPrimary, fontSize = (size / 5f).sp, fontWeight = FontWeight.SemiBold)
        }
    }

    /** The math text in display form (MathDisplay) at fontSize sp in color (the primary text colour when 0), with the weight and line height given. */
    @JvmStatic
    @Composable
    fun drawMathText(
        text: String,
        modifier: Modifier = Modifier,
        fontSize: Float,
        color: Long,
        fontWeight: FontWeight? = null,
        lineHeight: Float = 0f,
    ) {
        Text(
            com.beltedex.shared.util.MathDisplay.toDisplay(text),
            modifier = modifier,
            color = colorOr(color, AppColors.current.textPrimary),
            fontSize = fontSize.sp,
            fontWeight = fontWeight,
            lineHeight = if (lineHeight > 0f) lineHeight.sp else androidx.compose.ui.unit.TextUnit.Unspecified,
        )
    }

    /**
     * Math text (TeX source) at fontSize sp in color, with lineHeight, at least minHeight dp high: the page in the
     * tutor's web view (app.tutor.ui.katexWebView), sized to the page's measured height (and width when inline), and
     * the text in display form (drawMathText) until the laid-out view has measured its page. Only a text with nested math (a fraction
     * or root over another command, com.beltedex.shared.util.ScrollStateUpdater's kind 0) needs the page; any other is
     * drawn as that text (drawMathText), at least minHeight dp high.
     */
    @JvmStatic
    @Composable
    fun KatexMathView(
        text: String,
        modifier: Modifier? = null,
        fontSize: Float,
        color: Long = 0L,
        lineHeight: Float = 0f,
        inline: Boolean = false,
        minHeight: Float = 0f,
    ) {
        val deep = kotlin.jvm.internal.Ref.BooleanRef()
        com.beltedex.shared.util.ScrollStateUpdater(deep, 0).invoke(text)
        if (!deep.element) return drawMathText(text, (modifier ?: Modifier).heightIn(min = minHeight.dp), fontSize, color, null, lineHeight)
        val height = remember { mutableStateOf(0f) }
        val width = remember { mutableStateOf(0f) }
        val visible = remember { mutableStateOf(false) }
        val argb = colorOr(color, AppColors.current.textPrimary).toArgb()
        val shown = visible.value && height.value > 0f
        Column((modifier ?: Modifier).heightIn(min = minHeight.dp)) {
            if (!shown) drawMathText(text, Modifier, fontSize, color, null, lineHeight)
            AndroidView(
                factory = { app.tutor.ui.katexWebView(it, inline, height, width, visible) },
                modifier = if (!shown) Modifier.size(0.dp) else if (inline && width.value > 0f) Modifier.size(width.value.dp, height.value.dp) else Modifier.fillMaxWidth().height(height.value.dp),
                update = { app.tutor.ui.loadKatexPage(it, text, fontSize, argb, height, width) },
            )
        }
    }

    /** KatexMathView in the compiled form that explicit-composer Kotlin (the quiz's question card) calls; defaulted arguments come as their defaults. */
    @JvmStatic
    @JvmName("KatexMathViewWithComposer")
    fun KatexMathView(
        text: String, modifier: Modifier?, fontSize: Float, color: Long, lineHeight: Float, inline: Boolean, minHeight: Float,
        composer: androidx.compose.runtime.Composer, changed: Int, @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) = app.session.ui.runComposable(composer, changed) { KatexMathView(text, modifier, fontSize, color, lineHeight, inline, minHeight) }

    /** A headline: the title over its subtitle, with an optional leading icon and trailing content. */
    @JvmStatic
    @Composable
    fun showHeadline(
        title: String,
        subtitle: String?,
        modifier: Modifier = Modifier,
        icon: (@Composable () -> Unit)? = null,
        trailing: (@Composable () -> Unit)? = null,
    ) {
        val colors = AppColors.current
        Row(modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            if (icon != null) {
                icon()
                Spacer(Modifier.width(12.dp))
            }
            Column(Modifier.weight(1f)) {
                Text(title, color = colors.textPrimary, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
                if (!subtitle.isNullOrEmpty()) Text(subtitle, color = colors.textSecondary, fontSize = 13.sp)
            }
            trailing?.invoke()
        }
    }

    /** AppButton, for the callers that pass their composer: variant and size are their defaults when null. */
    @JvmStatic
    @Composable
    fun drawActionButton(
        text: String,
        modifier: Modifier = Modifier,
        variant: ButtonVariant? = ButtonVariant.Primary,
        size: ButtonSize? = ButtonSize.Medium,
        enabled: Boolean = true,
        loading: Boolean = false,
        icon: (@Composable () -> Unit)? = null,
        onClick: () -> Any?,
    ) {
        AppButton(text, modifier, variant ?: ButtonVariant.Primary, size ?: ButtonSize.Medium, enabled, loading, icon, onClick)
    }

    /** A loading placeholder bar, height dp high. */
    @JvmStatic
    @Composable
    fun showShimmerBar(modifier: Modifier = Modifier, height: Float = 16f) {
        Box(modifier.height(height.dp).clip(RoundedCornerShape(8.dp)).background(AppColors.current.surfaceVariant))
    }

    /** A full-width loading placeholder bar with the given corner radius in dp. */
    @JvmStatic
    @Composable
    fun drawShimmerBar(modifier: Modifier = Modifier, cornerRadius: Float = 8f) {
        Box(modifier.fillMaxWidth().height(16.dp).clip(RoundedCornerShape(cornerRadius.dp)).background(AppColors.current.surfaceVariant))
    }

    /** The unlocked badge's banner: its emoji, title and subtitle on [color], while [store] holds a badge; in compiled form. */
    @JvmStatic
    fun drawBadgeBanner(store: app.tutor.ui.BadgeStore, color: Long, composer: androidx.compose.runtime.Composer, changed: Int) =
        app.session.ui.runComposable(composer, changed) {
            val badge = store.state.value as? app.tutor.ui.StreakBadge ?: return@runComposable
            Row(
                Modifier.fillMaxWidth().background(colorOr(color, AppColors.current.primary), RoundedCornerShape(12.dp)).padding(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(badge.emoji, fontSize = 24.sp)
                Spacer(Modifier.width(8.dp))
                Column {
                    Text(badge.title, color = Color.White, fontWeight = FontWeight.Bold)
                    Text(badge.subtitle, color = Color.White, fontSize = 12.sp)
                }
            }
        }

    /**
     * Where the leading edge of zoomed content of size [extent] may sit in a viewport of size [viewport], given the
     * edge it would have at [edge]: held so the content covers the viewport (between viewport - extent and 0), or
     * centred when the content is the smaller.
     */
    @JvmStatic
    fun adjustRadius(edge: Float, extent: Float, viewport: Float): Float =
        if (extent <= viewport) (viewport - extent) / 2f else edge.coerceIn(viewport - extent, 0f)

    /** A counter: [index] in a small filled circle, in compiled form (its restart lambda, ComposeLambda1, recomposes it). */
    @JvmStatic
    fun drawCounter(index: Int, changed: Int, modifier: Modifier, composer: androidx.compose.runtime.Composer) =
        app.session.ui.runComposable(composer, changed) {
            Box(
                modifier.size(24.dp).background(AppColors.current.primary, androidx.compose.foundation.shape.CircleShape),
                contentAlignment = Alignment.Center,
            ) {
                Text("$index", color = Color.White, fontSize = 12.sp, fontWeight = FontWeight.Bold)
            }
        }

    private fun colorOr(packed: Long, theme: Color): Color {
        val c = Color(packed.toULong())
        return if (packed == 0L || c == Color.Unspecified) theme else c
    }
}
