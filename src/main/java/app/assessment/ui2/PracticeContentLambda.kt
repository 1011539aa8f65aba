package app.assessment.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import app.theme.AppColors

/**
 * The results screen's fixed bodies beside its Results title and back icon (PracticeComposables' holders), as
 * the results screen (AssessmentScreens.ResultScreen) shows them: its loading spinner, its By topic and
 * Questions headers, and its Done and Back to Dashboard buttons.
 */
object PracticeContentLambda {
    @JvmField val first: @Composable () -> Unit = { CircularProgressIndicator() }
    @JvmField val second: @Composable LazyItemScope.() -> Unit =
        { Text("By topic", fontWeight = FontWeight.Bold, color = AppColors.textPrimary) }
    @JvmField val third: @Composable LazyItemScope.() -> Unit =
        { Text("Questions", fontWeight = FontWeight.Bold, color = AppColors.textPrimary) }
    @JvmField val fourth: @Composable RowScope.() -> Unit = { Text("Done") }
    @JvmField val fifth: @Composable RowScope.() -> Unit = { Text("Back to Dashboard") }
}
