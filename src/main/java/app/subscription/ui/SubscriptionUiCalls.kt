package app.subscription.ui

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import classroom.ScreenComposables
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope

/**
 * SubscriptionUi.kt's screens and helpers under the holder name and in the compiled forms that the
 * route builders and the decompiled Java call, with an explicit composer.
 */
object SubscriptionUi {
    @JvmStatic
    fun SubscriptionScreen(changed: Int, onBack: () -> Unit, modifier: Modifier?, composer: Composer) =
        SubscriptionForms.subscriptionScreen(onBack, modifier, composer, changed)

    /** The subscription screen with its back action alone (SampleRunner's last mode). */
    @JvmStatic
    fun SubscriptionScreen(onBack: Function0<*>, composer: Composer, changed: Int) =
        SubscriptionForms.subscriptionScreen({ onBack() }, null, composer, changed)

    /** A home feature card: NavigationCard with its icon, title, subtitle and accent. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun labeled(icon: androidx.compose.ui.graphics.vector.ImageVector, title: String, subtitle: String, accent: androidx.compose.ui.graphics.Color, onClick: () -> Unit) =
        NavigationCard(icon, title, subtitle, accent, onClick)

    @JvmStatic
    fun FeatureItem(text: String, composer: Composer, changed: Int) = SubscriptionForms.featureItem(text, composer, changed)

    @JvmStatic
    fun openUrl(context: Context, scope: CoroutineScope, snackbarHostState: SnackbarHostState, url: String) =
        app.subscription.ui.openUrl(context, scope, snackbarHostState, url)

    /** The usage card (UsageCard) in the compiled form that the screen's restart lambda calls. */
    @JvmStatic
    fun UsagePanel(scanLimit: Int?, onManage: ea.a_2, onBuy: ea.a_2, buyBusy: Boolean, composer: Composer, changed: Int) =
        app.session.ui.runComposable(composer, changed) { UsageCard(scanLimit, { onManage.invoke() }, { onBuy.invoke() }, buyBusy) }

    @Suppress("UNCHECKED_CAST")
    private fun slot(holder: Any): @Composable () -> Unit = holder as @Composable () -> Unit

    /**
     * The Classes tab's body (ScreenContentLambda, tab classroom): under the classroom's top bar (classroom's
     * ScreenComposables: the "Classroom" title, the back arrow, the empty actions slot), the first commit's classroom
     * home (app.home.homeContent): its header card and one card per place: ask a question, doubts, assignments,
     * discussions, announcements (no place where a caller hands none on) and the library.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun SubscriptionDialogContent(
        onBack: () -> Any?,
        onDoubts: () -> Any?,
        onAssignments: () -> Any?,
        onDiscussions: () -> Any?,
        onAnnouncements: (() -> Any?)?,
        onLibrary: () -> Any?,
        onAskQuestion: () -> Any?,
    ) = androidx.compose.material3.Scaffold(
        topBar = {
            TopAppBar(
                slot(ScreenComposables.classroomLambda),
                navigationIcon = { IconButton({ onBack() }, content = slot(ScreenComposables.backLambda)) },
                actions = { slot(ScreenComposables.defaultLambda)() },
            )
        },
        content = app.home.homeContent(
            { onAskQuestion() }, { onDoubts() }, { onAssignments() }, { onDiscussions() }, { onAnnouncements?.invoke() }, { onLibrary() },
        ),
    )

    /** The Classes tab's body in the compiled form that DeferredScreenAction calls it with. */
    @JvmStatic
    fun SubscriptionDialogContent(
        onBack: ea.a_2, onDoubts: ea.a_2, onAssignments: ea.a_2, onDiscussions: ea.a_2, onAnnouncements: ea.a_2?,
        onLibrary: ea.a_2, onAskQuestion: ea.a_2, composer: Composer, changed: Int,
    ) = app.session.ui.runComposable(composer, changed) {
        SubscriptionDialogContent(onBack, onDoubts, onAssignments, onDiscussions, onAnnouncements, onLibrary, onAskQuestion)
    }
}
