/*
 * Builds the Compose screens for a user's subscription: a settings menu, a subscription screen
 * with plan status, a cancel flow, usage and payment history. It also holds standalone helpers for
 * tracing, font resolution, polymorphic serializer lookup and ellipsis padding of text layouts.
 * SubscriptionScreen keeps all its state in remembered mutable holders and starts one load in a
 * LaunchedEffect keyed on Unit. From those holders it renders a loading shimmer, an error card
 * with retry, or a paid-plan or free-plan view, followed by optional usage, history, dialog and
 * notice cards. The smaller composables render only what they are passed and report clicks through
 * callbacks. The two top-level variables cache a reflected trace tag and method, so isTraceEnabled
 * looks them up only on its first reflective call.
 */
package app.subscription.ui

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.os.Trace
import android.text.Layout
import android.util.Log
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import buttons.AppButton
import com.beltedex.shared.model.BillingSubscription
import com.beltedex.shared.model.PaymentHistoryItem
import app.tutor.ui.ButtonSize
import app.tutor.ui.ButtonVariant
import app.theme.ThemeColors
import app.billing.PaymentHistoryRow
import app.billing.PricingLinkAction
import app.billing.SubscriptionCancelSection
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Encoder
import showcase.ShimmerBlock
import showcase.ShowcaseCard
import showcase.ShowcaseSection
import showcase.SnackHost
import theme.HeadingFontFamily
import theme.LocalAppColors
import theme.LocalAppDimensions
import theme.cardBackground
import theme.cardBorder
import theme.screenBackground
import kotlinx.serialization.internal.AbstractPolymorphicSerializer

/**
 * Holds TRACE_TAG_APP as read by reflection in isTraceEnabled. It stays 0 until the first
 * reflective call, which only happens below API 29.
 */
var traceTagApp: Long = 0

/**
 * Reflective handle for Trace.isTagEnabled. Null means it has not been looked up yet, and
 * isTraceEnabled fills it together with traceTagApp on that first lookup.
 */
var isTagEnabledMethod: Method? = null

/**
 * The whole card is the click target. The icon has a null content description, so accessibility
 * services read only the title and subtitle.
 */
@Composable
fun NavigationCard(icon: ImageVector, title: String, subtitle: String, accentColor: Color, onClick: () -> Unit) {
    Card(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = cardBackground()),
        border = BorderStroke(1.dp, cardBorder()),
    ) {
        Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(imageVector = icon, contentDescription = null, tint = accentColor)
            Spacer(modifier = Modifier.width(12.dp))
            Column {
                Text(text = title, fontSize = 16.sp)
                Text(text = subtitle, fontSize = 13.sp)
            }
        }
    }
}

/**
 * Stacks six full-width ghost buttons in a fixed order, each forwarding straight to its callback.
 * onHelp defaults to a no-op, so callers that pass nothing still get a Help row that does nothing
 * when tapped.
 */
@Composable
fun MenuScreen(
    onBack: () -> Unit,
    onAccount: () -> Unit,
    onSubscription: () -> Unit,
    onNotifications: () -> Unit,
    onHelp: () -> Unit = {},
    onPrivacy: () -> Unit,
    onSignOut: () -> Unit,
) {
    // The Scaffold's inner padding is applied before the extra 16dp, so the buttons start below
    // the top bar slot.
    Scaffold(
        topBar = {
            AppButton(text = "\u2039", variant = ButtonVariant.Ghost, size = ButtonSize.Small, onClick = onBack)
        },
        containerColor = screenBackground(),
    ) { padding ->
        Column(
            modifier = Modifier.padding(padding).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            AppButton(text = "Account", modifier = Modifier.fillMaxWidth(), variant = ButtonVariant.Ghost, onClick = onAccount)
            AppButton(text = "Subscription", modifier = Modifier.fillMaxWidth(), variant = ButtonVariant.Ghost, onClick = onSubscription)
            AppButton(text = "Notifications", modifier = Modifier.fillMaxWidth(), variant = ButtonVariant.Ghost, onClick = onNotifications)
            AppButton(text = "Help", modifier = Modifier.fillMaxWidth(), variant = ButtonVariant.Ghost, onClick = onHelp)
            AppButton(text = "Privacy", modifier = Modifier.fillMaxWidth(), variant = ButtonVariant.Ghost, onClick = onPrivacy)
            AppButton(text = "Sign out", modifier = Modifier.fillMaxWidth(), variant = ButtonVariant.Ghost, onClick = onSignOut)
        }
    }
}

