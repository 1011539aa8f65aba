package app.subscription.ui

import android.content.Context
import androidx.compose.material3.SnackbarHostState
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

    @JvmStatic
    fun FeatureItem(text: String, composer: Composer, changed: Int) = SubscriptionForms.featureItem(text, composer, changed)

    @JvmStatic
    fun openUrl(context: Context, scope: CoroutineScope, snackbarHostState: SnackbarHostState, url: String) =
        app.subscription.ui.openUrl(context, scope, snackbarHostState, url)

    /** The usage card (UsageCard) in the compiled form that the screen's restart lambda calls. */
    @JvmStatic
    fun UsagePanel(scanLimit: Int?, onManage: ea.a_2, onBuy: ea.a_2, buyBusy: Boolean, composer: Composer, changed: Int) =
        app.session.ui.runComposable(composer, changed) { UsageCard(scanLimit, { onManage.invoke() }, { onBuy.invoke() }, buyBusy) }

    /**
     * The menu screen (MenuScreen, seven actions) in the compiled form that DeferredScreenAction
     * calls it with; a null onHelp keeps its default.
     */
    @JvmStatic
    fun SubscriptionDialogContent(
        onBack: ea.a_2, onAccount: ea.a_2, onSubscription: ea.a_2, onNotifications: ea.a_2, onHelp: ea.a_2?,
        onPrivacy: ea.a_2, onSignOut: ea.a_2, composer: Composer, changed: Int,
    ) = app.session.ui.runComposable(composer, changed) {
        MenuScreen({ onBack.invoke() }, { onAccount.invoke() }, { onSubscription.invoke() }, { onNotifications.invoke() },
            { onHelp?.invoke() }, { onPrivacy.invoke() }, { onSignOut.invoke() })
    }
}
