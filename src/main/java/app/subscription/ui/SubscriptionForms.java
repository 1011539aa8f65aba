/*
 * Hands explicit-composer calls on to the SubscriptionUiKt composables, filling in the arguments
 * they need.
 */
package app.subscription.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;

/** SubscriptionUi.kt's composables in their compiled form, for SubscriptionUi's explicit-composer calls. */
final class SubscriptionForms {
    private SubscriptionForms() {
    }

    static void subscriptionScreen(Function0 onBack, Modifier modifier, Composer composer, int changed) {
        // A null modifier becomes the empty Modifier.Companion; the caller's changed bits are not
        // passed on, 0 goes instead.
        SubscriptionUiKt.SubscriptionScreen(onBack, modifier == null ? Modifier.Companion : modifier, composer, 0, 0);
    }

    static void featureItem(String text, Composer composer, int changed) {
        // Unlike subscriptionScreen, the caller's changed bits pass through unchanged.
        SubscriptionUiKt.FeatureItem(text, composer, changed);
    }
}