/**
 * A null scanLimit renders an empty count with the Unlimited caption, and any number renders that
 * number with the Limit reached caption. The Buy button exists only when onBuy is non-null. It is
 * disabled while buyBusy is true, which also swaps its label to Loading..., so it cannot be tapped
 * again while busy.
 */
@Composable
fun UsageCard(scanLimit: Int?, onManage: () -> Unit, onBuy: (() -> Unit)?, buyBusy: Boolean) {
    val colors = LocalAppColors.current
    ShowcaseCard(tone = ThemeColors.Panel) {
        Text(text = "Scans / month", color = colors.textPrimary, fontSize = 16.sp)
        Text(text = scanLimit?.toString().orEmpty(), color = colors.textPrimary, fontSize = 22.sp)
        Text(text = if (scanLimit == null) "Unlimited" else "Limit reached", color = colors.textSecondary, fontSize = 12.sp)
        Row(modifier = Modifier.fillMaxWidth().padding(top = 4.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // weight(1f) on both buttons splits the row evenly. When Buy is absent, Manage alone
            // takes the full row width.
            OutlinedButton(onClick = onManage, modifier = Modifier.weight(1f), shape = RoundedCornerShape(14.dp)) {
                Text(text = "Manage", fontSize = 12.sp, color = colors.accent)
            }
            if (onBuy != null) {
                Button(
                    onClick = onBuy,
                    enabled = !buyBusy,
                    modifier = Modifier.weight(1f),
                    shape = RoundedCornerShape(14.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = colors.accent, contentColor = Color.White),
                ) {
                    Text(text = if (buyBusy) "Loading..." else "Buy plan", fontSize = 12.sp)
                }
            }
        }
    }
}

/**
 * The plan name falls back from the detail's plan to the top-level plan and then to free.
 * SubscriptionScreen uses the same order to choose between the paid and free views.
 */
@Composable
fun SubscriptionSummary(subscription: BillingSubscription) {
    val colors = LocalAppColors.current
    ShowcaseSection {
        Text(text = "Plan status", color = colors.textPrimary, fontSize = 18.sp)
        Text(
            text = subscription.detail?.plan ?: subscription.plan ?: "free",
            color = colors.textSecondary,
            fontSize = 13.sp,
        )
    }
}

@Composable
fun FeatureItem(text: String) {
    val colors = LocalAppColors.current
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(text = "\u2713", color = colors.accent, fontSize = 14.sp, fontWeight = FontWeight.Bold)
        Spacer(modifier = Modifier.width(8.dp))
        Text(text = text, color = colors.textSecondary, fontSize = 13.sp)
    }
}

/**
 * Both the section and its button call onOpenPricing, so a tap anywhere on the section opens
 * pricing. The note card after it is emitted as a sibling into the caller's layout, not inside the
 * section.
 */
@Composable
fun ManageSubscriptionPanel(onOpenPricing: () -> Unit) {
    val colors = LocalAppColors.current
    ShowcaseSection(onClick = onOpenPricing) {
        Text(text = "Manage subscription", fontSize = 18.sp)
        Button(onClick = onOpenPricing, modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(14.dp)) {
            Text(text = "Open pricing", fontSize = 12.sp)
        }
    }
    ShowcaseCard(tone = ThemeColors.Surface) {
        Text(text = "Your subscription details are stored securely.", color = colors.textSecondary, fontSize = 13.sp)
    }
}

fun listSerializer(elementSerializer: KSerializer<*>): cb.c_2 {
    return cb.c_2(elementSerializer)
}

/**
 * The status is capped at two lines, while the description has no limit. SubscriptionScreen draws
 * its history through PaymentHistoryRow rather than this card.
 */
@Composable
fun PaymentHistoryCard(item: PaymentHistoryItem) {
    val colors = LocalAppColors.current
    ShowcaseCard(tone = ThemeColors.Surface) {
        Text(text = item.description, color = colors.textPrimary, fontSize = 14.sp)
        Text(text = item.status, color = colors.textSecondary, fontSize = 12.sp, maxLines = 2)
    }
}

/**
 * Every holder below survives recomposition but is dropped when the screen leaves composition.
 * Re-entering the screen therefore starts from the initial values and runs the load again.
 */
