package app.billing;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import androidx.compose.material3.SnackbarHostState;

import app.subscription.ui.SubscriptionUi;

/**
 * Opens the pricing page (kind 0) or the subscription page (any other kind) through
 * {@link SubscriptionUi#openUrl}.
 */
public final class PricingLinkAction implements  Function0{

    public final int kind;
    public final Context context;
    public final CoroutineScope host;
    public final SnackbarHostState appState;

    /**
     * @param context context used to open the page
     * @param host coroutine scope
     * @param appState state passed on to openUrl
     * @param kind 0 for the pricing page, any other value for the subscription page
     */
    public PricingLinkAction(Context context, CoroutineScope host, SnackbarHostState appState, int kind) {
        this.kind = kind;
        this.context = context;
        this.host = host;
        this.appState = appState;
    }

    /**
     * Opens the page selected by {@code kind}.
     *
     * @return Unit.INSTANCE
     */
    @Override
    public Object invoke() {
        // Any kind other than 0 opens the subscription page. The context, scope and state are
        // passed on unchanged for each kind.
        switch (kind) {
            case 0:
                SubscriptionUi.openUrl(context, host, appState, "https://shop.example/pricing");
                break;
            default:
                SubscriptionUi.openUrl(context, host, appState, "https://shop.example/subscription");
                break;
        }
        return Unit.INSTANCE;
    }
}
