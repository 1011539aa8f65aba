package app.billing

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.navigation.routes.TabBarItems
import app.session.ui.runComposable
import app.theme.AppColors
import app.ui.compose.PracticeScreenRenderer
import com.beltedex.shared.model.PaymentHistoryItem

// The names under which PaymentHistoryRow reads the theme's text colours and a payment's date.

internal val AppColors.primaryText: Color get() = textPrimary
internal val AppColors.secondaryText: Color get() = textSecondary
internal val PaymentHistoryItem.date: String get() = createdAt

/** The bottom bar's items (PracticeScreenRenderer kind 28: the selected tab and the tap's handler), in a full-width row. */
internal fun PracticeScreenRenderer.invoke(composer: Composer, changed: Int) = runComposable(composer, changed) {
    Row(Modifier.fillMaxWidth()) { TabBarItems(tab, onTab) }
}