@Composable
fun SubscriptionScreen(onBack: () -> Unit, modifier: Modifier = Modifier) {
    val colors = LocalAppColors.current
    val dimensions = LocalAppDimensions.current
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    val subscription = remember { mutableStateOf<BillingSubscription?>(null) }
    val scanLimit = remember { mutableStateOf<Int?>(null) }
    // Lets the usage card appear even when scanLimit is null, in which case it shows Unlimited
    // with a Buy button.
    val showUsage = remember { mutableStateOf(false) }
    val buyBusy = remember { mutableStateOf(false) }
    val payments = remember { mutableStateOf<List<PaymentHistoryItem>>(emptyList()) }
    // Starts as true, so the shimmer shows on the first frame, before the effect has had a chance
    // to run.
    val loading = remember { mutableStateOf(true) }
    val error = remember { mutableStateOf<String?>(null) }
    val showCancelDialog = remember { mutableStateOf(false) }
    val cancelling = remember { mutableStateOf(false) }

    // Keyed on Unit, so the load runs once per entry into composition and not on every
    // recomposition. It receives the holders it may fill, but not loading's siblings error or
    // cancelling beyond those listed.
    LaunchedEffect(Unit) {
        loadSubscription(subscription, error, loading, showUsage, scanLimit, payments)
    }

    // The scrolling column and the snackbar host are siblings in a Box, so the snackbar stays at
    // the bottom while the content scrolls.
    Box(modifier = Modifier.fillMaxSize().background(colors.background, RectangleShape)) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = dimensions.horizontalPadding),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // A zero-height spacer that only consumes the status-bar inset, so the header starts
            // below the status bar.
            Spacer(modifier = Modifier.statusBarsPadding())
            Row(
                modifier = Modifier.padding(top = 8.dp, bottom = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                AppButton(text = "\u2039", variant = ButtonVariant.Ghost, size = ButtonSize.Small, onClick = onBack)
                Spacer(modifier = Modifier.width(8.dp))
                Column {
                    Text(
                        text = "Subscription",
                        color = colors.textPrimary,
                        fontSize = 24.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = HeadingFontFamily,
                    )
                    Text(text = "Your plan, renewal, and billing.", color = colors.textSecondary, fontSize = 13.sp)
                }
            }
            // While loading is true, two shimmer blocks of 140dp and 88dp are the only content
            // under the header. Nothing in the else branch renders until loading is false.
            if (loading.value) {
                ShimmerBlock(height = 140.dp)
                ShimmerBlock(height = 88.dp)
            } else {
                val current = subscription.value
                // The retry card replaces the plan content only when no subscription is loaded and
                // an error is set. An error alongside a loaded subscription falls through to the
                // normal view and to the notice card further down.
                if (current == null && error.value != null) {
                    ShowcaseCard(tone = ThemeColors.Panel) {
                        Text(text = error.value.orEmpty(), color = colors.textSecondary, fontSize = 13.sp)
                        AppButton(
                            text = "Retry",
                            variant = ButtonVariant.Ghost,
                            onClick = { retrySubscriptionLoad(scope, loading, error, subscription) },
                        )
                    }
                } else {
                    // A plan name missing on both the detail and the subscription means the free tier
                    val plan = current?.let { it.detail?.plan ?: it.plan ?: "free" }
                    // Example: detail.plan "pro" gives plan "pro", so this paid branch is taken. A
                    // null subscription gives a null plan, and a subscription with no plan names
                    // gives "free"; both go to the free branch.
                    if (current != null && plan != "free") {
                        SubscriptionSummary(current)
                        // The section is invoked directly with the current composer. The same
                        // class is built with 0 here in the panel and with 1 inside the
                        // scheduled-cancellation card.
                        ShowcaseCard(tone = ThemeColors.Panel) { SubscriptionCancelSection(colors, 0).invoke(currentComposer, 0) }
                        // When cancelAtPeriodEnd is false, the button is offered, and it only
                        // opens the confirm dialog. Its label switches to the ellipsis form while
                        // cancelling is true. When the flag is true, a notice replaces the button.
                        if (!current.cancelAtPeriodEnd) {
                            Spacer(modifier = Modifier.height(4.dp))
                            AppButton(
                                text = if (cancelling.value) "Cancelling\u2026" else "Cancel subscription",
                                modifier = Modifier.fillMaxWidth(),
                                variant = ButtonVariant.Ghost,
                                onClick = { showCancelDialog.value = true },
                            )
                        } else {
                            Spacer(modifier = Modifier.height(4.dp))
                            ShowcaseCard(tone = ThemeColors.Tint) {
                                Text(
                                    text = "Cancellation scheduled \u2014 access continues until the end of the billing period.",
                                    color = colors.textSecondary,
                                    fontSize = 13.sp,
                                )
                                SubscriptionCancelSection(colors, 1).invoke(currentComposer, 0)
                            }
                        }
                    } else {
                        // The free plan's card (the first commit's PlanScreenContent kind 11) on the hero brush.
                        val hero = (app.theme.AppThemes.localColorsProvider.current as app.theme.ScanRepository).heroBrush
                        Box(Modifier.fillMaxWidth().background(hero, RoundedCornerShape(16.dp)).padding(20.dp)) {
                            app.goal.ui.PlanScreenContent(ea.a_2 { PricingLinkAction(context, scope, snackbarHostState, 0).invoke() }, 11).invoke(currentComposer, 0)
                        }
                        // The PricingLinkAction instance is cast to a () -> Unit, so it must
                        // implement that function type. Argument 0 is used here, matching the
                        // free-plan card, while the usage card's Manage uses 1.
                        ManageSubscriptionPanel(
                            onOpenPricing = PricingLinkAction(context, scope, snackbarHostState, 0) as () -> Unit,
                        )
                    }
                }
                // The usage card shows when a limit is known or showUsage is set. Example: null
                // with showUsage true gives Unlimited plus Buy plan. A scanLimit of 50 gives 50
                // with Limit reached and only the Manage button.
                if (scanLimit.value != null || showUsage.value) {
                    UsageCard(
                        scanLimit = scanLimit.value,
                        onManage = PricingLinkAction(context, scope, snackbarHostState, 1) as () -> Unit,
                        onBuy = if (scanLimit.value == null) {
                            { buyTopUp(scope, buyBusy, scanLimit, showUsage) }
                        } else {
                            null
                        },
                        buyBusy = buyBusy.value,
                    )
                }
                if (payments.value.isNotEmpty()) {
                    Text(
                        text = "Payment history",
                        modifier = Modifier.padding(top = 8.dp),
                        color = colors.textPrimary,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = HeadingFontFamily,
                    )
                    // At most the first 20 payments are drawn, in the order the list already
                    // holds.
                    payments.value.take(20).forEach { item ->
                        ShowcaseCard(tone = ThemeColors.Surface) { PaymentHistoryRow(0, item, colors).content() }
                    }
                }
                if (showCancelDialog.value) {
                    // While cancelling is true, outside taps and back presses are ignored and both
                    // buttons are disabled. The dialog therefore cannot be closed until cancelling
                    // turns false.
                    AlertDialog(
                        onDismissRequest = { if (!cancelling.value) showCancelDialog.value = false },
                        confirmButton = {
                            TextButton(
                                onClick = { cancelSubscription(scope, cancelling, subscription, showCancelDialog) },
                                enabled = !cancelling.value,
                            ) {
                                Text(text = "Cancel subscription")
                            }
                        },
                        dismissButton = {
                            TextButton(onClick = { showCancelDialog.value = false }, enabled = !cancelling.value) {
                                Text(text = "Keep plan")
                            }
                        },
                        title = { Text(text = "Cancel subscription?") },
                        text = { Text(text = "Access continues until the end of the billing period.") },
                    )
                }
                // Any error string is shown here as a tinted notice, including when a subscription
                // has loaded and the plan view is shown above.
                val errorMessage = error.value
                if (errorMessage != null) {
                    ShowcaseCard(tone = ThemeColors.Tint) {
                        Text(text = errorMessage, color = colors.textSecondary, fontSize = 13.sp)
                    }
                }
                Spacer(modifier = Modifier.height(8.dp))
                ShowcaseCard(tone = ThemeColors.Panel) {
                    Text(
                        text = "Please contact support to make changes to your plan or payment information.",
                        color = colors.textSecondary,
                        fontSize = 13.sp,
                    )
                }
                // Leaves space at the end of the scroll so the last card can be scrolled clear of
                // the bottom-aligned snackbar.
                Spacer(modifier = Modifier.height(60.dp))
            }
        }
        // The caller's modifier is applied to the snackbar host, aligned bottom-center, and not to
        // the screen's root Box.
        SnackHost(snackbarHostState, modifier.align(Alignment.BottomCenter))
    }
}

