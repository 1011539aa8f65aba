package app.ui.showcase

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.Surface
import app.ui.widgets.RevealContainer
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.vector.ImageVector
import app.theme.AppColors
import components.Components
import app.tutor.ui.ChipVariant
import app.tutor.ui.RoiAnnotation2
import kotlin.math.sqrt

/**
 * Small building blocks of the component showcase and the inspector screens, in the theme's colours.
 * The forms that take the caller's composer and changed flags serve the callers that pass them
 * explicitly; they draw the same composables.
 */
object ShowcaseComponents {

    /** A label and its value on one row, the label muted and the value in the primary text colour. */
    @JvmStatic
    @Composable
    fun KeyValueRow(key: String, value: String) {
        val colors = AppColors.current
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = 2.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Text(key, color = colors.textSecondary, fontSize = 12.sp)
            Text(value, color = colors.textPrimary, fontSize = 12.sp, fontWeight = FontWeight.Medium)
        }
    }

    @JvmName("KeyValueRowWithComposer")
    fun KeyValueRow(key: String, value: String, composer: Composer, changed: Int) =
        ShowcaseCalls.keyValueRow(key, value, composer, changed)

    /** The tinted icon badge: Components.IconBadge under the name that the showcase's restart lambda calls. */
    @JvmStatic
    fun IconBadge(icon: ImageVector, color: Long, size: Float, modifier: Modifier, composer: Composer, changed: Int) =
        Components.IconBadge(icon, color, size, modifier, composer, changed)

    /** A small section label in capitals, letter-spaced, in the secondary text colour. */
    @JvmStatic
    @Composable
    fun UppercaseLabel(text: String, modifier: Modifier) {
        Text(
            text.uppercase(),
            modifier,
            color = AppColors.current.textSecondary,
            fontSize = 11.sp,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = 1.sp,
        )
    }

    /** A loading placeholder row: a full-width rounded bar height dp high. */
    @JvmStatic
    @Composable
    fun ShimmerRow(modifier: Modifier, height: Float) {
        Box(modifier.fillMaxWidth().height(height.dp).clip(RoundedCornerShape(8.dp)).background(AppColors.current.surfaceVariant))
    }

    /** The content (a composable lambda) in a box that runs onClick when tapped. */
    @JvmStatic
    @Composable
    fun ClickableContainer(modifier: Modifier = Modifier, onClick: () -> Any?, content: Any) {
        Box(modifier.clickable { onClick() }) {
            @Suppress("UNCHECKED_CAST")
            (content as @Composable () -> Unit)()
        }
    }

    /** An empty box width by height dp, to hold a place in a layout. */
    @JvmStatic
    @Composable
    fun SizedBox(modifier: Modifier, width: Float, height: Float) {
        Box(modifier.size(width.dp, height.dp))
    }

    /**
     * A round loading placeholder size dp wide (rounded to cornerRadius instead when one is
     * given), in the variant surface colour at alpha.
     */
    @JvmStatic
    @JvmName("ShimmerCircle")
    @Composable
    fun ShimmerCircle(modifier: Modifier = Modifier, size: Float, cornerRadius: Dp? = null, alpha: Float = 1f) {
        val shape = if (cornerRadius != null) RoundedCornerShape(cornerRadius) else CircleShape
        Box(modifier.size(size.dp).clip(shape).background(AppColors.current.surfaceVariant.copy(alpha = alpha)))
    }

    /** A student model's details (its list at [index], which the tab shows whole); for the callers that pass their composer. */
    @JvmStatic
    fun ModelDetails(model: com.beltedex.shared.model.StudentModel, @Suppress("UNUSED_PARAMETER") index: Int, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) {
        val content: @Composable () -> Unit = { app.studentmodel.ModelDetailsTab(model) }
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Composer, Int, Unit>).invoke(composer, 1)
    }

    /**
     * The app's snackbar for a SnackbarHost: the message of data with its action, in the theme's
     * colours; for the callers that pass their composer.
     */
    @JvmStatic
    fun ProgressHeader(data: SnackbarData, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) {
        val content: @Composable () -> Unit = { AppSnackbar(data) }
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Composer, Int, Unit>).invoke(composer, 1)
    }

    @Composable
    private fun AppSnackbar(data: SnackbarData) {
        val colors = AppColors.current
        Snackbar(
            data,
            modifier = Modifier.padding(12.dp),
            shape = RoundedCornerShape(12.dp),
            containerColor = colors.textPrimary,
            contentColor = colors.surface,
            actionColor = colors.accent,
        )
    }

    /**
     * A rounded card in its variant's tone (the card surface, the accent tint or the muted panel),
     * clickable when onClick is given, with its content (a composable lambda) inside contentPadding.
     */
    @JvmStatic
    @Composable
    fun ShowcaseCard(
        modifier: Modifier = Modifier,
        variant: ChipVariant = ChipVariant.Surface,
        onClick: (() -> Any?)? = null,
        contentPadding: PaddingValues = PaddingValues(16.dp),
        content: Any,
    ) {
        val colors = AppColors.current
        val container = when (variant) {
            ChipVariant.Surface -> colors.card
            ChipVariant.Tint -> colors.accentSoft
            ChipVariant.Panel -> colors.surfaceVariant
        }
        val shape = RoundedCornerShape(16.dp)
        val clickable = if (onClick != null) Modifier.clickable { onClick() } else Modifier
        Box(modifier.clip(shape).background(container, shape).then(clickable).padding(contentPadding)) {
            @Suppress("UNCHECKED_CAST")
            (content as @Composable () -> Unit)()
        }
    }

    /**
     * A rounded card on the card surface with [elevation] dp of shadow and an optional border, revealed
     * (faded and slid in) [delayMillis] after it is first shown; [content] is a composable ColumnScope block.
     */
    @JvmStatic
    @Composable
    fun AnimatedCard(modifier: Modifier?, elevation: Float, border: BorderStroke?, delayMillis: Int, content: Any) {
        val colors = AppColors.current
        val block = remember(content) { e1.ComposableLambdaHolder(0, content, false) }
        RevealContainer(delayMillis.toLong()) {
            Surface(
                modifier = (modifier ?: Modifier).fillMaxWidth(),
                shape = RoundedCornerShape(16.dp),
                color = colors.card,
                border = border,
                shadowElevation = elevation.dp,
            ) {
                Column(Modifier.padding(16.dp)) { block.invoke(this, currentComposer, 0) }
            }
        }
    }

    /** AnimatedCard in compiled form (ColumnLambda recomposes it with the caller's composer). */
    @JvmStatic
    fun AnimatedCard(
        modifier: Modifier?, elevation: Float, border: BorderStroke?, delayMillis: Int, content: Any,
        composer: Composer, changed: Int, @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) = app.session.ui.runComposable(composer, changed) { AnimatedCard(modifier, elevation, border, delayMillis, content) }

    /** A title over a line that describes it. */
    @JvmStatic
    @Composable
    fun LabeledText(title: String, description: String) {
        val colors = AppColors.current
        Column(modifier = Modifier.padding(vertical = 4.dp)) {
            Text(title, color = colors.textPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
            Text(description, color = colors.textSecondary, fontSize = 13.sp)
        }
    }

    /** A rounded pill holding content, in its chip variant's colours (surface, accent tint, panel); clickable. */
    @JvmStatic
    @Composable
    fun StatusPill(modifier: Modifier = Modifier, variant: app.tutor.ui.ChipVariant, onClick: () -> Unit, content: @Composable () -> Unit) {
        val colors = AppColors.current
        val container = when (variant) {
            app.tutor.ui.ChipVariant.Surface -> colors.surface
            app.tutor.ui.ChipVariant.Tint -> colors.primarySoft
            app.tutor.ui.ChipVariant.Panel -> colors.surfaceVariant
        }
        val shape = RoundedCornerShape(50)
        Box(modifier.clip(shape).background(container, shape).clickable { onClick() }.padding(horizontal = 12.dp, vertical = 6.dp)) {
            content()
        }
    }

    /** A small rounded label in its variant's colours; clickable when onClick is given and enabled. */
    @JvmStatic
    @Composable
    fun StatusPill(
        text: String,
        modifier: Modifier = Modifier,
        variant: RoiAnnotation2 = RoiAnnotation2.Neutral,
        onClick: (() -> Any?)? = null,
        enabled: Boolean = true,
    ) {
        val colors = AppColors.current
        val (container, content) = when (variant) {
            RoiAnnotation2.Accent -> colors.accentSoft to colors.textPrimary
            RoiAnnotation2.Neutral -> colors.surfaceVariant to colors.textSecondary
            RoiAnnotation2.Danger -> colors.dangerSoft to colors.danger
            RoiAnnotation2.Primary -> colors.primarySoft to colors.primary
        }
        val shape = RoundedCornerShape(50)
        val clickable = if (onClick != null) Modifier.clickable(enabled = enabled) { onClick() } else Modifier
        Box(modifier.clip(shape).background(container, shape).then(clickable).padding(horizontal = 10.dp, vertical = 4.dp)) {
            Text(text, color = content, fontSize = 12.sp, fontWeight = FontWeight.Medium)
        }
    }

    /** A status pill in a [StatusTone]: the primary and muted tones as the pill variants draw them, warning in its tint. */
    @JvmStatic
    @Composable
    fun StatusPill(text: String, modifier: Modifier = Modifier, variant: app.tutor.ui.StatusTone) {
        if (variant != app.tutor.ui.StatusTone.Warning) {
            StatusPill(text, modifier, if (variant == app.tutor.ui.StatusTone.Primary) RoiAnnotation2.Primary else RoiAnnotation2.Neutral)
            return
        }
        val colors = AppColors.current
        val shape = RoundedCornerShape(50)
        Box(modifier.clip(shape).background(colors.warningSoft, shape).padding(horizontal = 10.dp, vertical = 4.dp)) {
            Text(text, color = colors.warning, fontSize = 12.sp, fontWeight = FontWeight.Medium)
        }
    }

    /** A rounded bar strokeWidth dp high, filled to fraction in fill over track (packed colours). */
    @JvmStatic
    @Composable
    fun ProgressBar(fraction: Float, modifier: Modifier, fill: Long, track: Long, strokeWidth: Float) {
        val shape = RoundedCornerShape(strokeWidth.dp / 2)
        Box(modifier.fillMaxWidth().height(strokeWidth.dp).clip(shape).background(Color(track.toULong()))) {
            Box(Modifier.fillMaxWidth(fraction.coerceIn(0f, 1f)).height(strokeWidth.dp).clip(shape).background(Color(fill.toULong())))
        }
    }

    /** The straight-line distance between (x1, y1) and (x2, y2). */
    @JvmStatic
    fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
        val dx = x2 - x1
        val dy = y2 - y1
        return sqrt(dx * dx + dy * dy)
    }

    /** A semibold label in [color] (the primary text colour when 0), in the compiled form that LabelLambda calls. */
    @JvmStatic
    fun WeightedLabel(changed: Int, color: Long, text: String, composer: Composer) =
        app.session.ui.runComposable(composer, changed) {
            Text(text, color = if (color != 0L) Color(color.toULong()) else AppColors.current.textPrimary, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
        }

    /** The component showcase in the compiled form that its restart lambda (SampleRunner 0) calls. */
    @JvmStatic
    fun ComponentShowcase(onBack: Function0<*>, composer: Composer, changed: Int) =
        app.navigation.routes.GraphBForms.componentShowcase(onBack, composer, changed)
}

/** A loading placeholder: a full-width block of the given height in dp, with the given corner radius in dp. */
@Composable
fun SkeletonBlock(modifier: Modifier?, height: Int, cornerRadius: Float) {
    Box(
        (modifier ?: Modifier)
            .fillMaxWidth()
            .height(height.dp)
            .background(AppColors.current.surfaceVariant, RoundedCornerShape(cornerRadius.dp)),
    )
}