/**
 * FLAG_ACTIVITY_NEW_TASK allows the viewer to be started from a non-Activity context. Any failure
 * thrown by startActivity, such as ActivityNotFoundException when nothing handles the URL, is
 * caught and reported as a snackbar on the given scope instead of propagating.
 */
fun openUrl(context: Context, coroutineScope: CoroutineScope, snackbarHostState: SnackbarHostState, url: String) { val intent = Intent("android.intent.action.VIEW", Uri.parse(url)).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }; runCatching { context.startActivity(intent) }.onFailure { coroutineScope.launch { snackbarHostState.showSnackbar("Unable to open link.") } } }

// Trace section names are limited to 127 characters
fun beginTraceSection(sectionName: String) {
    // Example: a 200-character name is cut to its first 127 characters, and names of 127 or fewer
    // pass unchanged. Each beginSection must be balanced by Trace.endSection on the same thread.
    Trace.beginSection(if (sectionName.length > 127) sectionName.substring(0, 127) else sectionName)
}

fun createFontFamilyResolver(context: Context): z2.m_2 {
    val fontLoader = c4.n_2(context, 1)
    // On API 31 and above the adjustment value is derived from the context. On older platforms it
    // is 0.
    val fontWeightAdjustment = if (Build.VERSION.SDK_INT >= 31) z2.v_2.a.a(context) else 0
    val resolveInterceptor = z2.b_2(fontWeightAdjustment)
    return z2.m_2(fontLoader, resolveInterceptor)
}

/**
 * Indexes serializer.e by klassName, where a null name is used as the key as well. When nothing is
 * found, cb.o0_2.g is called with the name and serializer.a(). If that returns, a
 * NullPointerException is thrown, so a non-null serializer is the only normal result.
 */
fun findPolymorphicDeserializer(serializer: AbstractPolymorphicSerializer<*>, decoder: bb.a_2, klassName: String?): KSerializer<*> {
    // The serializers module registers no default deserializer, so only the serializer's own subclasses resolve
    val found = serializer.e[klassName] as KSerializer<*>?
    if (found == null) {
        cb.o0_2.g(klassName, serializer.a())
        throw NullPointerException()
    }
    return found
}

fun findPolymorphicSerializer(serializer: AbstractPolymorphicSerializer<*>, encoder: Encoder, value: Any): KSerializer<*> {
    // The serializers module registers no default serializer, so only the serializer's own subclasses resolve
    val found = serializer.d[value::class] as KSerializer<*>?
    if (found == null) {
        val subClass = value::class
        val baseClass = serializer.a()
        // simpleName is null for anonymous and local classes, so the KClass's toString form is
        // used for them instead.
        cb.o0_2.g(subClass.simpleName ?: subClass.toString(), baseClass)
        throw NullPointerException()
    }
    return found
}

/**
 * Returns weight 700.
 */
fun boldFontWeight(): FontWeight {
    return FontWeight.Bold
}

// Extra start offset for an ellipsized left-to-right line whose text starts left of zero
fun ellipsizedLeftPadding(layout: Layout, lineIndex: Int, paint: Paint): Float {
    val lineLeft = layout.getLineLeft(lineIndex)
    // All three must hold: some characters of the line are ellipsized, the paragraph is
    // left-to-right, and the line starts left of x = 0. Otherwise the result is 0.
    if (layout.getEllipsisCount(lineIndex) > 0 && layout.getParagraphDirection(lineIndex) == Layout.DIR_LEFT_TO_RIGHT && lineLeft < 0f) {
        val lineStart = layout.getLineStart(lineIndex)
        // getEllipsisStart is relative to the line, so lineStart is added to get an offset into
        // the whole text. Subtracting lineLeft measures that position from the line's own left
        // edge.
        val ellipsisStart = layout.getPrimaryHorizontal(layout.getEllipsisStart(lineIndex) + lineStart) - lineLeft
        val ellipsisEnd = paint.measureText("\u2026") + ellipsisStart
        // Example: width 300, lineLeft -30 and ellipsis position 200 give ellipsisStart 230. With
        // an ellipsis 10 wide, ellipsisEnd is 240. Normal alignment returns 60 + 30 = 90, and
        // center alignment returns 30 + 30 = 60.
        return when (layout.getParagraphAlignment(lineIndex)) {
            Layout.Alignment.ALIGN_CENTER -> (layout.width - ellipsisEnd) / 2f + abs(lineLeft)
            else -> (layout.width - ellipsisEnd) + abs(lineLeft)
        }
    }
    return 0f
}

// Extra end offset for an ellipsized right-to-left line that overflows the layout width
fun ellipsizedRightPadding(layout: Layout, lineIndex: Int, paint: Paint): Float {
    if (layout.getEllipsisCount(lineIndex) > 0) {
        // Only a right-to-left line whose right edge lies past the layout width takes the computed
        // path. Every other case returns 0.
        if (layout.getParagraphDirection(lineIndex) == Layout.DIR_RIGHT_TO_LEFT && layout.width < layout.getLineRight(lineIndex)) {
            val lineStart = layout.getLineStart(lineIndex)
            val primaryHorizontal = layout.getPrimaryHorizontal(layout.getEllipsisStart(lineIndex) + lineStart)
            // Distance from the ellipsis start to the line's right edge. getEllipsisStart is
            // line-relative, so lineStart is added first.
            val ellipsisWidth = layout.getLineRight(lineIndex) - primaryHorizontal
            val ellipsisEnd = paint.measureText("\u2026") + ellipsisWidth
            // Example: width 300, lineRight 330 and ellipsis position 100 give 230, and with a
            // 10-wide ellipsis the end is 240. Normal alignment returns -30 - 60 = -90, and center
            // alignment returns -30 - 30 = -60. The result is negative whenever the line
            // overflows.
            return when (layout.getParagraphAlignment(lineIndex)) {
                Layout.Alignment.ALIGN_CENTER -> (layout.width - layout.getLineRight(lineIndex)) - (layout.width - ellipsisEnd) / 2f
                else -> (layout.width - layout.getLineRight(lineIndex)) - (layout.width - ellipsisEnd)
            }
        }
    }
    return 0f
}

/**
 * Returns weight 800.
 */
fun extraBoldFontWeight(): FontWeight {
    return FontWeight.ExtraBold
}

/**
 * Returns weight 500.
 */
fun mediumFontWeight(): FontWeight {
    return FontWeight.Medium
}

fun nullableSerializer(serializer: KSerializer<*>): KSerializer<*> {
    // A serializer whose descriptor already reports nullable is returned as the same instance.
    // Only otherwise is cb.n0_2 constructed around it.
    if (serializer.descriptor.isNullable) {
        return serializer
    }
    return cb.n0_2(serializer)
}

/**
 * Returns weight 600.
 */
fun semiBoldFontWeight(): FontWeight {
    return FontWeight.SemiBold
}

fun isTraceEnabled(): Boolean {
    // On API 29 and above the answer comes from y6.a_2.a(), and the reflective cache is never
    // touched.
    if (Build.VERSION.SDK_INT >= 29) {
        return y6.a_2.a()
    }
    // Older platforms hide Trace.isTagEnabled, so it is reached through reflection
    try {
        // The field and method are looked up together on the first reflective call and reused
        // afterwards. If the field read succeeds but the method lookup throws, the method stays
        // null and both are retried next time.
        if (isTagEnabledMethod == null) {
            traceTagApp = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
            isTagEnabledMethod = Trace::class.java.getMethod("isTagEnabled", Long::class.javaPrimitiveType)
        }
        // isTagEnabled is static, so the receiver is null. The boxed return value is cast to
        // Boolean.
        return isTagEnabledMethod!!.invoke(null, traceTagApp) as Boolean
    } catch (e: Exception) {
        // An exception thrown inside isTagEnabled itself arrives wrapped in
        // InvocationTargetException. Unchecked causes are rethrown unchanged and all others are
        // wrapped in RuntimeException. Lookup failures, such as a missing field or method, are
        // logged at verbose level and reported as tracing off.
        if (e is InvocationTargetException) {
            val cause = e.cause
            if (cause is RuntimeException) {
                throw cause
            }
            throw RuntimeException(cause)
        }
        Log.v("Trace", "Unable to call isTagEnabled via reflection", e)
        return false
    }
}
